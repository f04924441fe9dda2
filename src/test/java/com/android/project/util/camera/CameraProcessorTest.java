/*
 * Tests CameraProcessor's three outputs. process stamps a screen-sized watermark bitmap onto a
 * photo and fills an album row inserted beforehand with the new file. saveWatermarkImage writes a
 * captioned copy and adds it to the album. uploadSharePicture records an upload in CloudStorage
 * only when AppConfig.isOssUpload is 1. The helpers build white photos and clear watermarks with
 * one red block, and isRed and isWhite classify decoded JPEG pixels with wide margins. tearDown
 * resets the static upload flag and clears the recorded uploads, since both outlive a test.
 */
package com.android.project.util.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.AppConfig;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import standin.CloudStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraProcessorTest {

    @After
    public void tearDown() {
        // The flag is a static field, so it would carry into later tests without this reset.
        AppConfig.isOssUpload = 0;
        CloudStorage.getInstance().clear();
    }

    private static Bitmap white(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** A clear bitmap with a red block from (left, top) to (right, bottom). */
    private static Bitmap redBlock(int width, int height, int left, int top, int right, int bottom) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(left, top, right, bottom, paint);
        return bitmap;
    }

    private static boolean isRed(int color) {
        // The wide bounds accept the colour shifts of JPEG saving while still telling red from
        // white.
        return Color.red(color) > 200 && Color.green(color) < 80 && Color.blue(color) < 80;
    }

    private static boolean isWhite(int color) {
        return Color.red(color) > 220 && Color.green(color) > 220 && Color.blue(color) > 220;
    }

    private static Bitmap decode(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Turning the IOException into an AssertionError fails the test without a throws
            // clause on every caller.
            throw new AssertionError(e);
        }
    }

    /** As CameraCaptureListener.saveFrameBitmap: save the frame, insert an empty row, process. */
    private static Bitmap shoot(Bitmap photo, Bitmap watermark, int angle, int margin) {
        // The frame is saved first and a row with an empty path is inserted, so process must fill
        // that same row id with a new file and hand it to the media scanner.
        String framePath = FileUtil.saveBitmap(photo, ImageFileUtil.getFramePath(null));
        long recordId = AlbumRepository.insert("", -1);
        CameraProcessor.getInstance().process(recordId, framePath, photo, watermark, angle, margin);

        AlbumBean row = AlbumRepository.getAll().get(0);
        assertEquals(recordId, row.id);
        // The result is a separate file from the saved frame.
        assertNotEquals(framePath, row.path);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(row.path));
        return decode(row.path);
    }

    @Test
    public void processStampsTheScreenWatermarkAndFillsTheAlbumRow() {
        AppConfig.setShowWatermark(false);
        // Portrait: the screen's 30x40 container spans the 120x160 photo (x4); its bottom sits the
        // 16:9 overflow of 5 screen px (20 photo px) above the photo's bottom.
        Bitmap stamped = shoot(white(120, 160), redBlock(30, 40, 0, 30, 10, 40), 0, 5);
        // The block spans screen x 0..10 and y 30..40, which scales by 4 to photo x 0..40 and y
        // 120..160, then rises 20 px to y 100..140; (20,130) is inside it, while (20,150) lies
        // below it.
        assertTrue(isRed(stamped.getPixel(20, 130)));
        assertTrue(isWhite(stamped.getPixel(20, 150)));
        assertTrue(isWhite(stamped.getPixel(100, 20)));

        // Landscape (angle 90): the block at the screen's bottom-right, where the turned frame
        // snaps, lands upright at the landscape photo's bottom-left; the logo at its bottom-right.
        AppConfig.setShowWatermark(true);
        stamped = shoot(white(160, 120), redBlock(30, 40, 20, 30, 30, 40), 90, 0);
        // Each shoot call inserts its own row, so the second call leaves two rows.
        assertEquals(2, AlbumRepository.getAll().size());
        assertTrue(isRed(stamped.getPixel(20, 100)));
        assertTrue(isWhite(stamped.getPixel(20, 20)));
        assertTrue(isWhite(stamped.getPixel(140, 20)));
        // the English logo art (green), scaled to the picture as on the 320 px wide screen
        int logo = stamped.getPixel(160 - 9 - 18, 120 - 9 - 18);
        assertTrue(Color.green(logo) > 120 && Color.red(logo) < 120);
    }

    @Test
    public void saveWatermarkImageWritesTheCaptionedCopyIntoTheAlbum() {
        String src = FileUtil.saveBitmap(white(80, 60), ImageFileUtil.getPicturePath(null));
        // The expected output follows the captioned-copy naming: the parent directory, the source
        // base name, then "_t.jpg".
        String out = FileUtil.getParentDir(src) + FileUtil.getFileName(src) + "_t.jpg";
        // the caption panel, at the picture's aspect but half its size, with text on its right half
        assertEquals(out, CameraProcessor.getInstance().saveWatermarkImage(src, redBlock(40, 30, 20, 0, 40, 30), out));

        Bitmap captioned = decode(out);
        // The 40x30 panel scales by 2 onto the 80x60 picture, so its red half at x 20..40 covers x
        // 40..80; (20,30) stays white and (60,30) turns red.
        assertTrue(isWhite(captioned.getPixel(20, 30)));
        assertTrue(isRed(captioned.getPixel(60, 30)));
        // The source file is still white at (60,30), so the caption is drawn only on the copy.
        assertTrue(isWhite(decode(src).getPixel(60, 30)));
        List<AlbumBean> all = AlbumRepository.getAll();
        assertEquals(out, all.get(0).path);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out));
    }

    @Test
    public void sharedPicturesGoToTheCloudOnlyWithTheUploadFlag() {
        // The flag starts at 0, so nothing is uploaded.
        CameraProcessor.uploadSharePicture("/sdcard/a.jpg", "weixin");
        assertTrue(CloudStorage.getInstance().getUploads().isEmpty());

        AppConfig.isOssUpload = 1;
        CameraProcessor.uploadSharePicture("/sdcard/a.jpg", "weixin");
        List<CloudStorage.Upload> uploads = CloudStorage.getInstance().getUploads();
        assertEquals(1, uploads.size());
        // The recorded upload keeps both the file path and the channel string it was given.
        assertEquals("/sdcard/a.jpg", uploads.get(0).file.getPath());
        assertEquals("weixin", uploads.get(0).channel);
    }
}
