/*
 * Drives the CameraManager instance against Robolectric's ShadowCamera. setUp registers camera 0
 * facing back at 90 degrees and camera 1 facing front at 270. Each test opens a camera and then
 * checks one area: display orientation, preview callbacks, picture taking, switching, size choice
 * for a ratio, flash modes or tap-to-focus. The manager keeps its open Camera in a private field
 * named camera, which the tests read by reflection. tearDown releases that camera and clears the
 * registered infos, so the next test starts from no cameras and none open.
 */
package com.android.project.util.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.android.project.view.FocusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CameraManagerTest {

    /**
     * Taken from getInstance rather than constructed, so any camera it holds must be released in
     * tearDown before the next test.
     */
    private final CameraManager manager = CameraManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // Camera infos must be registered before openCamera, since the shadow can only open ids it
        // knows.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        manager.releaseCamera();
        ShadowCamera.clearCameraInfo();
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** The camera the manager holds open. */
    private Camera camera() throws Exception {
        // The field is looked up by name at runtime, so renaming it in CameraManager breaks these
        // tests only when they run.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(manager);
    }

    @Test
    public void opensPreviewsTakesAPictureAndSwitches() throws Exception {
        manager.openCamera(activity, 0, 0);
        Camera back = camera();
        // Camera 0 was registered with orientation 90, and the activity's display rotation is 0,
        // so the display orientation set on the camera comes out as 90.
        assertEquals(90, shadowOf(back).getDisplayOrientation());

        // A one-element array lets the lambda count frames, since a local int captured by a lambda
        // could not be changed.
        int[] frames = new int[1];
        manager.setPreviewCallback((data, camera) -> frames[0]++);
        manager.startPreview(null);
        assertTrue(shadowOf(back).isPreviewing());
        // Invoking the shadow's preview callback reaches the listener passed to
        // setPreviewCallback, so one call gives one counted frame.
        shadowOf(back).invokePreviewCallback(new byte[1]);
        assertEquals(1, frames[0]);

        Bitmap[] taken = new Bitmap[1];
        manager.takePicture(bitmap -> taken[0] = bitmap);
        // The shadow delivers the picture before takePicture returns, so the bitmap is already set
        // here.
        assertNotNull(taken[0]);

        // Switching releases the back camera and opens id 1, the front camera registered in setUp.
        manager.switchCamera(activity, 1, 0);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void ratioPicksTheLargestSizesOfThatShape() throws Exception {
        manager.openCamera(activity, 0, 0);
        // The test relies on the shadow returning one shared Parameters object, so the sizes set
        // here are the ones changeRatio reads, and its choices are visible on the same object.
        Camera.Parameters parameters = camera().getParameters();
        parameters.set("preview-size-values", "640x480,1280x720,1920x1080,3840x2160");
        parameters.set("picture-size-values", "800x600,1920x1080,3840x2160");

        // With ratio 1, the 16:9 sizes win: the preview gets 1920x1080 even though 3840x2160 has
        // the same shape, and the picture gets 3840x2160.
        manager.changeRatio(activity, 0, 1);
        assertEquals("1920x1080", parameters.get("preview-size"));
        assertEquals("3840x2160", parameters.get("picture-size"));

        // With ratio 0, only one 4:3 entry exists in each list, so 640x480 and 800x600 are chosen.
        manager.changeRatio(activity, 0, 0);
        assertEquals("640x480", parameters.get("preview-size"));
        assertEquals("800x600", parameters.get("picture-size"));
    }

    @Test
    public void flashModesSetTheCameraOnlyWhereSupported() throws Exception {
        manager.openCamera(activity, 0, 0);
        Camera.Parameters parameters = camera().getParameters();
        // The back camera's supported list includes torch, so all three modes are applied as set.
        parameters.set("flash-mode-values", "off,on,torch");
        manager.setFlashTorch();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
        manager.setFlashOn();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, parameters.getFlashMode());
        manager.setFlashOff();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.getFlashMode());

        // this camera has no torch: it keeps the flash it has
        manager.switchCamera(activity, 1, 0);
        // No supported flash modes were set for camera 1, so the torch request changes nothing and
        // the mode stays off.
        manager.setFlashTorch();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
    }

    @Test
    public void aTapOnThePreviewFocusesThere() throws Exception {
        manager.openCamera(activity, 0, 0);
        manager.startPreview(null);
        MyGlSurfaceView preview = new MyGlSurfaceView(activity);
        FrameLayout frame = new FrameLayout(activity);
        // The preview gets a fixed 400x800 size, and idling lets layout run, so touch coordinates
        // map onto a laid-out view.
        frame.addView(preview, new FrameLayout.LayoutParams(400, 800));
        frame.addView(new FocusView(activity));
        activity.setContentView(frame);
        preview.setFocusView((FocusView) frame.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        long time = SystemClock.uptimeMillis();
        // A tap at (40, 80) lands 10% across and 10% down the 400x800 view.
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 40, 80, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 40, 80, 0));

        Camera camera = camera();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // the back camera is turned 90 degrees: the view's top left is the sensor's bottom left
        Rect area = camera.getParameters().getFocusAreas().get(0).rect;
        // Focus areas use the camera's -1000 to 1000 space; the loose thresholds only check the
        // quadrant, so the exact area size can change without breaking the test.
        assertTrue(area.centerX() < -500 && area.centerY() > 500);
    }
}
