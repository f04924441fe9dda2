/*
 * Runs a camera screen with two capture pipelines, chosen by the title list through takeBtnIndex.
 * Position 1 gives video, built on CameraView and driven by CameraCaptureListener; any other
 * position gives photo, drawn by this class as an OpenGL renderer fed by the CameraManager
 * singleton. openCamera tears down one pipeline before building the other. Bottom controls, the
 * watermark overlay and the flash are then re-applied to whichever pipeline exists. The fields
 * ratio, cameraId, flashType and angle are shared by both pipelines, and ratio and cameraId are
 * persisted through PreferenceHelper. isEnableClick blocks the shutter from a press until that
 * capture reports back.
 */
package com.android.project.ui.main;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.TitleAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.camera.CameraCaptureListener;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.watermark.util.WatermarkTypeUtils;
import com.android.project.ui.main.watermark.util.WatermarkViewFactory;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.util.AppConfig;
import com.android.project.util.DensityUtil;
import com.android.project.util.DeviceLocaleUtils;
import com.android.project.util.DeviceUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ScreenUtil;
import com.android.project.util.TimeFormatUtil;
import com.android.project.util.camera.CameraManager;
import com.android.project.util.camera.CameraMatrix;
import com.android.project.util.camera.GlTextureUtil;
import com.android.project.util.camera.MyGlSurfaceView;
import com.android.project.util.camera.PointsMatrix;
import com.android.project.util.camera.ShutterSoundHelper;
import com.android.project.util.file.ImageFileUtil;
import com.android.project.view.FocusView;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The fragment is its own GLSurfaceView renderer in photo mode. Its frame-available and preview
 * callbacks are empty, so frames are pulled by the continuous render loop in onDrawFrame.
 */
public class CameraFragment extends BaseFragment implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback, GLSurfaceView.Renderer {

    public static final String TAG = "CameraFragment";
    /**
     * The tips and red-dot keys below work as one-time flags. An empty stored string means not yet
     * shown, and once shown the key itself is stored as the value.
     */
    public static final String KEY_WHATEMARK_TIPS = "key_whatemark_tips";
    /**
     * Ratio and camera index are stored as longs and cast back to int in initData.
     */
    public static final String KEY_CAMERA_RATIO = "key_camera_ratio";
    public static final String KEY_CAMERA_INDEX = "key_camera_index";
    public static final String KEY_LASTIMG = "key_lastimg";
    public static final String KEY_SHOW_EDITREDIMG = "key_show_editredimg";

    /**
     * Milliseconds the shutter cover stays up after a photo. clickTakeBtn picks 800 for ratio 1
     * (16:9) and 400 for ratio 0 (4:3).
     */
    private static final int COVER_DELAY_16_9 = 800;
    private static final int COVER_DELAY_4_3 = 400;

    @BindView(R.id.fragment_camera_surfaceviewRel)
    RelativeLayout mSufaceViewRel;
    @BindView(R.id.item_camera_bottom_edit_redImg)
    ImageView redImg;
    @BindView(R.id.fragment_camera_cameraContainRel)
    RelativeLayout cameraContainRel;
    @BindView(R.id.fragment_camera_coverRel)
    RelativeLayout coverRel;
    @BindView(R.id.item_camera_bottom_album)
    ImageView album;
    @BindView(R.id.fragment_camera_frame)
    MyFrameLayout mFrameLayout;
    @BindView(R.id.fragment_camera_delayText)
    TextView delayText;
    @BindView(R.id.fragment_camera_focusView)
    FocusView focusView;
    @BindView(R.id.item_camera_bottom_recycle)
    RecyclerView titleRecyclerView;
    @BindView(R.id.item_camera_bottomEmptyView)
    View bottomEmptyView;
    @BindView(R.id.fragment_camera_switchProjectBtn)
    Button switchProjectBtn;
    @BindView(R.id.fragment_camera_tipsText)
    TextView tipsText;
    @BindView(R.id.fragment_camera_watermarkContainRel)
    public RelativeLayout watermarkContainRel;
    @BindView(R.id.testImg)
    ImageView testImg;
    @BindView(R.id.item_camera_bottom_recordButton)
    Button recordButton;
    @BindView(R.id.item_camera_bottom_videoTimeRel)
    RelativeLayout videoTimeRel;
    @BindView(R.id.item_camera_bottom_videoTimeText)
    TextView videoTimeText;
    @BindView(R.id.item_camera_bottom_leftLinear)
    LinearLayout leftLinear;
    @BindView(R.id.item_camera_bottom_rightinear)
    LinearLayout rightLinear;
    /**
     * Cycles 0, 1, 2 in setFlash. initFlash maps the value onto whichever pipeline is open.
     */
    public int flashType;
    /**
     * 0 shoots at once. delayTakeBtn turns 2 into 5 s, 3 into 10 s and any other nonzero value
     * into 3 s.
     */
    public int delayTakeType;
    /**
     * Device orientation in degrees. Overlays rotate by 360 - angle, so 90 gives 270, 270 gives
     * 90, and 0 gives 360, which falls to the upright case.
     */
    public int angle;

    /**
     * Seconds shown by the recording timer. It advances once per timeRunnable pass and is reset by
     * initVideoTime(true).
     */
    private int secondTime;

    /**
     * Set by initVideoTime(false) when recording starts and cleared by initVideoTime(true).
     * initBottomView and clickTakeBtn branch on it.
     */
    public boolean isRecordIng;

    @BindView(R.id.fragment_camera_progressRel)
    public RelativeLayout progressRel;

    /**
     * Countdown for a delayed photo. It calls clickTakeBtn when it finishes.
     */
    public CountDownTimer downTimer;

    /**
     * Static, so the value is shared across instances. 0 means 4:3 and 1 means 16:9.
     */
    public static int ratio = 0;// 0 4:3 ; 1 16:9

    private boolean isVisibleFrame = true;

    private Vibrator mVibrator;

    /**
     * Set in clickTakeBtn just before showCoverRel reads it.
     */
    private int ratioDelayTime = COVER_DELAY_4_3;

    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Last watermark selection, kept for the switch-button icon and the statistics events.
     */
    private int currentPosition;
    private int currentItemType;

    private float waterMarkScale = 1;
    /**
     * Negative bottom margin applied when the preview is taller than the screen, else 0. It is
     * public so watermark placement elsewhere can read it.
     */
    public int waterMarkBottomMargin;

    /**
     * Selected title position. It starts at 0, so the first openCamera builds the photo pipeline.
     */
    private int takeBtnIndex;

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * captureListener must exist before openCamera, because openVideo binds it. openCamera(true)
     * builds the photo view without opening the camera, leaving that to onResume.
     */
    private void initView() {
        captureListener = new CameraCaptureListener(this);
        delayText.setVisibility(View.GONE);

        // The red dot stays until the edit button is tapped once. That tap stores the flag.
        if (TextUtils.isEmpty((PreferenceHelper.getInstance().getString(KEY_SHOW_EDITREDIMG)))) {
            redImg.setVisibility(View.VISIBLE);
        } else {
            redImg.setVisibility(View.GONE);
        }
        mVibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(llm);
        final TitleAdapter titleAdapter = new TitleAdapter(getActivity());
        titleRecyclerView.setAdapter(titleAdapter);

        // Tapping the current position does nothing. Otherwise the pipeline is rebuilt first, so
        // that initBottomView, setFrameAngle and initFlash act on the new views.
        titleAdapter.setOnTitleSelectListener(new TitleAdapter.OnTitleSelectListener() {
            @Override
            public void onTitleSelected(int position) {
                if (takeBtnIndex == position) {
                    return;
                }
                takeBtnIndex = position;
                openCamera(false);
                initBottomView();
                setFrameAngle();
                initFlash();
            }
        });

        // Dragging the photo watermark copies the offset onto the video overlay, keeping both at
        // the same spot.
        mFrameLayout.setMoveListener(new MyFrameLayout.MoveListener() {
            @Override
            public void onPositionChanged(float offsetX, float offsetY) {
                if (videoMyFrameLayout != null) {
                    videoMyFrameLayout.setOffset(offsetX, offsetY);
                }
            }
        });
        // Restores the last drag position from MyFrameLayout's static fields.
        mFrameLayout.setOffset(MyFrameLayout.savedTranslationX, MyFrameLayout.savedTranslationY);

        openCamera(true);
        initBottomView();
        showWaterTips();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_camera;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Shows the watermark tip only on the first call ever, because the flag is written before the
     * tip appears. The tip hides after 2500 ms, and the null check covers the view being unbound
     * by then.
     */
    public void showWaterTips() {
        if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString(KEY_WHATEMARK_TIPS))) {
            PreferenceHelper.getInstance().putString(KEY_WHATEMARK_TIPS, KEY_WHATEMARK_TIPS);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipsText != null) {
                        tipsText.setVisibility(View.GONE);
                    }
                }
            }, 2500);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Closing comes first. closePicture releases the CameraManager camera and closeVideo destroys
     * the CameraView, so only one pipeline holds the camera at a time.
     */
    private void openCamera(boolean isFirst) {
        if (takeBtnIndex == 1) {
            closePicture();
            openVideo();
        } else {
            closeVideo();
            openPicture(isFirst);
        }
    }

    /**
     * Each value falls back to its current value when nothing is stored.
     */
    public void initData() {
        ratio = (int) PreferenceHelper.getInstance().getLong(KEY_CAMERA_RATIO, ratio);

        cameraId = (int) PreferenceHelper.getInstance().getLong(KEY_CAMERA_INDEX, cameraId);
    }

    /**
     * At most one of cameraView and myGlSurfaceView is non-null, because each open path nulls the
     * other first. The matching pipeline is reopened, then the UI is reset: showPicture(null)
     * reloads the album thumbnail and re-enables the shutter, and initVideoTime(true) stops any
     * timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.open();
        } else if (myGlSurfaceView != null) {
            CameraManager.getInstance().openCamera(getActivity(), cameraId, ratio);
            cameraPreview();
            myGlSurfaceView.autoFocus(-1, -1);
        }
        mFrameLayout.resetPosition();
        showPicture(null);
        notifyRatio();
        isEnableClick = true;
        initVideoLogo();
        initVideoTime(true);
        initFlash();

        // Focuses the center of the CameraView after 1200 ms; for example, 1080x1440 gives (540,
        // 720). The bounds check skips the call while the view has no size, since a width of 0
        // gives x = 0.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cameraView != null) {
                    int x = cameraView.getWidth() / 2;
                    int y = cameraView.getHeight() / 2;
                    if (x > 0 && y > 0 && x <= cameraView.getWidth() && y <= cameraView.getHeight()) {
                        cameraView.startAutoFocus(x, y);
                    }
                }
            }
        }, 1200);
    }

    /**
     * Releases whichever camera is held. Recording state and the timer are also reset, so the UI
     * shows not-recording after returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.close();
        } else if (myGlSurfaceView != null) {
            CameraManager.getInstance().releaseCamera();
        }
        initVideoTime(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            cameraView.destroy();
        }
    }

    /**
     * Several cases cast the host to MainActivity, so this fragment must live inside that
     * activity.
     */
    @OnClick({R.id.item_camera_bottom_locationLinear, R.id.item_camera_bottom_recordButton, R.id.fragment_camera_switchProjectBtn, R.id.item_camera_bottom_albumLinear, R.id.item_camera_bottom_editLinear, R.id.item_camera_bottom_watermarkLinear, R.id.fragment_camera_frame})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_camera_frame:
                ((MainActivity) getActivity()).openCurrentEditor();
                break;
            case R.id.fragment_camera_switchProjectBtn:
                ((MainActivity) getActivity()).toggleSwitchProject(true);
                break;
            case R.id.item_camera_bottom_albumLinear:
                PreviewActivity.startPreview(getActivity());
                MobclickAgent.onEvent(getContext(), "main_click", "main_album_click");
                break;
            case R.id.item_camera_bottom_editLinear:
                PreferenceHelper.getInstance().putString(KEY_SHOW_EDITREDIMG, KEY_SHOW_EDITREDIMG);
                redImg.setVisibility(View.GONE);
                ((MainActivity) getActivity()).editSelectView.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(getContext(), "main_click", "main_edit_click");
                break;
            case R.id.item_camera_bottom_locationLinear:
                ((MainActivity) getActivity()).showLocation(0);
                break;
            case R.id.item_camera_bottom_recordButton:
                clickCameraBtn();
                break;
            case R.id.item_camera_bottom_watermarkLinear:
                ((MainActivity) getActivity()).setWaterMarkVisible(true);
                MobclickAgent.onEvent(getContext(), "main_click", "main_watermark_click");
                break;
        }
    }

    /**
     * Cleared on each shutter press. It is set again by showPicture, by timeRunnable once
     * secondTime exceeds 1, by the no-file branch of clickTakeBtn, and in onResume.
     */
    public boolean isEnableClick = true;

    /**
     * Video mode ignores the delay setting and always acts at once.
     */
    public void clickCameraBtn() {
        if (!isEnableClick) {
            return;
        }
        isEnableClick = false;
        if (delayTakeType == 0 || takeBtnIndex == 1) {
            clickTakeBtn();
        } else {
            delayTakeBtn();
        }
    }

    /**
     * The countdown shows whole seconds rounded up. For example, millisUntilFinished = 2950 gives
     * 2 + 1 = 3. The shot itself is taken by onFinish.
     */
    private void delayTakeBtn() {
        delayText.setVisibility(View.VISIBLE);
        int seconds = 3;
        if (delayTakeType == 2) {
            seconds = 5;
        } else if (delayTakeType == 3) {
            seconds = 10;
        }

        downTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int count = (int) (millisUntilFinished / 1000);
                count = count + 1;
                if (delayText != null) {
                    delayText.setText("" + count);
                }
            }

            @Override
            public void onFinish() {
                clickTakeBtn();
            }
        };
        downTimer.start();

    }

    private CameraCaptureListener captureListener;

    /**
     * A null delayText means the views are unbound, for example when a countdown finishes after
     * the view is gone, so nothing is captured.
     */
    private void clickTakeBtn() {
        if (delayText == null) {
            return;
        }
        delayText.setVisibility(View.GONE);
        // Must run before showCoverRel, which reads ratioDelayTime.
        if (ratio == 0) {
            ratioDelayTime = COVER_DELAY_4_3;
        } else if (ratio == 1) {
            ratioDelayTime = COVER_DELAY_16_9;
        }

        // Video mode: a press while recording stops it, and any other press calls the listener's
        // takePicture(null) and starts the timer. A short vibration marks both.
        if (takeBtnIndex == 1) {
            mVibrator.vibrate(35);
            if (isRecordIng) {
                // Read before stopRecording, since stopping goes through the listener that holds
                // the path.
                String outputFilePath = captureListener.outputPath;
                captureListener.stopRecording();
                if (!TextUtils.isEmpty(outputFilePath) && !AppConfig.isSkipVideoSave()) {
                    AlbumRepository.addMedia(outputFilePath);
                    ImageFileUtil.scanFile(BaseApplication.getAppContext(), true, outputFilePath);
                    showPicture(outputFilePath);
                } else {
                    // Nothing to show: the button is enabled again here instead of by showPicture.
                    isEnableClick = true;
                }
                // Resets the timer and isRecordIng whether or not the file was kept.
                initVideoTime(true);
            } else {
                captureListener.takePicture(null);
                initVideoTime(false);
            }
            // Runs after isRecordIng changes, so the button image and the hidden side controls
            // match the new state.
            initBottomView();
        } else {
            // Photo mode: the cover flashes for ratioDelayTime while CameraManager captures a
            // bitmap, which is handed to captureListener.saveFrameBitmap.
            if (AppConfig.isTakeCameraAudio()) {
                ShutterSoundHelper.getInstance(getActivity()).play();
            }
            showCoverRel();
            takeTime = System.currentTimeMillis();
            CameraManager.getInstance().takePicture(new CameraManager.OnPictureTakenListener() {
                @Override
                public void onPictureTaken(Bitmap bitmap) {
                    captureListener.saveFrameBitmap(bitmap);
                }
            });
        }
        umengStatistics();
    }

    /**
     * true stops the timer and zeroes the count; false marks recording and starts timeRunnable at
     * once.
     */
    private void initVideoTime(boolean isEnd) {
        if (isEnd) {
            secondTime = 0;
            isRecordIng = false;
            mHandler.removeCallbacks(timeRunnable);
        } else {
            isRecordIng = true;
            mHandler.post(timeRunnable);
        }
    }

    /**
     * Posted again every 1000 ms while recording. Traced from 0: the passes show 0 and then 1, and
     * the third pass, about 2 s in, sees secondTime = 2 and re-enables the shutter, so a recording
     * cannot be stopped sooner. The count only advances while videoTimeText is bound.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondTime > 1) {
                isEnableClick = true;
            }
            if (videoTimeText != null) {
                videoTimeText.setText(TimeFormatUtil.formatTime(secondTime));
                secondTime++;
            }
            if (isRecordIng) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 底部button
     */
    public void initBottomView() {
        leftLinear.setVisibility(View.VISIBLE);
        rightLinear.setVisibility(View.VISIBLE);
        titleRecyclerView.setVisibility(View.VISIBLE);
        videoTimeRel.setVisibility(View.GONE);
        if (takeBtnIndex == 1) {
            if (isRecordIng) {
                recordButton.setBackgroundResource(R.drawable.btn_takevideo_end);
                leftLinear.setVisibility(View.GONE);
                rightLinear.setVisibility(View.GONE);
                titleRecyclerView.setVisibility(View.GONE);
                videoTimeRel.setVisibility(View.VISIBLE);
            } else {
                recordButton.setBackgroundResource(R.drawable.btn_takevideo_start);
            }
        } else {
            recordButton.setBackgroundResource(R.drawable.btn_takepicture);
        }
    }

    //拍照
    private MyGlSurfaceView myGlSurfaceView;

    /**
     * Builds an OpenGL ES 2 surface with this fragment as the renderer, redrawn continuously. When
     * not first, the camera opens now and the preview starts 100 ms later on the view's queue.
     * onSurfaceCreated also calls cameraPreview once the texture exists.
     */
    private void openPicture(boolean isFirst) {
        cameraContainRel.removeAllViews();

        myGlSurfaceView = new MyGlSurfaceView(getContext());
        myGlSurfaceView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        myGlSurfaceView.setEGLContextClientVersion(2);
        myGlSurfaceView.setRenderer(this);
        myGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        myGlSurfaceView.setFocusView(focusView);
        cameraContainRel.addView(myGlSurfaceView);

        if (!isFirst) {
            CameraManager.getInstance().openCamera(getActivity(), cameraId, ratio);
            myGlSurfaceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cameraPreview();
                    myGlSurfaceView.autoFocus(-1, -1);
                }
            }, 100);
        }
    }

    /**
     * Returns early when the video overlay has not been built. Otherwise all three logos are
     * hidden and, if the watermark setting is on, the one matching the rotation is shown; for
     * example, angle 270 gives rotation 90 and shows the 270 logo.
     */
    private void initVideoLogo() {
        if (videoLogo == null || videoLogo90 == null || videoLogo270 == null) {
            return;
        }

        if (!AppConfig.isShowWatermark()) {
            videoLogo.setVisibility(View.GONE);
            videoLogo90.setVisibility(View.GONE);
            videoLogo270.setVisibility(View.GONE);
        } else {
            int rotation = 360 - angle;
            videoLogo.setVisibility(View.GONE);
            videoLogo90.setVisibility(View.GONE);
            videoLogo270.setVisibility(View.GONE);
            if (rotation == 90) {
                videoLogo270.setVisibility(View.VISIBLE);
            } else if (rotation == 270) {
                videoLogo90.setVisibility(View.VISIBLE);
            } else {
                videoLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dropping the reference makes the checks in onResume, onPause, initFlash and the other
     * branching methods skip the photo pipeline.
     */
    private void closePicture() {
        CameraManager.getInstance().releaseCamera();
        myGlSurfaceView = null;
    }

    private CameraView cameraView;
    private MyFrameLayout videoMyFrameLayout;
    private ImageView videoLogo;
    private ImageView videoLogo90;
    private ImageView videoLogo270;

    //video
    private void openVideo() {
        cameraContainRel.removeAllViews();
        //主界面
        cameraView = (CameraView) LayoutInflater.from(getContext()).inflate(R.layout.view_cameraview, null);
        videoMyFrameLayout = cameraView.findViewById(R.id.view_cameraview_frame);
        videoLogo = cameraView.findViewById(R.id.view_cameraview_logo0);
        videoLogo90 = cameraView.findViewById(R.id.view_cameraview_logo90);
        videoLogo270 = cameraView.findViewById(R.id.view_cameraview_logo270);
        initVideoLogo();
        cameraView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        cameraContainRel.addView(cameraView);

        captureListener.bindCameraView(cameraView);
        cameraView.open();
        cameraView.addCameraListener(captureListener);
        cameraView.setPlaySounds(false);

        captureListener.configureCaptureSizes();
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraView.toggleFacing();
        }

        // On finger up, the tap is measured from the bottom-left corner, adjusted for rotation:
        // angle 90 measures x from the right and angle 270 measures y from the top. A tap inside
        // 500 x 350 px of that corner opens the editor; for example, (200, 1300) on a 1440-high
        // view gives (200, 140). Every tap inside the view also focuses there. Returning false
        // lets other touch handling run.
        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();

                    float x1 = x;
                    float y1 = cameraView.getHeight() - y;
                    if (angle == 90) {
                        x1 = cameraView.getWidth() - x;
                    } else if (angle == 270) {
                        y1 = y;
                    }
                    if (x1 < 500 && y1 < 350) {
                        ((MainActivity) getActivity()).openCurrentEditor();
                    }

                    if (x > 0 && y > 0 && x <= cameraView.getWidth() && y <= cameraView.getHeight()) {
                        cameraView.startAutoFocus(x, y);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Emptying the overlay detaches the video watermark view, so setFrameAngle can add it to a new
     * overlay, since an Android view may have only one parent.
     */
    private void closeVideo() {
        if (cameraView != null) {
            cameraView.close();
            cameraView.destroy();
            cameraView = null;
            videoMyFrameLayout.removeAllViews();
            videoMyFrameLayout = null;
            videoLogo = null;
            videoLogo90 = null;
            videoLogo270 = null;
        }
    }

    /**
     * Sends the capture statistics on a new thread. Each value is read when that thread runs, not
     * at the press.
     */
    private void umengStatistics() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(getContext(), "take_works_click", "picture");
                MobclickAgent.onEvent(getContext(), "take_works_zipai_mirror", "" + (AppConfig.isMirrorImage()));
                MobclickAgent.onEvent(getContext(), "take_works_show_logoWatermark", "" + (AppConfig.isShowWatermark()));
                MobclickAgent.onEvent(getContext(), "take_works_saveOriginPicture", "" + (AppConfig.isSaveOriginPicture()));
                MobclickAgent.onEvent(getContext(), "take_works_Camera_orientation", "" + cameraId);
                MobclickAgent.onEvent(getContext(), "take_works_Camera_ratio", "" + ratio);
                MobclickAgent.onEvent(getContext(), "take_works_watermark_posotion", currentItemType + "," + currentPosition);
            }
        }).start();
    }

    /**
     * 设置闪光灯
     */
    public void setFlash() {
        if (flashType == 0) {
            flashType = 1;
        } else if (flashType == 1) {
            flashType = 2;
        } else if (flashType == 2) {
            flashType = 0;
        }
        initFlash();
    }

    /**
     * Acts only on the open pipeline; with neither open it does nothing. In video mode, values 1
     * and 2 both set torch.
     */
    public void initFlash() {
        switch (flashType) {
            case 0: {
                if (cameraView != null) {
                    cameraView.setFlash(Flash.OFF);
                } else if (myGlSurfaceView != null) {
                    CameraManager.getInstance().setFlashOff();
                }
            }
            break;
            case 1: {
                if (cameraView != null) {
                    cameraView.setFlash(Flash.TORCH);
                } else if (myGlSurfaceView != null) {
                    CameraManager.getInstance().setFlashOn();
                }
            }
            break;
            case 2: {
                if (cameraView != null) {
                    cameraView.setFlash(Flash.TORCH);
                } else if (myGlSurfaceView != null) {
                    CameraManager.getInstance().setFlashTorch();
                }
            }
            break;
        }
    }

    /**
     * 切换比例
     */
    public void switchRadio() {
        if (ratio == 0) {
            ratio = 1;
        } else {
            ratio = 0;
        }
        if (cameraView != null) {
            closeVideo();
            openVideo();
            // The new overlay gets the watermark and the flash, as on a switch to video.
            setFrameAngle();
            initFlash();
        } else if (myGlSurfaceView != null) {
            CameraManager.getInstance().changeRatio(getActivity(), cameraId, ratio);
            cameraPreview();
        }
        PreferenceHelper.getInstance().putLong(KEY_CAMERA_RATIO, ratio);
        notifyRatio();
    }

    public boolean isCameraBack() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * 前后摄像头切换
     */
    public void cameraSwitch() {
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        if (cameraView != null) {
            cameraView.toggleFacing();
        } else if (myGlSurfaceView != null) {
            CameraManager.getInstance().switchCamera(getActivity(), cameraId, ratio);
            cameraPreview();
            myGlSurfaceView.autoFocus(-1, -1);
        }
        PreferenceHelper.getInstance().putLong(KEY_CAMERA_INDEX, cameraId);
    }

    /**
     * The preview is always screen-wide. Its height is width / 0.75 for 4:3 (1080 gives 1440) or
     * width / 0.5625 for 16:9 (1080 gives 1920).
     */
    public void notifyRatio() {
        int width = ScreenUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSufaceViewRel.getLayoutParams();
        layoutParams.width = width;

        RelativeLayout.LayoutParams bottomEmptyLayoutParams = (RelativeLayout.LayoutParams) bottomEmptyView.getLayoutParams();

        if (ratio == 0) {

            int length = ScreenUtil.getScreenHeight();
            // The status bar height is subtracted unless the device type excludes it from the
            // reported screen height.
            if (DeviceUtil.getDeviceType() != DeviceUtil.TYPE_STATUS_BAR_EXCLUDED) {
                length -= DensityUtil.getStatusBarHeight(getActivity());
            }
            layoutParams.height = (int) (width / 0.75);
            length -= layoutParams.height;
            // When 100 px or less is left, or less than the bottom bar takes, a fixed 5 px spacer is
            // used so the height never goes negative.
            if (length > 100) {
                // Half of what remains below the preview after the bottom bar becomes the spacer.
                // For example, 2340 - 80 - 1440 = 820 and, with a 300 px bar, (820 - 300) / 2 =
                // 260. Math.max keeps it at 5 or more.
                int emptyLength = (length - getResources().getDimensionPixelSize(R.dimen.camera_bottom_height)) / 2;
                bottomEmptyLayoutParams.height = Math.max(5, emptyLength);
            } else {
                bottomEmptyLayoutParams.height = 5;
            }

        } else {

            layoutParams.height = (int) (width / 0.5625);
            // 16:9 uses a fixed 220 px spacer, or 10 px on tall screens.
            bottomEmptyLayoutParams.height = 220;
            if (ScreenUtil.isTallScreen(getActivity())) {
                bottomEmptyLayoutParams.height = 10;
            }
        }

        mSufaceViewRel.setLayoutParams(layoutParams);
        bottomEmptyView.setLayoutParams(bottomEmptyLayoutParams);

        // The camera container is sized to match the preview exactly.
        RelativeLayout.LayoutParams layoutParamsRel = (RelativeLayout.LayoutParams) cameraContainRel.getLayoutParams();
        layoutParamsRel.width = layoutParams.width;
        layoutParamsRel.height = layoutParams.height;
        // If the preview is taller than the screen, the negative difference becomes the bottom
        // margin, pulling the container up. For example, 1920 - 2000 gives bottomMargin = -80. The same value
        // is published for watermark placement.
        if (layoutParams.height > ScreenUtil.getScreenHeight()) {
            int bottomMargin = ScreenUtil.getScreenHeight() - layoutParams.height;
            layoutParamsRel.bottomMargin = bottomMargin;
            waterMarkBottomMargin = bottomMargin;
        } else {
            waterMarkBottomMargin = 0;
        }
        cameraContainRel.setLayoutParams(layoutParamsRel);
    }

    /**
     * Returns null when the watermark setting is off or the fragment has no context. Otherwise the
     * bundled default watermark is decoded.
     */
    public Bitmap getDefaultWaterMark() {
        if (!AppConfig.isShowWatermark()) {
            return null;
        }
        if (getContext() != null && getContext().getResources() != null) {
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.watermark_default);
        }
        return null;
    }

    /**
     * Re-enables the shutter at once and stores a non-empty path as the last image. The UI update
     * is posted to the handler and skipped when the fragment or views are gone. The thumbnail
     * comes from the stored path, or a placeholder when none was ever stored.
     */
    public void showPicture(final String path) {
        isEnableClick = true;
        if (!TextUtils.isEmpty(path)) {
            PreferenceHelper.getInstance().putString(KEY_LASTIMG, path);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || album == null || coverRel == null || progressRel == null) {
                    return;
                }
                progressRel.setVisibility(View.GONE);
                coverRel.setVisibility(View.GONE);
                String lastImagePath = PreferenceHelper.getInstance().getString(KEY_LASTIMG);
                if (!TextUtils.isEmpty(lastImagePath)) {
                    Glide.with(mContext).load(new File(lastImagePath)).into(album);
                } else {
                    album.setImageResource(R.drawable.frame_gay);
                }
            }
        });
    }

    /**
     * The cover is hidden after ratioDelayTime, and the null check covers a view unbound by then.
     */
    private void showCoverRel() {
        if (coverRel != null) {
            coverRel.setVisibility(View.VISIBLE);
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverRel != null) {
                    coverRel.setVisibility(View.GONE);
                }
            }
        }, ratioDelayTime);
    }

    /**
     * Only an actual change re-applies the overlay rotation.
     */
    public void setOrientation(int angle) {
        if (this.angle != angle) {
            this.angle = angle;
            setFrameAngle();
        }
    }

    public void setTheme() {
        if (currentWaterMarkView != null) currentWaterMarkView.setTheme();
        if (currentVideoWaterMarkView != null) currentVideoWaterMarkView.setTheme();
    }

    public void setLocationData(String locationData) {
        if (currentWaterMarkView != null) currentWaterMarkView.setLocation(locationData);
        if (currentVideoWaterMarkView != null) currentVideoWaterMarkView.setLocation(locationData);
    }

    /**
     * The switch button icon is refreshed only while it is visible.
     */
    public void setData() {
        if (currentWaterMarkView != null) currentWaterMarkView.setData();
        if (currentVideoWaterMarkView != null) currentVideoWaterMarkView.setData();
        if (switchProjectBtn != null && switchProjectBtn.getVisibility() == View.VISIBLE) {
            setswitchProjectBtn();
        }
    }

    /**
     * (-1, -1) clears both watermarks. Otherwise two separate instances are built, one for each
     * overlay, because a view can only have one parent. The switch button appears only for
     * combinations WatermarkTypeUtils supports.
     */
    public void addWaterMarkView(int itemType, int position) {
        currentItemType = itemType;
        currentPosition = position;
        if (WatermarkTypeUtils.isSupportedCombination(itemType, position)) {
            switchProjectBtn.setVisibility(View.VISIBLE);
            setswitchProjectBtn();
        } else {
            switchProjectBtn.setVisibility(View.GONE);
        }
        if (itemType == -1 && position == -1) {
            currentWaterMarkView = null;
            currentVideoWaterMarkView = null;
        } else {
            currentWaterMarkView = WatermarkViewFactory.createView(getActivity(), itemType, position);
            currentVideoWaterMarkView = WatermarkViewFactory.createView(getActivity(), itemType, position);
        }
        setFrameAngle();
    }

    /**
     * Shows the add icon until the selection has enough items, then the switch icon.
     */
    public void setswitchProjectBtn() {
        if (!WatermarkTypeUtils.hasEnoughItems(currentItemType, currentPosition)) {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_add_new);
        } else {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_switch);
        }
    }

    public BaseWaterMarkView currentWaterMarkView;
    public BaseWaterMarkView currentVideoWaterMarkView;

    /**
     * With no watermark, the photo frame is hidden and the video overlay emptied. Otherwise the
     * watermark is re-attached and rotated by 360 - angle, then snapped left for 90, right for 270
     * and to the origin otherwise. The video overlay gets the same rotation and a logo chosen by
     * locale and rotation.
     */
    private void setFrameAngle() {
        if (mFrameLayout != null) {
            if (currentWaterMarkView == null) {
                mFrameLayout.setVisibility(View.INVISIBLE);
                // The video overlay lets go of the old watermark too.
                if (videoMyFrameLayout != null) {
                    videoMyFrameLayout.removeAllViews();
                }
            } else {
                int rotation = 360 - angle;
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(currentWaterMarkView);
                mFrameLayout.setRotation(rotation);
                if (rotation == 90) {
                    mFrameLayout.snapToLeft();
                } else if (rotation == 270) {
                    mFrameLayout.snapToRight();
                } else {
                    mFrameLayout.resetToOrigin();
                }
                if (videoMyFrameLayout != null && currentVideoWaterMarkView != null) {
                    videoMyFrameLayout.removeAllViews();
                    videoMyFrameLayout.addView(currentVideoWaterMarkView);
                    videoMyFrameLayout.setRotation(rotation);
                    videoLogo.setVisibility(View.GONE);
                    videoLogo90.setVisibility(View.GONE);
                    videoLogo270.setVisibility(View.GONE);
                    if (DeviceLocaleUtils.isChineseLocale()) {
                        videoLogo.setImageResource(R.drawable.watermark_default);
                        videoLogo90.setImageResource(R.drawable.watermark_default);
                        videoLogo270.setImageResource(R.drawable.watermark_default);
                    } else {
                        videoLogo.setImageResource(R.drawable.watermark_default_en);
                        videoLogo90.setImageResource(R.drawable.watermark_default_en);
                        videoLogo270.setImageResource(R.drawable.watermark_default_en);
                    }
                    if (AppConfig.isShowWatermark()) {
                        if (rotation == 90) {
                            videoLogo270.setVisibility(View.VISIBLE);
                        } else if (rotation == 270) {
                            videoLogo90.setVisibility(View.VISIBLE);
                        } else {
                            videoLogo.setVisibility(View.VISIBLE);
                        }
                    }
                    videoMyFrameLayout.invalidate();
                }
                mFrameLayout.invalidate();
                mSufaceViewRel.invalidate();
            }
        }
        // Refreshes the watermark content after any re-attach, including when only one pipeline
        // shows it.
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();
        }
        if (currentVideoWaterMarkView != null) {
            currentVideoWaterMarkView.setData();
        }
    }

    /**
     * The frame becomes visible only when asked and a watermark exists.
     */
    public void isVisibleFrame(boolean isVisible) {
        this.isVisibleFrame = isVisible;
        if (isVisibleFrame && currentWaterMarkView != null) {
            mFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }

    /**
     * The texture id is -1 until onSurfaceCreated runs on the GL thread.
     */
    private SurfaceTexture mSurface;
    private int mTextureID = -1;
    private CameraMatrix mCameraMatrix;
    private PointsMatrix mPointsMatrix;
    private final float[] mMVPMatrix = new float[16];
    private final float[] mProjMatrix = new float[16];
    private final float[] mVMatrix = new float[16];
    private final float[] mRotationMatrix = new float[16];

    /**
     * Runs on the GL thread. It creates the texture and the SurfaceTexture that receives camera
     * frames, builds the drawing helpers, and then starts the preview into that surface.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        mTextureID = GlTextureUtil.createTextureId();
        mSurface = new SurfaceTexture(mTextureID);
        mSurface.setOnFrameAvailableListener(this);
        mCameraMatrix = new CameraMatrix(mTextureID);
        mPointsMatrix = new PointsMatrix();
        cameraPreview();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // The near plane at 3 matches the eye at z = -3 set in onDrawFrame.
        Matrix.frustumM(mProjMatrix, 0, -1, 1, -1, 1, 3, 7);
        // 左右上下远近(left, right, bottom, top, near, far)
    }

    /**
     * Each pass clears the buffer, reads the SurfaceTexture's transform and draws the camera
     * texture. updateTexImage runs after drawing, so each pass draws the frame latched on the pass
     * before.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // 更新纹理
        float[] mtx = new float[16];
        mSurface.getTransformMatrix(mtx);
        mCameraMatrix.draw(mtx);
        // 设置相机位置，视图矩阵(eyeX eyeY eyeZ ATX ATY ATZ upX upY upZ)
        Matrix.setLookAtM(mVMatrix, 0, 0f, 0f, -3, 0f, 0f, 0f, 0f, 1f, 0f);
        // 计算变换矩阵
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);
        mSurface.updateTexImage();
    }

    /**
     * Registers this fragment for preview frames and starts the CameraManager preview into
     * mSurface. It is called again after every camera reopen, ratio change and switch.
     */
    public void cameraPreview() {
        CameraManager.getInstance().setPreviewCallback(this);
        CameraManager.getInstance().startPreview(mSurface);
    }

    /**
     * Time in milliseconds when the last photo was requested.
     */
    long takeTime;

}
