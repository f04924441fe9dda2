/*
 * Checks ViewUtils.rotateBitmap on a 2x1 bitmap, red at left and blue at right, so pixel (0,0)
 * shows whether the result was mirrored or turned. The AppConfig mirror setting is tried both off
 * and on. Mirroring occurs here only with the setting on and the fourth argument 1.
 */
package com.android.project.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUtilsTest {

    /** Red on the left, blue on the right. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(1, 0, Color.BLUE);
        return bitmap;
    }

    @Test
    public void rotateBitmapMirrorsTheFrontCameraOnlyWithTheMirrorSetting() {
        Bitmap picture = picture();
        AppConfig.setMirrorImage(false);
        // With the setting off and angle 0, the very same Bitmap object comes back, with no copy
        // made.
        assertSame(picture, ViewUtils.rotateBitmap(picture, 0, true, 1));

        AppConfig.setMirrorImage(true);
        assertSame(picture, ViewUtils.rotateBitmap(picture, 0, true, 0));
        // Setting on and fourth argument 1 swaps the two pixels, putting blue at (0,0).
        assertEquals(Color.BLUE, ViewUtils.rotateBitmap(picture, 0, false, 1).getPixel(0, 0));
        // turned first, then mirrored in the upright picture: the mirror does not undo the turn
        assertEquals(Color.BLUE, ViewUtils.rotateBitmap(picture, 270, false, 1).getPixel(0, 0));

        // A 90-degree turn makes the 2x1 picture 1x2 with red on top, and recycles the input, so
        // callers must not use the source bitmap afterwards.
        Bitmap turned = ViewUtils.rotateBitmap(picture, 90, true, 0);
        assertEquals(1, turned.getWidth());
        assertEquals(Color.RED, turned.getPixel(0, 0));
        assertTrue(picture.isRecycled());
    }
}
