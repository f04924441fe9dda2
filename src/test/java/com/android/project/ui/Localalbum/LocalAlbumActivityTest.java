/*
 * Puts three photos and one video into Robolectric's FakeMediaProvider, each row backed by a file
 * holding a 300x400 JPEG in PHOTO_COLOR, then reaches the album through the camera's edit panel.
 * start() builds every screen a test opens and puts its controller at the front of started, while
 * openAlbum appends the camera at the end, so tearDown destroys the newest screen first and the
 * camera last. drain() waits for the background executor and then the main looper, three rounds
 * deep, before assertions read the grids. The tests cover the album and video pages, saving a
 * watermarked copy of a picked photo, garbage collection of a closed editor, recreation without
 * the static selectedItems, and the custom file-name dialog.
 */
package com.android.project.ui.Localalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.ui.Localalbum.bean.MediaItem;
import com.android.project.ui.main.MainActivity;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.TaskExecutor;
import com.android.project.util.file.ImageFileUtil;
import com.android.project.view.recycler.BaseRecyclerAdapter;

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
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The device's photos and videos, opened from the camera screen's edit panel, on media the test
 * put into MediaStore (Robolectric's FakeMediaProvider); a photo picked there is watermarked and
 * saved by the local editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class LocalAlbumActivityTest {

    /**
     * The colour of every inserted file; stamped() measures distance from it to tell a watermark
     * from the photo.
     */
    private static final int PHOTO_COLOR = 0xFF3366CC;

    private StandInServer server;
    private FakeMediaProvider mediaStore;
    /**
     * Controllers in the order tearDown destroys them: screens from start() at the front, newest
     * first, and the camera appended at the end.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The file paths MediaStore assigned to each row, compared with the paths the grids list.
     */
    private String shot;
    private String one;
    private String two;
    private String clip;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Registered under MediaStore's authority, so the app's content resolver queries reach
        // this provider.
        mediaStore = Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // The rows are inserted shot, one, two, then the video; the album lists photos newest
        // first, hence the expected order two, one, shot.
        shot = put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots/", "shot.jpg", "image/jpeg");
        // Both camera photos share DCIM/Camera/, giving that album two photos beside the single
        // Screenshots one.
        one = put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/", "one.jpg", "image/jpeg");
        two = put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/", "two.jpg", "image/jpeg");
        // The video row's file gets the same JPEG bytes; the tests only list the video and tap it,
        // never play it.
        clip = put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/", "clip.mp4", "video/mp4");
    }

    @After
    public void tearDown() {
        // newest screen first; the camera screen's end drops the location callbacks
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // The provider is shut down after the screens, which may still query it while being
        // destroyed.
        mediaStore.shutdown();
        AppHost.stop(server);
    }

    /** A MediaStore row and its file, which holds a 300x400 photo in one colour. */
    private static String put(Uri collection, String folder, String name, String mimeType) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        String path;
        // insert returns the new row's Uri; its DATA column holds the file path the provider
        // picked for the row, which does not exist yet.
        try (Cursor cursor = resolver.query(resolver.insert(collection, values), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        // The relative folder may not exist under the provider's root, so it is created before
        // writing.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PHOTO_COLOR);
            // A JPEG at quality 95, so the decoded pixels sit close to PHOTO_COLOR but need not
            // match it exactly.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return path;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Index 0 makes the newest screen the first destroyed, and makes started.remove(0) return
        // it.
        started.add(0, controller);
        AppHost.idle(2000);
        return controller.get();
    }

    /** Waits for the background thread's work, then for what it handed to the screen. */
    private static void drain() throws Exception {
        // Each round queues an empty task on the executor, waits up to 20 seconds for it, then
        // idles the main looper, so a chain of background task, main-thread callback and new
        // background task settles within three rounds; get throws TimeoutException if the marker
        // never runs.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> done = new FutureTask<>(() -> null);
            TaskExecutor.getInstance().getExecutor().execute(done);
            done.get(20, TimeUnit.SECONDS);
            AppHost.idle(500);
        }
    }

    /** The camera screen, then its edit panel's entry of the phone's media. */
    private LocalAlbumActivity openAlbum() throws Exception {
        ActivityController<MainActivity> controller = AppHost.openCameraScreen();
        // Appended at the end, so the camera is destroyed after every screen stacked on it.
        started.add(controller);
        MainActivity camera = controller.get();
        camera.findViewById(R.id.item_camera_bottom_editLinear).performClick();
        AppHost.idle(1000);
        assertEquals(View.VISIBLE, camera.editSelectView.getVisibility());
        camera.findViewById(R.id.view_editselect_localAlbum).performClick();
        assertEquals(View.GONE, camera.editSelectView.getVisibility());
        // The album is built from the intent the entry started, and drain() lets its media query
        // finish before the grid is read.
        LocalAlbumActivity album = start(LocalAlbumActivity.class, shadowOf(camera).getNextStartedActivity());
        drain();
        return album;
    }

    private static RecyclerView grid(LocalAlbumActivity album, int page) {
        // The page number doubles as an index into the fragment manager's list, which presumes the
        // photo fragment was added before the video fragment.
        return album.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.fragment_localpicture_recyclerView);
    }

    private static List<String> shown(RecyclerView grid) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) grid.getAdapter();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every adapter item is a MediaItem; only its path is compared.
            paths.add(((MediaItem) adapter.getItem(i)).path);
        }
        return paths;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Opens the album chooser, checks its rows and taps the one with this label. */
    private static void chooseAlbum(LocalAlbumActivity album, String label) throws Exception {
        album.findViewById(R.id.activity_localpicture_albumNameLinear).performClick();
        AppHost.idle(1000);
        // The latest popup window the app showed, whose content view must be a ListView of String
        // labels.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add((String) list.getItemAtPosition(i));
        }
        // Every call checks all three rows: the total over all photos first, then each folder with
        // its own count, Camera before Screenshots.
        assertEquals(List.of("所有照片(3)", "Camera(2)", "Screenshots(1)"), labels);
        // The label must be one of the three, since indexOf gives -1 otherwise.
        int row = labels.indexOf(label);
        // A null view is passed; the row's position serves as both position and id.
        list.performItemClick(null, row, row);
        // Choosing a row closes the popup, and drain() lets the reload of the grid finish.
        assertFalse(popup.isShowing());
        drain();
    }

    @Test
    public void theEditPanelListsThePhonePhotosByAlbumAndItsVideos() throws Exception {
        LocalAlbumActivity album = openAlbum();
        // newest first; the video beside them is not among the photos
        assertEquals(List.of(two, one, shot), shown(grid(album, 0)));
        assertEquals("所有照片(3)", text(album, R.id.activity_localpicture_albumNameText).getText().toString());
        assertEquals("所有视频(1)", text(album, R.id.activity_localpicture_videoText).getText().toString());
        // The progress overlay is gone once drain() has let loading end.
        assertEquals(View.GONE, album.findViewById(R.id.activity_localpicture_progressRel).getVisibility());

        chooseAlbum(album, "Camera(2)");
        assertEquals("Camera(2)", text(album, R.id.activity_localpicture_albumNameText).getText().toString());
        assertEquals(List.of(two, one), shown(grid(album, 0)));
        chooseAlbum(album, "所有照片(3)");
        assertEquals(List.of(two, one, shot), shown(grid(album, 0)));

        ViewPager pager = album.findViewById(R.id.activity_localpicture_viewpage);
        // The video tab moves the pager to page 1 and colours its own label with
        // color_select_blue.
        album.findViewById(R.id.activity_localpicture_videoRel).performClick();
        AppHost.idle(1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of(clip), shown(grid(album, 1)));
        // A video cell shows its video marker.
        assertEquals(View.VISIBLE, grid(album, 1).getChildAt(0).findViewById(R.id.item_localpicture_videoText).getVisibility());
        assertEquals(album.getColor(R.color.color_select_blue), text(album, R.id.activity_localpicture_videoText).getCurrentTextColor());

        // The album-name tap on the video page returns the pager to page 0 and gives that label
        // the blue colour.
        album.findViewById(R.id.activity_localpicture_albumNameLinear).performClick();
        AppHost.idle(1000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(album.getColor(R.color.color_select_blue), text(album, R.id.activity_localpicture_albumNameText).getCurrentTextColor());
    }

    /** Taps the photo at this place of the grid and opens the editor the tap starts. */
    private LocalEditActivity pick(int position) throws Exception {
        LocalAlbumActivity album = openAlbum();
        // findViewHolderForAdapterPosition returns null for a position without a bound view, which
        // ends here in a NullPointerException.
        grid(album, 0).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(LocalEditActivity.class.getName(), intent.getComponent().getClassName());
        return start(LocalEditActivity.class, intent);
    }

    /**
     * Concatenates every TextView's text under the view, EditText included, each followed by a
     * newline; any other leaf view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aPickedPhotoIsWatermarkedEditedAndSavedStampedIntoTheAlbum() throws Exception {
        // In newest-first order, position 1 is the photo named one.
        LocalEditActivity edit = pick(1);
        // The static selectedItems holds the whole grid in grid order, with the tapped photo at
        // its position.
        assertEquals(3, LocalEditActivity.selectedItems.size());
        assertEquals(one, LocalEditActivity.selectedItems.get(1).path);

        // the second category's first style, in the watermark panel
        AppHost.chooseWatermark(edit, R.id.item_localedit_bottom_watermark, 1, 0);
        AppHost.idle(1000);
        // The frame around the watermark shows once a style is chosen.
        assertEquals(View.VISIBLE, edit.mFrameLayout.getVisibility());

        // its title edited as on the camera: the watermark, the title row, the text, confirm
        edit.findViewById(R.id.activity_localedit_frame0).performClick();
        AppHost.idle(1000);
        View editor = edit.findViewById(R.id.activity_localedit_commonEditContainer);
        assertEquals(View.VISIBLE, editor.getVisibility());
        editor.findViewById(R.id.fragment_commonedit_titleRel).performClick();
        AppHost.idle(1000);
        ((EditText) editor.findViewById(R.id.view_buildcontent_contentEdit)).setText("Bridge 7");
        editor.findViewById(R.id.view_buildcontent_confirm).performClick();
        AppHost.idle(1000);
        editor.findViewById(R.id.fragment_commonedit_confirm).performClick();
        AppHost.idle(1000);
        assertEquals(View.GONE, editor.getVisibility());
        // The new title may sit anywhere inside the watermark's views, so all of their texts are
        // searched.
        assertTrue(texts(edit.waterMarkView).contains("Bridge 7"));

        edit.findViewById(R.id.item_localedit_bottom_recordButton).performClick();
        // Saving runs on the executor, and drain() waits for it and for the overlay to be hidden.
        drain();
        assertEquals(View.GONE, edit.findViewById(R.id.activity_localedit_progressRel).getVisibility());
        List<AlbumBean> works = AlbumRepository.getAll();
        assertEquals(1, works.size());
        // key_lastimg holds the path of the work just saved.
        assertEquals(works.get(0).path, PreferenceHelper.getInstance().getString("key_lastimg"));
        Bitmap saved = BitmapFactory.decodeFile(works.get(0).path);
        // The copy keeps the source's 300x400 size.
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // the copy carries the watermark on its lower left part; the photo itself stays
        assertTrue(stamped(saved, 0, 200, 150, 400));
        assertFalse(stamped(saved, 0, 0, 300, 150));
        assertFalse(stamped(BitmapFactory.decodeFile(one), 0, 0, 300, 400));
    }

    /** Whether some pixel of the rectangle is far from the photo's own colour. */
    private static boolean stamped(Bitmap bitmap, int left, int top, int right, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int pixel = bitmap.getPixel(x, y);
                // Sums the three channel distances; PHOTO_COLOR is 51, 102, 204, so a JPEG-shifted
                // 55, 100, 210 sums to 12, while white sums to 204 + 153 + 51 = 408, far over 60.
                if (Math.abs(Color.red(pixel) - Color.red(PHOTO_COLOR)) + Math.abs(Color.green(pixel) - Color.green(PHOTO_COLOR))
                        + Math.abs(Color.blue(pixel) - Color.blue(PHOTO_COLOR)) > 60) {
                    // Returns at the first such pixel; right and bottom are exclusive bounds.
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aClosedEditorIsLetGo() throws Exception {
        // Only a weak reference to the editor stays in the test.
        WeakReference<LocalEditActivity> edit = new WeakReference<>(pick(0));
        edit.get().findViewById(R.id.activity_localEdit_cancelImg).performClick();
        // Removing the editor's controller from started drops the list's hold on it; otherwise the
        // list alone would keep the activity reachable.
        started.remove(0).pause().stop().destroy();
        // what the closed screen's views still had queued runs, then it is let go
        for (int i = 0; i < 20 && edit.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            System.gc();
            Thread.sleep(50);
        }
        // nothing of the app's, such as the location callbacks, still holds the closed screen
        assertNull(edit.get());
    }

    @Test
    public void aVideoEditorRecreatedAfterARestartOpensWithoutItsVideo() throws Exception {
        LocalAlbumActivity album = openAlbum();
        album.findViewById(R.id.activity_localpicture_videoRel).performClick();
        AppHost.idle(1000);
        // The first cell of the video page opens the editor with the isVideo flag set.
        grid(album, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isVideo", false));
        // the process was restarted: the screen comes back from its intent, the list is gone
        LocalEditActivity.selectedItems = null;
        LocalEditActivity edit = start(LocalEditActivity.class, intent);
        // The editor stays open and shows no progress overlay.
        assertFalse(edit.isFinishing());
        assertEquals(View.GONE, edit.findViewById(R.id.activity_localedit_progressRel).getVisibility());
    }

    @Test
    public void theFileNameTheSettingAsksForMustBeGiven() throws Exception {
        // With the custom file-name setting on, the record button asks for a name before saving.
        PreferenceHelper.getInstance().put("key_custom_filename", true); // the setting, on
        LocalEditActivity edit = pick(0);

        edit.findViewById(R.id.item_localedit_bottom_recordButton).performClick();
        // Confirming with the name field left empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        drain();
        // The toast shown for a missing name.
        assertEquals("请输入作品文件名，或者到设置页面关闭自定义作品文件名", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, edit.findViewById(R.id.activity_localedit_progressRel).getVisibility());
        // Nothing was saved and the overlay is gone again.
        assertTrue(AlbumRepository.getAll().isEmpty());

        // given one, the work is saved under it
        edit.findViewById(R.id.item_localedit_bottom_recordButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("bridge-7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        drain();
        List<AlbumBean> works = AlbumRepository.getAll();
        assertEquals(1, works.size());
        // The work is stored at the path ImageFileUtil.getPicturePath builds from the name given.
        assertEquals(ImageFileUtil.getPicturePath("bridge-7"), works.get(0).path);
        assertTrue(new File(works.get(0).path).exists());
    }
}
