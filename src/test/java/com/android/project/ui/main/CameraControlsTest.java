/*
 * Exercises the camera screen's top and bottom controls. Pictures come from ShutterTest's
 * JpegCamera shadow and are drawn with native graphics. Before the screen opens, setUp gives
 * camera 0 a torch flash mode and 16:9 sizes next to the 4:3 ones. Because ShadowCamera keeps
 * parameters per camera, the camera the screen opens sees these values. Tests click controls by id
 * and compare drawable resource ids, layout sizes, on-screen positions, camera parameters and
 * stored preferences. The static CameraFragment.ratio is reset both before and after each test so
 * no ratio carries between tests.
 */
package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.PreferenceHelper;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import standin.StandInServer;

/** The camera screen's controls: delayed shot, record time, flash, ratio, camera switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = ShutterTest.JpegCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraControlsTest {

    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Static, so a ratio left by another test would change the starting 3:4 state that
        // flashRatioAndSwitchChangeTheCamera checks.
        CameraFragment.ratio = 0;
        // a phone's back camera: a torch, and 16:9 sizes beside the 4:3 ones
        Camera.Parameters back = Camera.open(0).getParameters();
        // Camera.Parameters takes these as comma-separated lists, with sizes written as width x
        // height.
        back.set("flash-mode-values", "off,on,torch");
        back.set("preview-size-values", "640x480,1280x720");
        back.set("picture-size-values", "800x600,1280x720");
        controller = AppHost.openCameraScreen();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        CameraFragment.ratio = 0;
        AppHost.stop(server);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        AppHost.idle(100);
    }

    private int icon(int id) {
        // The shadow records which resource the ImageView's drawable was loaded from, so icons can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The parameters of the camera opened last (ShadowCamera keeps them per camera). */
    private static Camera.Parameters camera() {
        // The screen's open camera changes after a switch, so the parameters are looked up by the
        // last opened id each time.
        return Camera.open(ShadowCamera.getLastOpenedCameraId()).getParameters();
    }

    @Test
    public void theDelayedShotWaitsTheChosenTime() throws Exception {
        View delayText = main.findViewById(R.id.fragment_camera_delayText);
        int[] icons = {R.drawable.icon_replay_3, R.drawable.icon_replay_5, R.drawable.icon_replay_10};
        int[] seconds = {3, 5, 10};
        for (int i = 0; i < seconds.length; i++) {
            click(R.id.item_camera_top_delayTakeRel);
            assertEquals(icons[i], icon(R.id.item_camera_top_delayTakeImg));
            click(R.id.item_camera_bottom_recordButton);
            // Idles 200 ms short of the delay, for example 4800 ms for 5 s: the countdown text is
            // still shown and the album still holds i works. The next 200 ms hides it and adds
            // work i + 1.
            AppHost.idle(seconds[i] * 1000 - 200);
            assertEquals(View.VISIBLE, delayText.getVisibility());
            assertEquals(i, AlbumRepository.getAll().size());
            AppHost.idle(200);
            assertEquals(View.GONE, delayText.getVisibility());
            ShutterTest.awaitAlbum(i + 1);
        }
        // A fourth click wraps back to no delay, so the shot is taken without a countdown and the
        // album reaches 4.
        click(R.id.item_camera_top_delayTakeRel);
        assertEquals(R.drawable.icon_replay_0, icon(R.id.item_camera_top_delayTakeImg));
        click(R.id.item_camera_bottom_recordButton);
        ShutterTest.awaitAlbum(4);
    }

    @Test
    public void theRecordTimeShowsAboveTheRecordButton() {
        View button = main.findViewById(R.id.item_camera_bottom_recordButton);
        int photoTop = button.getTop();
        RecyclerView titles = main.findViewById(R.id.item_camera_bottom_recycle);
        // Selecting the second title and pressing the record button makes the record time text
        // visible.
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        click(R.id.item_camera_bottom_recordButton);
        View time = main.findViewById(R.id.item_camera_bottom_videoTimeText);
        assertTrue(time.isShown());
        // Showing the time must not move the record button from where it sat in photo mode.
        assertEquals(photoTop, button.getTop());
        int[] at = new int[2];
        time.getLocationOnScreen(at);
        int timeBottom = at[1] + time.getHeight();
        button.getLocationOnScreen(at);
        // The time text's bottom on screen must be at or above the button's top, and its height
        // above zero.
        assertTrue(time.getHeight() > 0 && timeBottom <= at[1]);
    }

    @Test
    public void theVideoOverlayFollowsTheWatermark() {
        RecyclerView titles = main.findViewById(R.id.item_camera_bottom_recycle);
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        ViewGroup cameras = main.findViewById(R.id.fragment_camera_cameraContainRel);
        // The overlay frame holds a single child while a watermark is shown.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.view_cameraview_frame)).getChildCount());

        // a new ratio rebuilds the video camera with the watermark and the torch
        click(R.id.item_camera_top_flashRel);
        click(R.id.item_camera_top_ratioRel);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.view_cameraview_frame)).getChildCount());
        assertEquals(Flash.TORCH, ((CameraView) cameras.getChildAt(0)).getFlash());

        // no watermark: the video overlay is empty too
        click(R.id.item_camera_bottom_watermarkLinear);
        // Choosing the empty watermark in the picker leaves the video overlay with no children.
        click(R.id.fragment_watermark_emptyBtn);
        click(R.id.fragment_watermark_emptyImg);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.view_cameraview_frame)).getChildCount());
    }

    @Test
    public void flashRatioAndSwitchChangeTheCamera() {
        int[] icons = {R.drawable.icon_flash_off, R.drawable.icon_flash_on, R.drawable.icon_flash_touch};
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH};
        // i runs 0 to 3: i = 0 checks the starting state without a click, and i = 3 checks that
        // the third click wraps to off (3 % 3 = 0).
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                click(R.id.item_camera_top_flashRel);
            }
            assertEquals(icons[i % 3], icon(R.id.item_camera_top_flashImg));
            assertEquals(modes[i % 3], camera().getFlashMode());
        }

        View preview = main.findViewById(R.id.fragment_camera_surfaceviewRel);
        int width = preview.getLayoutParams().width;
        assertEquals(R.drawable.icon_ratio_3x4, icon(R.id.item_camera_top_ratioBtn));
        // For 3:4 the height is width / 0.75; a 720 px width gives 960.
        assertEquals((int) (width / 0.75), preview.getLayoutParams().height);
        assertEquals(640, camera().getPreviewSize().width);
        click(R.id.item_camera_top_ratioRel);
        assertEquals(R.drawable.icon_ratio_9x16, icon(R.id.item_camera_top_ratioBtn));
        // For 9:16 the height is width / 0.5625, so 720 gives 1280. The camera moves to the
        // 1280x720 preview and picture sizes, and ratio index 1 is stored.
        assertEquals((int) (width / 0.5625), preview.getLayoutParams().height);
        assertEquals(1280, camera().getPreviewSize().width);
        assertEquals(720, camera().getPictureSize().height);
        assertEquals(1, PreferenceHelper.getInstance().getLong(CameraFragment.KEY_CAMERA_RATIO, -1));

        // the front camera has no flash control
        click(R.id.item_camera_top_CameraSwitchRel);
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The switch opens the front-facing camera, stores index 1, and hides the flash control.
        Camera.getCameraInfo(ShadowCamera.getLastOpenedCameraId(), info);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, info.facing);
        assertEquals(1, PreferenceHelper.getInstance().getLong(CameraFragment.KEY_CAMERA_INDEX, -1));
        assertEquals(View.GONE, main.findViewById(R.id.item_camera_top_flashRel).getVisibility());
        click(R.id.item_camera_top_CameraSwitchRel);
        // Switching again returns to camera 0, stores index 0, and shows the flash control again.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(0, PreferenceHelper.getInstance().getLong(CameraFragment.KEY_CAMERA_INDEX, -1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_camera_top_flashRel).getVisibility());
    }
}
