/*
 * Listens to a CameraView and does four jobs: it sizes the picture and preview streams, records
 * video snapshots, saves still pictures, and turns a requested preview frame into a saved photo
 * that may be watermarked. Still pictures from onPictureTaken are decoded and saved on the shared
 * TaskExecutor. Preview frames are converted on a private HandlerThread and then passed to
 * saveFrameBitmap. bindCameraView must run before configureCaptureSizes, takePicture or
 * stopRecording, because each of them dereferences cameraView. Display rotation is computed once
 * in the constructor and reused for every later frame.
 */
package com.android.project.ui.main.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.application.BaseApplication;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.ui.main.CameraFragment;
import com.android.project.util.AppConfig;
import com.android.project.util.ToastUtil;
import com.android.project.util.ViewUtils;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ScreenUtil;
import com.android.project.util.TaskExecutor;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;
import com.android.project.util.camera.CameraProcessor;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraCaptureListener extends CameraListener implements FrameProcessor {
    /**
     * Destination of the most recent video snapshot, set by takePicture before the snapshot
     * starts; null until then.
     */
    public String outputPath;

    private CameraFragment fragment;
    /**
     * Sensor-to-display rotation in degrees (0, 90, 180 or 270) from getDisplayCameraRotation,
     * captured once at construction.
     */
    private int displayRotation;
    /**
     * Path of the last still saved by onPictureTaken; it is written from an executor thread.
     */
    private String pictureSavedPath;
    /**
     * Path of the last frame saved by saveFrameBitmap, which is also handed to the album and the
     * fragment.
     */
    private String savedPath;
    private CameraView cameraView;
    /**
     * When true, the next preview frame that reaches process is converted and saved; process
     * clears it, so one request yields at most one frame.
     */
    private boolean captureRequested;
    private Handler backgroundHandler;
    private HandlerThread cameraThread = new HandlerThread("dakacamera");
    /**
     * Album record id for the watermark pipeline; stays -1 until the background task in
     * saveFrameBitmap inserts a record.
     */
    private long recordId = -1;

    public CameraCaptureListener(CameraFragment fragment) {
        this.fragment = fragment;
        // fragment.getActivity() must be non-null here, because getDisplayCameraRotation reads its
        // window manager.
        displayRotation = getDisplayCameraRotation(fragment.getActivity());
        // The thread must be started before getLooper() returns a looper; backgroundHandler then
        // runs the conversions posted by process one after another on this thread.
        cameraThread.start();
        backgroundHandler = new Handler(cameraThread.getLooper());
    }

    public void bindCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        this.cameraView.setPreviewFrameRateExact(true);
        // Registering this object as a frame processor is what routes preview frames to process.
        this.cameraView.addFrameProcessor(this);
    }

    public void configureCaptureSizes() {
        // Both selectors below compare against this screen width, which is captured here and
        // reused whenever the library calls them.
        int maxWidth = ScreenUtil.getScreenWidth();
        // Picks the largest size of the current aspect ratio that is at least maxWidth wide
        cameraView.setPictureSize(new SizeSelector() {
            @NonNull
            @Override
            public List<Size> select(@NonNull List<Size> list) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    // The ratio is height over width, so only sizes taller than they are wide can
                    // match; for example 1440x1920 gives 1920f/1440f, the same float as 4f/3f.
                    float ratio = 1.0f * (float) list.get(i).getHeight() / (float) list.get(i).getWidth();
                    float originRatio = 4.0f / 3.0f;
                    // fragment.ratio is read each time the library calls the selector; 1 selects
                    // 16:9 and any other value selects 4:3.
                    if (fragment.ratio == 1) {
                        originRatio = 16.0f / 9.0f;
                    }
                    // The comparison is exact float equality, so a size matches only when its
                    // quotient rounds to the same float as the target ratio.
                    if (list.get(i).getWidth() >= maxWidth && ratio == originRatio) {
                        List<Size> sizes = new ArrayList<>();
                        sizes.add(new Size(list.get(i).getWidth(), list.get(i).getHeight()));
                        return sizes;
                    }
                }
                // When no size passes both checks, a fixed 720x1280 is offered instead.
                List<Size> sizes = new ArrayList<>();
                sizes.add(new Size(720, 1280));
                return sizes;
            }
        });

        // Picks the smallest size of the current aspect ratio that is at least maxWidth wide
        cameraView.setPreviewStreamSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> list) {
                // Scans in list order, the reverse of the picture selector, and returns the first
                // size that passes the same width and ratio checks.
                for (int i = 0; i < list.size(); i++) {
                    float ratio = 1.0f * (float) list.get(i).getHeight() / (float) list.get(i).getWidth();
                    float originRatio = 4.0f / 3.0f;
                    if (fragment.ratio == 1) {
                        originRatio = 16.0f / 9.0f;
                    }
                    if (list.get(i).getWidth() >= maxWidth && ratio == originRatio) {
                        List<Size> sizes = new ArrayList<>();
                        sizes.add(new Size(list.get(i).getWidth(), list.get(i).getHeight()));
                        return sizes;
                    }
                }
                List<Size> sizes = new ArrayList<>();
                sizes.add(new Size(720, 1280));
                return sizes;
            }
        });
    }

    public void takePicture(String path) {
        // Ignores the request while cameraView.isTakingVideo() is true, the same guard the picture callback
        // uses.
        if (cameraView.isTakingVideo()) return;

        // Only a GL_SURFACE preview takes a video snapshot; with any other preview the call does
        // nothing and outputPath keeps its old value.
        if (cameraView.getPreview() == Preview.GL_SURFACE) {
            outputPath = ImageFileUtil.getOutputPath(path);
            cameraView.takeVideoSnapshot(new File(outputPath));
        }
    }

    public void stopRecording() {
        cameraView.stopVideo();
    }

    @Override
    public void onCameraOpened(@NonNull CameraOptions options) {
        Log.e("CameraViewUtil", "onCameraOpened: ");
    }

    @Override
    public void onCameraError(@NonNull CameraException exception) {
        // The base handler runs first, and then every camera exception shows the same fixed
        // permission toast.
        super.onCameraError(exception);
        ToastUtil.showToast("请开启相机权限");
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult picture) {
        super.onPictureTaken(picture);
        // Pictures arriving while cameraView.isTakingVideo() is true are dropped without decoding.
        if (cameraView.isTakingVideo()) return;

        // Decoding and saving run on the shared executor, so the log line below can print before
        // the file exists.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeByteArray(picture.getData(), 0, picture.getData().length);
                // Only stamp mode 0 saves here; in any other mode the decoded bitmap is simply
                // dropped.
                if (AppConfig.getStampMode() == 0) {
                    pictureSavedPath = FileUtil.saveBitmap(bitmap, ImageFileUtil.getPicturePath(null));
                    // With the album disabled the file is still written, but it is not inserted
                    // into the album, shown or scanned.
                    if (!AppConfig.isAlbumDisabled()) {
                        AlbumRepository.insert(pictureSavedPath, -1);
                        fragment.showPicture(pictureSavedPath);
                        ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, pictureSavedPath);
                    }
                }
            }
        });
        Log.e("CameraViewUtil", "onPictureTaken: ");
    }

    @Override
    public void onVideoTaken(@NonNull VideoResult video) {
        super.onVideoTaken(video);
        Log.e("CameraViewUtil", "onVideoTaken: ");
    }

    @Override
    public void onVideoRecordingStart() {
        super.onVideoRecordingStart();
        Log.e("CameraViewUtil", "onVideoRecordingStart: ");
    }

    @Override
    public void onVideoRecordingEnd() {
        super.onVideoRecordingEnd();
        Log.e("CameraViewUtil", "onVideoRecordingEnd: ");
    }

    @Override
    public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
        super.onExposureCorrectionChanged(newValue, bounds, fingers);
        Log.e("CameraViewUtil", "onExposureCorrectionChanged: " + newValue);
    }

    @Override
    public void onZoomChanged(float newValue, @NonNull float[] bounds, @Nullable PointF[] fingers) {
        super.onZoomChanged(newValue, bounds, fingers);
        Log.e("CameraViewUtil", "onZoomChanged: " + newValue);
    }

    @Override
    public void process(@NonNull final Frame frame) {
        if (!captureRequested) return;
        captureRequested = false;
        // The flag is cleared before the format check, so a request is used up even by a frame
        // that is not NV21 bytes.
        if (frame.getFormat() == ImageFormat.NV21 && frame.getDataClass() == byte[].class) {
            // Frame fields are read here on the callback thread because the frame may be reused
            // once this method returns; the data is copied, as its buffer is reused too.
            final byte[] data = ((byte[]) frame.getData()).clone();
            final int format = frame.getFormat();
            final int width = frame.getSize().getWidth();
            final int height = frame.getSize().getHeight();
            backgroundHandler.post(new Runnable() {
                @Override
                public void run() {

                    // The JPEG round trip at quality 100 turns NV21 bytes into data that
                    // BitmapFactory can decode.
                    YuvImage image = new YuvImage(data, format, width, height, null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    Rect rect = new Rect(0, 0, width, height);
                    image.compressToJpeg(rect, 100, out);
                    byte[] rawImage = out.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length, options);
                    // copy(..., true) gives the mutable ARGB_8888 bitmap that saveFrameBitmap
                    // receives.
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    saveFrameBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Rotates the frame and writes it to a frame path. It then either records the file in the
     * album directly or, when stamping applies, hands it to CameraProcessor under a new album
     * record. When called from process it runs on the camera HandlerThread, and the fragment is
     * given savedPath in both branches.
     */
    public void saveFrameBitmap(Bitmap bitmap) {
        long startSave = System.currentTimeMillis();

        // The camera index is stored as a long preference but narrowed to int here, and defaults
        // to 0 when unset.
        int cameraIndex = (int) PreferenceHelper.getInstance().getLong("key_camera_index", 0);
        int angle = 0;
        int margin = 0;
        Bitmap watermarkBitmap = null;
        if (fragment != null) {
            angle = fragment.angle;
            // The bottom margin is used only for an upright (angle 0) shot, and always as a
            // positive number.
            if (angle == 0) {
                margin = Math.abs(fragment.waterMarkBottomMargin);
            }
            watermarkBitmap = ViewUtils.viewToBitmap(fragment.watermarkContainRel);
        }

        // Angle 0 uses the sensor-derived rotation and angle 90 a fixed 180 degrees; any other
        // angle saves the frame unrotated.
        if (angle == 0) {
            bitmap = ViewUtils.rotateBitmap(bitmap, getPictureRotation(), true, cameraIndex);
        } else if (angle == 90) {
            bitmap = ViewUtils.rotateBitmap(bitmap, 180, true, cameraIndex);
        }

        savedPath = FileUtil.saveBitmap(bitmap, ImageFileUtil.getFramePath(null));
        // The stamping path is taken when stamp mode is not 0 and either a watermark view bitmap
        // exists or watermarks are switched on.
        if (AppConfig.getStampMode() != 0 && (watermarkBitmap != null || AppConfig.isShowWatermark())) {
            // The unstamped file goes into the album only when saving originals is enabled.
            if (AppConfig.isSaveOriginPicture()) {
                if (!AppConfig.isAlbumDisabled()) {
                    AlbumRepository.insert(savedPath, -1);
                    ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, savedPath);
                }
            }
            // Locals are copied into finals for the anonymous Runnable; bitmap was reassigned
            // above, so it cannot be captured directly.
            final Bitmap finalBitmap = bitmap;
            final Bitmap finalWatermarkBitmap = watermarkBitmap;
            final int finalAngle = angle;
            final int finalMargin = margin;
            final String finalSavedPath = savedPath;
            TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The album row is created with an empty path, and its id is passed to
                    // CameraProcessor together with the unstamped file path.
                    recordId = AlbumRepository.insert("", -1);
                    CameraProcessor.getInstance().process(recordId, finalSavedPath, finalBitmap, finalWatermarkBitmap, finalAngle, finalMargin);
                }
            });
        } else {
            if (!AppConfig.isAlbumDisabled()) {
                AlbumRepository.insert(savedPath, -1);
                ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, savedPath);
            }
        }

        if (fragment != null) {
            // This runs right away, before the background stamping task finishes, so the fragment
            // receives the unstamped path.
            fragment.showPicture(savedPath);
        }
    }

    public int getPictureRotation() {
        // Worked example: displayRotation 90 gives 90 for camera 0 and 270 for any other id, while
        // displayRotation 0 gives 360 for a non-zero id.
        if(fragment.cameraId==0){
            return displayRotation;
        }
        return 360 - displayRotation;
    }

    // Rotation between camera 0's sensor and the current display orientation
    private int getDisplayCameraRotation(Activity activity) {
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        int rotation=0;
        // Always reads camera 0's info, whichever camera is in use.
        Camera.getCameraInfo(0, info);
         switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: orientation 270 at ROTATION_0 gives (270+0)%360=270, then
            // (360-270)%360=90.
            result = (info.orientation + rotation) % 360;
            result = (360 - result) % 360;
        } else {
            // Back example: orientation 90 at ROTATION_90 gives (90-90+360)%360=0; adding 360
            // keeps the value non-negative before the modulo.
            result = (info.orientation - rotation + 360) % 360;
        }
        return result;
    }
}
