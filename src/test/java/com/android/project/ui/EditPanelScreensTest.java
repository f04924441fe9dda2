package com.android.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.project.ProjectThemeActivity;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/** The edit panel of the camera screen, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class EditPanelScreensTest {

    private StandInServer server;
    private ActivityController<MainActivity> camera;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        PreferenceHelper.getInstance().put("key_version_host", server.baseUrl());
        PreferenceHelper.getInstance().put("key_weather_host", server.baseUrl());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // the consent was given on an earlier start
        PreferenceHelper.getInstance().putString("key_appaction", "action");
    }

    @After
    public void tearDown() {
        // the camera screen's receiver and location callbacks are static: leave none to the next test
        camera.pause().stop().destroy();
        server.stop();
        ShadowCamera.clearCameraInfo();
    }

    /** The launcher's screen, then the camera screen it goes on to. */
    private MainActivity boot() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Activity launcher = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
        camera = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        idle();
        return camera.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The camera's edit button, then an entry of the panel it shows: the screen that entry starts. */
    private Intent openFromEditPanel(int entry) {
        MainActivity main = camera.get();
        click(main, R.id.item_camera_bottom_editLinear);
        assertEquals(View.VISIBLE, main.editSelectView.getVisibility());
        click(main, entry);
        assertEquals(View.GONE, main.editSelectView.getVisibility());
        camera.pause().stop();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Back on the camera screen. */
    private void backToCamera() {
        camera.restart().resume();
        idle();
    }

    /** Types the name into the file-name dialog and confirms. */
    private static void answerFileName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The folder picker's rows, by folder name. */
    private static View row(SetWorkPathActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.activity_setworkpath_recycle);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_workpathlist_filepath)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void theWorkPathChangesToAFolderMadeInThePickerAndTheNextPhotoIsSavedThere() throws Exception {
        boot();
        File root = FileUtil.getRootDir();
        Intent intent = openFromEditPanel(R.id.view_editselect_workPath);
        assertEquals(WorkPathActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WorkPathActivity> workPath = Robolectric.buildActivity(WorkPathActivity.class, intent).setup();
        TextView shown = workPath.get().findViewById(R.id.activity_workpath_path);
        assertEquals(root.getPath(), shown.getText().toString());

        click(workPath.get(), R.id.activity_workpath_setBtn);
        workPath.pause();
        SetWorkPathActivity picker = Robolectric.buildActivity(SetWorkPathActivity.class,
                shadowOf(workPath.get()).getNextStartedActivity()).setup().get();
        idle();
        // it opens on the folder that holds the work path
        String parent = root.getParent();
        assertEquals(parent, ((TextView) picker.findViewById(R.id.activity_setworkpath_rootPath)).getText().toString());
        assertTrue(row(picker, root.getName()) != null);
        String[] before = new File(parent).list();

        // an empty name makes no folder
        click(picker, R.id.activity_setworkpath_newCreateBtn);
        answerFileName("  ");
        assertEquals(before.length, new File(parent).list().length);

        click(picker, R.id.activity_setworkpath_newCreateBtn);
        answerFileName("Site7");
        File site = new File(parent, "Site7");
        assertTrue(site.isDirectory());
        View row = row(picker, "Site7");
        row.findViewById(R.id.item_workpathlist_selectRel).performClick();
        idle();
        assertEquals(site.getPath(), PreferenceHelper.getInstance().getString("key_workpath_filepath"));
        ImageView mark = row(picker, "Site7").findViewById(R.id.item_workpathlist_selectImg);
        assertEquals(R.drawable.icon_select, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // the header's close, then the work path screen shows the new folder
        click(picker, R.id.view_header_left);
        assertTrue(picker.isFinishing());
        workPath.resume();
        assertEquals(site.getPath(), shown.getText().toString());
        click(workPath.get(), R.id.view_header_left);
        workPath.pause().stop().destroy();

        backToCamera();
        click(camera.get(), R.id.item_camera_bottom_recordButton);
        // the photo is stamped on the background thread: wait for it
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().getExecutor().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        String[] saved = site.list();
        assertTrue(saved.length > 0);
        for (String name : saved) {
            assertTrue(name, name.endsWith(".jpg"));
        }
    }

    @Test
    public void theProjectThemeChosenShowsOnTheEngineeringWatermark() throws Exception {
        // the engineering watermark was chosen on an earlier start
        PreferenceHelper.getInstance().putInt("key_watermark_itemtype", 1);
        PreferenceHelper.getInstance().putInt("key_watermark_position", 1);
        MainActivity main = boot();
        WaterMarkWorkView1 watermark = (WaterMarkWorkView1) main.cameraFragment.currentWaterMarkView;
        View band = watermark.findViewById(R.id.item_watermark_work1_titleText);
        View rows = watermark.findViewById(R.id.item_watermark_work1_itemLinear);

        Intent intent = openFromEditPanel(R.id.view_editselect_projectTheme);
        assertEquals(ProjectThemeActivity.class.getName(), intent.getComponent().getClassName());
        ProjectThemeActivity theme = Robolectric.buildActivity(ProjectThemeActivity.class, intent).setup().get();
        // nothing chosen yet: the first colour, half transparent
        assertEquals(View.VISIBLE, theme.findViewById(R.id.activity_projecttheme_colorSelect0).getVisibility());
        click(theme, R.id.activity_projecttheme_colorRel3);
        click(theme, R.id.buildtheme_transparent_allLinear);
        assertEquals(View.GONE, theme.findViewById(R.id.activity_projecttheme_colorSelect0).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.activity_projecttheme_colorSelect3).getVisibility());
        assertEquals(R.drawable.icon_select, shadowOf(((ImageView) theme.findViewById(R.id.buildtheme_transparent_allImg)).getDrawable()).getCreatedFromResId());
        click(theme, R.id.view_header_left);
        assertTrue(theme.isFinishing());

        backToCamera();
        int chosen = ((ColorDrawable) theme.findViewById(R.id.activity_projecttheme_colorRel3).getBackground()).getColor();
        assertEquals(chosen, ((ColorDrawable) band.getBackground()).getColor());
        // all transparent: the rows take the colour too
        assertEquals(chosen, ((ColorDrawable) rows.getBackground()).getColor());
    }
}
