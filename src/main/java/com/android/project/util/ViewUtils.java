package com.android.project.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.View;

/**
 * Bitmaps made from views, and the turning of a camera picture upright.
 */
public class ViewUtils {

    /**
     * Draws the view as it is laid out into a new bitmap of its size; null when it has no size yet.
     */
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out yet has zero size, and createBitmap would throw on it.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view draws from its own top-left corner, background included.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Turns the picture clockwise by degrees and, for the front camera with the mirror setting on,
     * flips it left to right as the preview shows it.
     *
     * @param recycle     recycle the given bitmap when a new one is made
     * @param cameraIndex the id of the camera that took the picture
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean recycle, int cameraIndex) {
        // Only the camera whose id equals CAMERA_FACING_FRONT is mirrored.
        boolean mirror = cameraIndex == Camera.CameraInfo.CAMERA_FACING_FRONT && AppConfig.isMirrorImage();
        // degrees % 360 == 0 also holds for 360 and -360, so those return the input untouched.
        if (bitmap == null || (degrees % 360 == 0 && !mirror)) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (mirror) {
            // The flip comes after the rotation, so it is across the upright picture's vertical
            // axis.
            matrix.postScale(-1, 1);
        }
        // Filtering smooths the turned pixels. createBitmap may return the input itself, which
        // must not be recycled.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
