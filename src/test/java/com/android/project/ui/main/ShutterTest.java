/*
 * Runs the camera screen's shutter end to end under Robolectric with native graphics. The
 * JpegCamera shadow replaces Camera.takePicture with a dark grey 160x120 JPEG, which it hands
 * straight to the JPEG callback, so the app's saving and stamping code runs on pixels the test
 * knows. After the record button is clicked, awaitAlbum polls AlbumRepository until the stamped
 * file is listed. The pixel helpers whites, isLogo and isGrey then check where the watermark text
 * and the logo landed. setUp resets static state and tearDown closes the activity and the server,
 * so no test sees the last one's leftovers.
 */
package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.ImageView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.ui.main.view.MyFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.List;

import standin.StandInServer;

/** The shutter: a stamped photo in the album, its thumbnail on the camera screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = ShutterTest.JpegCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShutterTest {

    /** Shots are real JPEGs: dark grey, 160x120 (sensors give landscape pictures). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are never called. Only jpeg gets the bytes,
            // synchronously, with the shadowed Camera itself passed back as the source.
            Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.DKGRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 keeps JPEG error small, so the photo's untouched areas stay close to
            // Color.DKGRAY, 0x44 in each channel, the value isGrey tests against.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** Waits for the stamping thread until the album holds count works. */
    static List<AlbumBean> awaitAlbum(int count) throws InterruptedException {
        // The loop runs at most 200 rounds of a 20 ms sleep plus AppHost.idle(20) and ends early
        // once the album holds count entries. The assertion after it fails the test if that never
        // happens.
        for (int i = 0; i < 200 && AlbumRepository.getAll().size() < count; i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
        assertEquals(count, AlbumRepository.getAll().size());
        return AlbumRepository.getAll();
    }

    /** The white pixels (the watermark's text) in the rectangle. */
    static int whites(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                // The mask keeps the top three bits of each channel, so a pixel counts only if
                // red, green and blue are each 224 or more; dark grey 0x44 never passes.
                count += (bitmap.getPixel(x, y) & 0xE0E0E0) == 0xE0E0E0 ? 1 : 0;
            }
        }
        return count;
    }

    /** The English logo art is green. */
    static boolean isLogo(int color) {
        // Green must be above 120 and red below 120; the grey background, 0x44 in every channel,
        // fails the green test.
        return Color.green(color) > 120 && Color.red(color) < 120;
    }

    static boolean isGrey(int c) {
        // Sums the three channel distances from 0x44. A decoded DKGRAY pixel such as (0x45, 0x43,
        // 0x44) scores 2, well under 20.
        return Math.abs(Color.red(c) - 0x44) + Math.abs(Color.green(c) - 0x44) + Math.abs(Color.blue(c) - 0x44) < 20;
    }

    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // These static fields outlive a single activity, so each test starts with them at zero.
        MyFrameLayout.savedTranslationX = MyFrameLayout.savedTranslationY = 0;
        CameraFragment.ratio = 0;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppHost.stop(server);
    }

    @Test
    public void theShutterSavesAStampedPhotoAndShowsItsThumbnail() throws Exception {
        controller = AppHost.openCameraScreen();
        MainActivity main = controller.get();
        ImageView album = main.findViewById(R.id.item_camera_bottom_album);
        // Before any shot, the album button shows the frame_gay resource rather than a bitmap.
        assertEquals(R.drawable.frame_gay, shadowOf(album.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.item_camera_bottom_recordButton).performClick();
        AppHost.idle(100);
        // turned upright; the watermark's text at the bottom left, the logo at the bottom right
        Bitmap stamped = BitmapFactory.decodeFile(awaitAlbum(1).get(0).path);
        // The 160x120 landscape shot comes back 120 wide and 160 high, so stamping turned it by a
        // quarter turn.
        assertEquals(120, stamped.getWidth());
        assertEquals(160, stamped.getHeight());
        // The rectangle x 0..60, y 120..160 covers the left half of the lowest 40 rows. More than
        // ten near-white pixels there means the watermark text was drawn.
        assertTrue(whites(stamped, 0, 120, 60, 160) > 10);
        // The upper 120 rows, across the full width, must hold no white at all.
        assertEquals(0, whites(stamped, 0, 0, 120, 120));
        assertTrue(isLogo(stamped.getPixel(100, 140)));
        assertTrue(isGrey(stamped.getPixel(100, 60)));

        // The thumbnail arrives after the save, so the test waits up to 100 rounds for the album
        // button to hold a BitmapDrawable.
        for (int i = 0; i < 100 && !(album.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
        Bitmap thumbnail = ((BitmapDrawable) album.getDrawable()).getBitmap();
        // The thumbnail's centre must be the photo's grey, which shows it was made from the new
        // shot.
        assertTrue(isGrey(thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2)));
    }
}
