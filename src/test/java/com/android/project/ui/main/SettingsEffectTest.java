/*
 * Checks what four settings switches change on the camera screen: the shutter sound, saving the
 * original, the logo, and dragging the watermark. The test takes a shot and drags the watermark
 * with default settings. It then opens SetActivity from the intent the settings button starts,
 * flips the four switches and restarts the camera screen. Finally it repeats the shot and the drag
 * and compares sound counts and decoded album images. The saved drag offsets and the ratio are
 * static, so they are cleared around the test.
 */
package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaActionSound;
import android.view.MotionEvent;
import android.view.View;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.view.MyFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaActionSound;

import java.util.List;

import standin.StandInServer;

/** What the settings switches change in the camera: the sound, the original, the logo, the drag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = ShutterTest.JpegCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsEffectTest {

    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Static offsets would otherwise carry a drag from one test into the next.
        MyFrameLayout.savedTranslationX = MyFrameLayout.savedTranslationY = 0;
        CameraFragment.ratio = 0;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Cleared again so the 40 px drag made here does not reach later tests.
        MyFrameLayout.savedTranslationX = MyFrameLayout.savedTranslationY = 0;
        AppHost.stop(server);
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle(100);
    }

    /** A finger held 200 ms on the watermark (MyFrameLayout reads wall time) moving 40 px right. */
    private static void drag(View frame) throws InterruptedException {
        int[] at = new int[2];
        frame.getLocationInWindow(at);
        // The touch point is the frame's centre in window coordinates, because the events go to
        // the root view and are routed down from there.
        float x = at[0] + frame.getWidth() / 2f;
        float y = at[1] + frame.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at 0 ms, move at 100 ms and up at 200 ms event time; x is shifted 40 px for the
            // move and up events.
            frame.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, i * 100, actions[i], x + (i > 0 ? 40 : 0), y, 0));
            // Real sleeps of 100 ms after the down and the move events, because MyFrameLayout
            // reads wall time rather than event time.
            Thread.sleep(i < 2 ? 100 : 0);
        }
        AppHost.idle(100);
    }

    private static int shutterSounds() {
        // Counts every shutter-click play since the test began, so after settings change, 1 means
        // no new sound.
        return ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK);
    }

    @Test
    public void theSwitchesChangeWhatTheCameraDoes() throws Exception {
        controller = AppHost.openCameraScreen();
        MainActivity main = controller.get();
        View shutter = main.findViewById(R.id.item_camera_bottom_recordButton);
        View frame = main.findViewById(R.id.fragment_camera_frame);

        // as installed: the sound, one stamped work with the logo, the watermark can be moved
        click(shutter);
        assertEquals(1, shutterSounds());
        Bitmap stamped = BitmapFactory.decodeFile(ShutterTest.awaitAlbum(1).get(0).path);
        // ShutterTest.isLogo judges the pixel at (100, 140) of the stamped work.
        assertTrue(ShutterTest.isLogo(stamped.getPixel(100, 140)));
        drag(frame);
        // The watermark follows the drag, within half a pixel.
        assertEquals(40f, frame.getTranslationX(), 0.5f);

        // the camera screen's settings button; the four switches turned
        click(main.findViewById(R.id.item_camera_top_setRel));
        // The camera screen is paused and stopped while SetActivity runs, then restarted and
        // resumed after SetActivity is destroyed.
        controller.pause().stop();
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (int id : new int[]{R.id.activity_set_takeCameraAudioSwitch, R.id.activity_set_saveOriginPictureSwitch,
                R.id.activity_set_showWatermarkSwitch, R.id.activity_set_waterMarkMoveSwitch}) {
            click(set.get().findViewById(id));
        }
        set.pause().stop().destroy();
        controller.restart().resume();
        AppHost.idle(100);

        // silent; the unstamped original beside the stamped work; no logo; the watermark stays put
        assertEquals(0f, frame.getTranslationX(), 0f);
        drag(frame);
        assertEquals(0f, frame.getTranslationX(), 0f);
        click(shutter);
        assertEquals(1, shutterSounds());
        // Three works: the first shot, then the stamped work and its original from this shot.
        List<AlbumBean> works = ShutterTest.awaitAlbum(3);
        stamped = BitmapFactory.decodeFile(works.get(0).path);
        // The stamped work shows over ten whites in the region given by these numbers and grey at
        // (100, 140); the original shows no whites in its region.
        assertTrue(ShutterTest.whites(stamped, 0, 120, 60, 160) > 10);
        assertTrue(ShutterTest.isGrey(stamped.getPixel(100, 140)));
        assertEquals(0, ShutterTest.whites(BitmapFactory.decodeFile(works.get(1).path), 0, 0, 120, 160));
    }
}
