package com.android.project.util.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The photo camera (android.hardware.Camera): one camera open at a time, its preview going into
 * the GL view's SurfaceTexture. Calls come from the UI thread and the GL thread, so they are
 * synchronized; every call is ignored while no camera is open.
 */
public class CameraManager {

    private static final String TAG = "CameraManager";
    /** Larger previews only cost frame rate on a phone screen. */
    private static final int MAX_PREVIEW_WIDTH = 1920;

    private static CameraManager instance;

    private Camera camera;
    private int cameraId;
    private int displayOrientation;
    private Camera.PreviewCallback previewCallback;
    /** Kept so that a reopened camera gets the flash the user chose. */
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Opens camera cameraId (releasing any open one) with the largest preview and picture sizes of
     * the ratio: 0 is 4:3, 1 is 16:9.
     */
    public synchronized void openCamera(Activity activity, int cameraId, int ratio) {
        // Camera.open throws while a camera is still open, so any open camera is released first.
        // Only one is ever held.
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // in use by another app, or no permission
            Log.e(TAG, "open camera " + cameraId, e);
            // The camera stays null after a failed open, so every later call is ignored until an
            // open succeeds.
            return;
        }
        this.cameraId = cameraId;
        // Any ratio other than 1 gives 4:3.
        float wanted = ratio == 1 ? 16f / 9f : 4f / 3f;
        Camera.Parameters parameters = camera.getParameters();
        // Only the preview is capped in width. The picture may take the sensor's largest size of
        // the ratio.
        Camera.Size preview = pickSize(parameters.getSupportedPreviewSizes(), wanted, MAX_PREVIEW_WIDTH);
        parameters.setPreviewSize(preview.width, preview.height);
        Camera.Size picture = pickSize(parameters.getSupportedPictureSizes(), wanted, Integer.MAX_VALUE);
        parameters.setPictureSize(picture.width, picture.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // The flash the user chose carries over to the new camera. A camera without that mode
        // keeps its own.
        setFlashMode(parameters, flashMode);
        camera.setParameters(parameters);
        // Worked out only on open, so a display turned later keeps the old value until the camera
        // is reopened.
        displayOrientation = getDisplayOrientation(activity, cameraId);
        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * The largest size, at most maxWidth wide, of the ratio nearest the wanted one (sizes are
     * given landscape, width over height).
     */
    private static Camera.Size pickSize(List<Camera.Size> sizes, float wanted, int maxWidth) {
        // The first pass finds the smallest ratio gap among sizes that fit the width. The second
        // pass takes the largest area among sizes within 0.01 of that gap. For 16:9, both
        // 1920x1080 and 1280x720 have a gap of 0, so 1920x1080 wins on area. With no size that
        // fits, nothing is picked and null comes back.
        float nearest = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width <= maxWidth) {
                nearest = Math.min(nearest, Math.abs((float) size.width / size.height - wanted));
            }
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (size.width <= maxWidth && Math.abs((float) size.width / size.height - wanted) <= nearest + 0.01f
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    /** The turn that shows the camera upright on the activity's display (Camera's documented formula). */
    private static int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so its turn runs the other way. Front sensor 270 with
            // rotation 0 gives 90. Back sensor 90 with rotation 90 gives 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public synchronized void releaseCamera() {
        if (camera == null) {
            return;
        }
        // The callback is cleared first so no frame is delivered to a camera being released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public synchronized void setPreviewCallback(Camera.PreviewCallback callback) {
        // Kept so that startPreview hands it to a camera opened later.
        previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * (Re)starts the preview into the texture. The texture may still be null before the GL surface
     * exists; the preview then starts once it is given.
     */
    public synchronized void startPreview(SurfaceTexture surfaceTexture) {
        if (camera == null) {
            return;
        }
        try {
            // The preview is stopped before the texture changes, so a running preview can be
            // restarted into a new texture.
            camera.stopPreview();
            camera.setPreviewTexture(surfaceTexture);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview", e);
        }
    }

    /**
     * Takes a JPEG and hands it to the listener as a Bitmap in the sensor's orientation (not
     * turned, not mirrored), then goes back to previewing.
     */
    public synchronized void takePicture(final OnPictureTakenListener listener) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Decoding happens outside the lock. An undecodable JPEG gives the listener null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                synchronized (CameraManager.this) {
                    // taking a picture stops the preview; not if the camera was released meanwhile
                    if (CameraManager.this.camera == camera) {
                        camera.startPreview();
                    }
                }
                listener.onPictureTaken(bitmap);
            }
        });
    }

    public synchronized void setFlashOff() {
        applyFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    public synchronized void setFlashOn() {
        applyFlash(Camera.Parameters.FLASH_MODE_ON);
    }

    public synchronized void setFlashTorch() {
        applyFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    private void applyFlash(String mode) {
        // Remembered even with no camera open or an unsupported mode, so the next open applies it.
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (setFlashMode(parameters, mode)) {
                camera.setParameters(parameters);
            }
        }
    }

    /** A camera without the mode (a front camera has no flash) keeps its own. */
    private static boolean setFlashMode(Camera.Parameters parameters, String mode) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        return true;
    }

    /** Reopens the camera with the other ratio's sizes; the caller starts the preview again. */
    public synchronized void changeRatio(Activity activity, int cameraId, int ratio) {
        openCamera(activity, cameraId, ratio);
    }

    /** Opens the other camera; the caller starts the preview again. */
    public synchronized void switchCamera(Activity activity, int cameraId, int ratio) {
        openCamera(activity, cameraId, ratio);
    }

    /**
     * Focuses and meters on the point (x, y) of a preview of width by height pixels; without a
     * size, where the camera chooses.
     */
    public synchronized void autoFocus(int x, int y, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes == null || !focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                return;
            }
            // Continuous focus stays off after this until the camera is reopened.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            if (width > 0 && height > 0) {
                List<Camera.Area> areas = Collections.singletonList(
                        new Camera.Area(toCameraArea(x, y, width, height), 1000));
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(areas);
                }
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(areas);
                }
            }
            // Any running focus is cancelled so it does not finish on the old area.
            camera.cancelAutoFocus();
            camera.setParameters(parameters);
            // With a null callback the focus result is not reported.
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            // the preview is not running yet
            Log.e(TAG, "auto focus", e);
        }
    }

    /**
     * A square of a tenth of the view around the point, in the camera's area coordinates
     * (-1000..1000 over the sensor, unturned and unmirrored).
     */
    private Rect toCameraArea(int x, int y, int width, int height) {
        // This maps camera area coordinates to view pixels: mirrored when cameraId is
        // CAMERA_FACING_FRONT, turned by the display orientation, 2000 units scaled to the view
        // size, and centred. The inverse maps the tap back into camera units.
        Matrix matrix = new Matrix();
        matrix.setScale(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        Matrix toCamera = new Matrix();
        matrix.invert(toCamera);
        // For a 1080x1440 view, half is 54. The 108 px square becomes about 200 by 150 camera
        // units.
        float half = Math.min(width, height) / 20f;
        RectF rect = new RectF(x - half, y - half, x + half, y + half);
        toCamera.mapRect(rect);
        // Camera areas must lie within -1000..1000, and a square near the edge runs past them.
        return new Rect(clamp(rect.left), clamp(rect.top), clamp(rect.right), clamp(rect.bottom));
    }

    private static int clamp(float value) {
        return Math.max(-1000, Math.min(1000, Math.round(value)));
    }

    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap);
    }
}
