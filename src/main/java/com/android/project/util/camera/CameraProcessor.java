package com.android.project.util.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.AppConfig;
import com.android.project.util.DeviceLocaleUtils;
import com.android.project.util.ScreenUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import standin.CloudStorage;

/**
 * Stamps the camera's pictures: the watermark as the camera screen shows it and the app's logo,
 * the caption of the text editor; and hands shared pictures to the cloud upload.
 */
public class CameraProcessor {

    private static CameraProcessor instance;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static synchronized CameraProcessor getInstance() {
        if (instance == null) {
            instance = new CameraProcessor();
        }
        return instance;
    }

    /**
     * Draws the watermark and, with the logo setting on, the logo onto the picture, writes it as a
     * new photo and fills album row recordId with its path. Runs on the TaskExecutor's thread.
     *
     * @param framePath      the unstamped picture the camera saved
     * @param watermark      the camera screen's watermark container drawn as a bitmap, or null
     * @param angle          the device angle: 0 portrait, 90 or 270 a landscape picture
     * @param bottomMarginPx how far, in screen pixels, the 16:9 preview runs below the screen
     */
    public void process(long recordId, String framePath, Bitmap photo, Bitmap watermark, int angle, int bottomMarginPx) {
        // Canvas needs a mutable bitmap. An immutable photo is copied and left unchanged.
        Bitmap picture = photo.isMutable() ? photo : photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(picture);
        int width = picture.getWidth();
        int height = picture.getHeight();

        if (watermark != null) {
            // The screen shows the watermark turned by 360 - angle; turning it by angle makes it
            // upright on the picture, which then spans the whole width with its bottom where the
            // screen's bottom falls.
            if (angle % 360 != 0) {
                Matrix matrix = new Matrix();
                // A 90-degree angle turns a 1080x300 watermark into 300x1080.
                matrix.postRotate(angle);
                watermark = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(), watermark.getHeight(), matrix, true);
            }
            // The watermark is stretched to the picture's width. A 1080-wide watermark on a
            // 3000-wide picture gives a scale of about 2.78, so a 100 px margin lifts its bottom
            // about 278 px.
            float scale = width * 1f / watermark.getWidth();
            float bottom = height - bottomMarginPx * scale;
            canvas.drawBitmap(watermark, null, new RectF(0, bottom - watermark.getHeight() * scale, width, bottom), paint);
        }

        if (AppConfig.isShowWatermark()) {
            // The logo keeps its on-screen size and sits in the bottom-right corner.
            Bitmap logo = BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(),
                    DeviceLocaleUtils.isChineseLocale() ? R.drawable.watermark_default : R.drawable.watermark_default_en);
            // A 3000x4000 picture on a 1080-wide screen scales the logo by about 2.78.
            float scale = Math.min(width, height) * 1f / ScreenUtil.getScreenWidth();
            float logoWidth = logo.getWidth() * scale;
            float logoHeight = logo.getHeight() * scale;
            // The logo sits a quarter of its height in from the right and bottom edges.
            float gap = logoHeight / 4;
            canvas.drawBitmap(logo, null, new RectF(width - gap - logoWidth, height - gap - logoHeight, width - gap, height - gap), paint);
        }

        String path = FileUtil.saveBitmap(picture, ImageFileUtil.getPicturePath(null));
        if (path != null) {
            // The album row is filled only when the file was written.
            AlbumRepository.insert(path, recordId);
            ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, path);
        }
    }

    /**
     * Draws the caption overlay, taken at the picture's aspect, over the whole picture at src and
     * saves the result to out as a new photo in the album.
     *
     * @return out, or null when src could not be read or out not written
     */
    public String saveWatermarkImage(String src, Bitmap overlay, String out) {
        Bitmap source;
        try (InputStream in = new FileInputStream(src)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (source == null) {
            return null;
        }
        // Decoded bitmaps are immutable, so the picture is copied before drawing on it.
        Bitmap picture = source.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            // The overlay is stretched to the whole picture. It lines up only if it has the
            // picture's aspect.
            new Canvas(picture).drawBitmap(overlay, null, new RectF(0, 0, picture.getWidth(), picture.getHeight()), paint);
        }
        String path = FileUtil.saveBitmap(picture, out);
        if (path != null) {
            AlbumRepository.insert(path, -1);
            ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, path);
        }
        return path;
    }

    /**
     * Hands a shared picture to the cloud storage under the share channel, when the version file
     * turned the upload on.
     */
    public static void uploadSharePicture(String path, String channel) {
        // Any value other than 1 skips the upload.
        if (AppConfig.isOssUpload == 1) {
            CloudStorage.getInstance().upload(FileUtil.getFile(path), channel);
        }
    }
}
