/*
 * Robolectric tests that run PreviewActivity end to end against real album rows and files. The
 * photo and video helpers write a file and register it with AlbumRepository. open() then calls
 * startPreview from a plain activity, takes the intent it started and builds the preview from it.
 * Each test fills the album before calling open(), so the ViewPager and the share row are built
 * from those works. The tests then click share-row views and check the intents they start, the
 * album, the disk and the pager.
 */
package com.android.project.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The preview of the works, opened from the camera's album button, on works the camera put into
 * the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {

    /**
     * A plain Activity run through Robolectric's full lifecycle acts as the screen that launches
     * the preview; its shadow records the intent startPreview starts, which open() replays.
     */
    private final Activity camera = Robolectric.buildActivity(Activity.class).setup().get();

    /** A grey photo saved and put into the album as the camera does. */
    static String photo(String name) {
        // The 200x100 bitmap is filled with flat grey so the caption test can find drawn text as
        // any pixel whose red channel strays from grey.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        String path = FileUtil.saveBitmap(bitmap, ImageFileUtil.getPicturePath(name));
        // The row is inserted only after the bitmap is saved, so it points at an existing file;
        // the returned path is what later assertions compare against.
        AlbumRepository.insert(path, -1);
        return path;
    }

    /**
     * A four-byte file registered through addMedia rather than insert; only its path is checked
     * later, when the VideoView receives it.
     */
    static String video(String name) {
        String path = ImageFileUtil.getOutputPath(name);
        FileUtil.saveFile(new java.io.ByteArrayInputStream(new byte[]{0, 0, 0, 24}), path);
        AlbumRepository.addMedia(path);
        return path;
    }

    /**
     * Polls up to 500 times, 20 ms apart, so it gives up after about ten seconds without failing;
     * the caller's assertions then report the miss.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        // Idling the main looper afterwards runs any UI work posted by background saving, so the
        // asserted views are up to date.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PreviewActivity open() {
        PreviewActivity.startPreview(camera);
        // getNextStartedActivity removes the intent from the shadow's queue, so each open() call
        // needs a fresh startPreview before it.
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
    }

    private static ViewPager pager(Activity preview) {
        return preview.findViewById(R.id.activity_preview_viewpage);
    }

    /** The send Intent of the "other" entry, taken out of its chooser. */
    private static Intent shareOther(Activity preview) {
        // Clicking the "other" entry starts a chooser, and the real send intent travels inside it
        // as EXTRA_INTENT.
        preview.findViewById(R.id.view_share_rel7).performClick();
        // Each call consumes one started intent, so calling shareOther twice reads two separate
        // shares.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void swipesBetweenTheWorks() {
        String older = photo("a");
        String newer = photo("b");
        PreviewActivity preview = open();
        assertEquals(2, pager(preview).getAdapter().getCount());
        // No messenger is installed: only its own entries show
        assertEquals(View.GONE, preview.findViewById(R.id.view_share_rel1).getVisibility());
        // Page 0 shares "b", the photo inserted last, so the album lists the newest work first.
        assertEquals(FileUtil.getFileUri(newer), shareOther(preview).getParcelableExtra(Intent.EXTRA_STREAM));
        // Moving to page 1 makes the next share carry the older photo "a".
        pager(preview).setCurrentItem(1);
        assertEquals(FileUtil.getFileUri(older), shareOther(preview).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheWorkFromTheAlbumAndTheDisk() {
        String older = photo("a");
        String newer = photo("b");
        PreviewActivity preview = open();
        // With page 0 shown, the delete entry removes "b" from disk and album, leaving "a" as the
        // only row and page.
        preview.findViewById(R.id.view_share_rel8).performClick();
        assertFalse(FileUtil.isFileExists(newer));
        List<AlbumBean> all = AlbumRepository.getAll();
        assertEquals(1, all.size());
        assertEquals(older, all.get(0).path);
        assertEquals(1, pager(preview).getAdapter().getCount());

        // A second delete empties the album, and the empty-state view replaces the pager content.
        preview.findViewById(R.id.view_share_rel8).performClick();
        assertTrue(AlbumRepository.getAll().isEmpty());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.activity_preview_empty).getVisibility());
    }

    @Test
    public void eachShareEntrySendsTheFileToItsApp() {
        // These six package names are registered in the same order as rows rel1 to rel6, so index
        // i pairs each row with the package its send intent must name.
        String[] packages = {"com.tencent.mm", "com.facebook.orca", "com.linecorp.usersticker",
                "com.whatsapp", "com.facebook.katana", "com.twitter.android"};
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(camera.getPackageManager()).installPackage(info);
        }
        String path = photo("a");
        PreviewActivity preview = open();
        int[] rows = {R.id.view_share_rel1, R.id.view_share_rel2, R.id.view_share_rel3,
                R.id.view_share_rel4, R.id.view_share_rel5, R.id.view_share_rel6};
        for (int i = 0; i < rows.length; i++) {
            View row = preview.findViewById(rows[i]);
            assertEquals(View.VISIBLE, row.getVisibility());
            row.performClick();
            Intent send = shadowOf(preview).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Each row's intent is explicit, so it targets its own package instead of going
            // through a chooser.
            assertEquals(packages[i], send.getPackage());
            assertEquals(FileUtil.getFileUri(path), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertEquals("image/*", shareOther(preview).getType());
    }

    @Test
    public void captionIsSavedOnACopyThatJoinsThePreview() throws InterruptedException {
        String path = photo("a");
        PreviewActivity preview = open();
        // Opening the caption editor posts work to the main looper, so the looper is idled before
        // the container's visibility is checked.
        preview.findViewById(R.id.view_share_rel0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.activity_preview_textContainer).getVisibility());
        ((EditText) preview.findViewById(R.id.fragment_textedit_editText)).setText("Site A");
        // The first confirm ends editing and shows the caption, the second saves
        preview.findViewById(R.id.fragment_textedit_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.fragment_textedit_confirm).performClick();
        // The copy is written beside the original with "_t.jpg" after its base name, so photo "a"
        // yields a_t.jpg and the original file stays.
        String captioned = FileUtil.getParentDir(path) + "a_t.jpg";
        // Saving finishes off the main thread, so the test first waits for the second album row
        // and then for the editor to close.
        waitFor(() -> AlbumRepository.getAll().size() == 2);
        waitFor(() -> preview.findViewById(R.id.activity_preview_textContainer).getVisibility() == View.GONE);

        // The captioned copy is the newest row, index 0, and also the first page, so the "other"
        // share on page 0 sends it.
        assertEquals(captioned, AlbumRepository.getAll().get(0).path);
        assertEquals(2, pager(preview).getAdapter().getCount());
        assertEquals(FileUtil.getFileUri(captioned), shareOther(preview).getParcelableExtra(Intent.EXTRA_STREAM));
        // The text is drawn on the copy: it is no longer plain grey
        Bitmap saved = BitmapFactory.decodeFile(captioned);
        // The scan stops at the first pixel whose red channel differs from grey by more than 40;
        // that margin keeps small compression shifts in the grey from counting as text.
        boolean drawn = false;
        for (int x = 0; x < saved.getWidth() && !drawn; x++) {
            for (int y = 0; y < saved.getHeight() && !drawn; y++) {
                drawn = Math.abs(Color.red(saved.getPixel(x, y)) - Color.red(Color.GRAY)) > 40;
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void aVideoWorkPlaysInVideoActivity() {
        String path = video("v");
        PreviewActivity preview = open();
        // The caption entry is hidden for a video
        assertEquals(View.GONE, preview.findViewById(R.id.view_share_rel0).getVisibility());
        // Tapping the page image of a video starts VideoActivity instead of opening an in-place
        // viewer.
        pager(preview).findViewById(R.id.item_preview_img).performClick();
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // VideoActivity is built from the captured intent, so the assertion shows that the album
        // path reaches its VideoView through the intent.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        VideoView view = video.findViewById(R.id.activity_video_videoView);
        assertEquals(path, shadowOf(view).getVideoPath());
    }
}
