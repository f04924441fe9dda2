/*
 * Drives the camera screen's edit panel under Robolectric and follows three of its entries into
 * the screens they start: the work-path screen with its folder picker, the project-theme screen
 * and the photo collage. Each test first calls boot(), which keeps the camera's controller in a
 * field so tearDown can destroy it. openFromEditPanel then taps the edit button and one entry,
 * stops the camera as a covering screen would, and returns the intent the entry started. The test
 * builds that screen by hand from the intent and drives it with click() and idle(). backToCamera()
 * restarts the camera so that the following checks see what the other screens stored.
 */
package com.android.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.project.ProjectThemeActivity;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.workspath.SetWorkPathActivity;
import com.android.project.ui.workspath.WorkPathActivity;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.TaskExecutor;
import com.android.project.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The edit panel of the camera screen, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class EditPanelScreensTest {

    /**
     * Returned by AppHost.start for each test and kept only so tearDown can pass it back to
     * AppHost.stop.
     */
    private StandInServer server;
    /**
     * Set only by boot(); every test here calls boot first, and tearDown dereferences this field,
     * so a test without boot would end in a NullPointerException.
     */
    private ActivityController<MainActivity> camera;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // Ends the camera screen's lifecycle before the server it was booted against is stopped.
        camera.pause().stop().destroy();
        AppHost.stop(server);
    }

    /**
     * Returns the camera activity and keeps its controller for openFromEditPanel, backToCamera and
     * tearDown.
     */
    private MainActivity boot() throws Exception {
        camera = AppHost.openCameraScreen();
        return camera.get();
    }

    /**
     * Every tap in these tests is followed by AppHost.idle(1000), so work the tap posted has run
     * before the next assertion reads the views.
     */
    private static void idle() {
        AppHost.idle(1000);
    }

    /**
     * findViewById returns null for an id absent from the activity's layout, so a wrong id ends
     * here in a NullPointerException rather than a silent no-op.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The camera's edit button, then an entry of the panel it shows: the screen that entry starts. */
    private Intent openFromEditPanel(int entry) {
        MainActivity main = camera.get();
        click(main, R.id.item_camera_bottom_editLinear);
        // The edit button must reveal the panel before an entry inside it can be tapped.
        assertEquals(View.VISIBLE, main.editSelectView.getVisibility());
        click(main, entry);
        // Choosing an entry hides the panel again.
        assertEquals(View.GONE, main.editSelectView.getVisibility());
        // The camera is paused and stopped as Android does when another screen covers it;
        // backToCamera later reverses both steps.
        camera.pause().stop();
        // getNextStartedActivity removes the intent from the shadow's queue and returns null if
        // nothing was started, which the callers' getComponent() would then turn into a
        // NullPointerException.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Back on the camera screen. */
    private void backToCamera() {
        // restart() runs onRestart and onStart, then resume() runs onResume, the same order as
        // when the covering screen finishes.
        camera.restart().resume();
        idle();
    }

    /** Types the name into the file-name dialog and confirms. */
    private static void answerFileName(String name) {
        // The latest dialog shown anywhere in the app, which must be the one the preceding click
        // opened; the cast of its view requires that dialog's custom view to be the EditText
        // itself.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The folder picker's rows, by folder name. */
    private static View row(SetWorkPathActivity picker, String name) {
        // Only the rows the RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found and null comes back, just as for a name with no row.
        RecyclerView list = picker.findViewById(R.id.activity_setworkpath_recycle);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_workpathlist_filepath)).getText().toString())) {
                return row;
            }
        }
        // Callers test the result against null to check whether a folder is listed.
        return null;
    }

    @Test
    public void theWorkPathChangesToAFolderMadeInThePickerAndTheNextPhotoIsSavedThere() throws Exception {
        boot();
        // The root directory is what the work-path screen shows before anything is chosen.
        File root = FileUtil.getRootDir();
        Intent intent = openFromEditPanel(R.id.view_editselect_workPath);
        assertEquals(WorkPathActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its path text is filled in
        // before it is read.
        ActivityController<WorkPathActivity> workPath = Robolectric.buildActivity(WorkPathActivity.class, intent).setup();
        TextView shown = workPath.get().findViewById(R.id.activity_workpath_path);
        assertEquals(root.getPath(), shown.getText().toString());

        // The set button starts the folder picker; the work-path screen is paused while the picker
        // covers it and resumed once the picker closes.
        click(workPath.get(), R.id.activity_workpath_setBtn);
        workPath.pause();
        SetWorkPathActivity picker = Robolectric.buildActivity(SetWorkPathActivity.class,
                shadowOf(workPath.get()).getNextStartedActivity()).setup().get();
        idle();
        // it opens on the folder that holds the work path
        String parent = root.getParent();
        assertEquals(parent, ((TextView) picker.findViewById(R.id.activity_setworkpath_rootPath)).getText().toString());
        assertTrue(row(picker, root.getName()) != null);
        // The number of entries in the parent folder before anything is created, used to prove the
        // blank name adds none.
        int folders = new File(parent).list().length;

        // an empty name makes no folder
        click(picker, R.id.activity_setworkpath_newCreateBtn);
        // Two spaces count as an empty name, so the folder count stays as it was.
        answerFileName("  ");
        assertEquals(folders, new File(parent).list().length);

        click(picker, R.id.activity_setworkpath_newCreateBtn);
        answerFileName("Site7");
        File site = new File(parent, "Site7");
        // A real name creates the folder beside the root directory, in the folder the picker
        // shows.
        assertTrue(site.isDirectory());
        View row = row(picker, "Site7");
        // Tapping a row's select area stores that folder's full path under key_workpath_filepath.
        row.findViewById(R.id.item_workpathlist_selectRel).performClick();
        idle();
        assertEquals(site.getPath(), PreferenceHelper.getInstance().getString("key_workpath_filepath"));
        ImageView mark = row(picker, "Site7").findViewById(R.id.item_workpathlist_selectImg);
        // getCreatedFromResId gives the resource the row's drawable came from, so this checks that
        // the chosen row now shows icon_select.
        assertEquals(R.drawable.icon_select, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // a folder with no subfolders is not entered: its folder's rows stay
        row(picker, "Site7").findViewById(R.id.item_workpathlist_rootRel).performClick();
        idle();
        assertEquals(parent, ((TextView) picker.findViewById(R.id.activity_setworkpath_rootPath)).getText().toString());
        assertTrue(row(picker, "Site7") != null);

        // the header's close, then the work path screen shows the new folder
        click(picker, R.id.view_header_left);
        workPath.resume();
        // The TextView read before the picker opened now shows the new folder, so the work-path
        // screen updates its text when it resumes.
        assertEquals(site.getPath(), shown.getText().toString());
        click(workPath.get(), R.id.view_header_left);
        workPath.pause().stop().destroy();

        backToCamera();
        // The record button takes the next photo, which is expected to land in the new work path.
        click(camera.get(), R.id.item_camera_bottom_recordButton);
        // the photo is stamped on the background thread: wait for it
        CountDownLatch done = new CountDownLatch(1);
        // The countdown is queued behind the stamping task on the same executor; the wait counts
        // on that executor running its tasks one after another in order.
        TaskExecutor.getInstance().getExecutor().execute(done::countDown);
        // Fails instead of hanging if the queued countdown has not run within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // At least one file in Site7 shows the photo went to the chosen work path.
        assertTrue(site.list().length > 0);
    }

    @Test
    public void theProjectThemeChosenShowsOnTheEngineeringWatermark() throws Exception {
        // the engineering watermark was chosen on an earlier start
        PreferenceHelper.getInstance().putInt("key_watermark_itemtype", 1);
        PreferenceHelper.getInstance().putInt("key_watermark_position", 1);
        MainActivity main = boot();
        // The cast throws ClassCastException if any other watermark view is current.
        WaterMarkWorkView1 watermark = (WaterMarkWorkView1) main.cameraFragment.currentWaterMarkView;
        // Both views are taken before the theme changes; the checks after the return read these
        // same objects, so they pass only if the current watermark's views are recoloured.
        View band = watermark.findViewById(R.id.item_watermark_work1_titleText);
        View rows = watermark.findViewById(R.id.item_watermark_work1_itemLinear);

        Intent intent = openFromEditPanel(R.id.view_editselect_projectTheme);
        assertEquals(ProjectThemeActivity.class.getName(), intent.getComponent().getClassName());
        ProjectThemeActivity theme = Robolectric.buildActivity(ProjectThemeActivity.class, intent).setup().get();
        // nothing chosen yet: the first colour, half transparent
        assertEquals(View.VISIBLE, theme.findViewById(R.id.activity_projecttheme_colorSelect0).getVisibility());
        // Swatch 3, then the option that spreads transparency over all rows.
        click(theme, R.id.activity_projecttheme_colorRel3);
        click(theme, R.id.buildtheme_transparent_allLinear);
        assertEquals(View.GONE, theme.findViewById(R.id.activity_projecttheme_colorSelect0).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.activity_projecttheme_colorSelect3).getVisibility());
        // The all-transparent option now shows the select icon, just as a chosen folder row does
        // in the picker.
        assertEquals(R.drawable.icon_select, shadowOf(((ImageView) theme.findViewById(R.id.buildtheme_transparent_allImg)).getDrawable()).getCreatedFromResId());
        // The header's left button closes the theme screen.
        click(theme, R.id.view_header_left);

        backToCamera();
        // The expected colour is read from swatch 3's own background instead of a literal, so it
        // follows whatever colour the layout gives that swatch; the background must be a
        // ColorDrawable.
        int chosen = ((ColorDrawable) theme.findViewById(R.id.activity_projecttheme_colorRel3).getBackground()).getColor();
        assertEquals(chosen, ((ColorDrawable) band.getBackground()).getColor());
        // all transparent: the rows take the colour too
        assertEquals(chosen, ((ColorDrawable) rows.getBackground()).getColor());
    }

    /** A photo of one colour, written where a picker would find it. */
    private static Uri photo(String name, int width, int height, int color) throws Exception {
        // A bitmap of the given size filled with one colour; PNG ignores the quality argument, so
        // the pixels are written back exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The app's cache directory and a file Uri are enough here, since the Uri is only handed
        // back to the collage as a picker result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The photo picker the collage opens, answered with the photos. */
    private static void choose(PingTuActivity collage, Intent answer) {
        // The collage must have started an activity for result, or this is null and the next line
        // throws.
        ShadowActivity.IntentForResult picker = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker is required to allow several photos, since one answer carries two.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // receiveResult delivers the answer to the collage's onActivityResult with RESULT_OK, as a
        // real picker would on return.
        shadowOf(collage).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        idle();
    }

    /** The saved collage is a JPEG: its colours come back a little off. */
    private static void assertNear(int expected, int actual) {
        // Each of red, green and blue must differ by less than 8, alpha is not compared, and a
        // failure message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /** Make, then the new work as saved. */
    private static Bitmap make(PingTuActivity collage) {
        // The header's right text is the make button; the preview must then show with an image in
        // it.
        click(collage, R.id.view_header_rightText);
        assertEquals(View.VISIBLE, collage.findViewById(R.id.activity_pingtu_previewView).getVisibility());
        assertTrue(((ImageView) collage.findViewById(R.id.view_ptpreview_img)).getDrawable() != null);
        // Index 0 is taken as the newest work; the second make in the collage test reads index 0
        // again and gets the new collage.
        return BitmapFactory.decodeFile(AlbumRepository.getAll().get(0).path);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCollageOfTwoPhotosIsSavedWithItsFooterSharedAndStartedAgain() throws Exception {
        boot();
        Intent intent = openFromEditPanel(R.id.view_editselect_collage);
        assertEquals(PingTuActivity.class.getName(), intent.getComponent().getClassName());
        PingTuActivity collage = Robolectric.buildActivity(PingTuActivity.class, intent).setup().get();
        Intent two = new Intent();
        // An empty label, then two items: a red 100x50 photo and a green 100x100 one, in that
        // order.
        ClipData clip = ClipData.newRawUri("", photo("red.png", 100, 50, Color.RED));
        clip.addItem(new ClipData.Item(photo("green.png", 100, 100, Color.GREEN)));
        two.setClipData(clip);
        choose(collage, two);
        // the footer's second style: a dark blue strip
        collage.findViewById(R.id.activity_pingtu_bottomView).performClick();

        // one under another at the screen's width (720 px), the 72 dp footer below
        Bitmap saved = make(collage);
        assertEquals(720, saved.getWidth());
        assertEquals(360 + 720 + 144, saved.getHeight());
        assertNear(Color.RED, saved.getPixel(10, 10));
        // Row 370 falls just inside the green photo, which starts at row 360.
        assertNear(Color.GREEN, saved.getPixel(10, 370));
        // Two pixels above the bottom edge lies inside the footer strip.
        assertNear(0xFF1A1F91, saved.getPixel(2, saved.getHeight() - 2));
        // The collage is saved under the same root directory the work path starts from.
        assertTrue(AlbumRepository.getAll().get(0).path.startsWith(FileUtil.getRootDir().getPath()));

        // The share entry starts a chooser that wraps the actual send intent.
        click(collage, R.id.view_ptpreview_otherShareLinear);
        Intent chooser = shadowOf(collage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream Uri must end with the saved file's name.
        assertTrue(shared.toString(), shared.toString().endsWith(new File(AlbumRepository.getAll().get(0).path).getName()));

        // again: the preview goes, the footer comes back, the photos are chosen anew
        click(collage, R.id.view_ptpreview_againLinear);
        assertEquals(View.GONE, collage.findViewById(R.id.activity_pingtu_previewView).getVisibility());
        assertEquals(View.VISIBLE, collage.findViewById(R.id.activity_pingtu_bottomView).getVisibility());
        // One photo comes back through setData instead of clip data; 200x100 scaled to 720 wide is
        // 360 high, plus the 144 px footer.
        choose(collage, new Intent().setData(photo("blue.png", 200, 100, Color.BLUE)));
        saved = make(collage);
        assertEquals(360 + 144, saved.getHeight());
        assertNear(Color.BLUE, saved.getPixel(10, 10));

        click(collage, R.id.view_ptpreview_closeImg);
        // The close button finishes the collage screen.
        assertTrue(collage.isFinishing());
    }
}
