/*
 * Runs the camera screen. It stacks a camera fragment, a watermark picker and several editor
 * fragments in fixed containers, and shows one panel at a time by toggling container visibility.
 * The current watermark is a pair of item type and position: it is restored from preferences at
 * start, updated by setWaterMarkParams, and read by openEditorByType to choose an editor. Each
 * editor answers through a callback that hides its container, refreshes the fragments and passes
 * non-empty text to setLocationResult. Lifecycle methods resume, pause and destroy location
 * updates and the orientation listener, and the back key closes open panels in a fixed order
 * before leaving the screen.
 */
package com.android.project.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.AppConfig;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.request.RequestUtil;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.receiver.HomeWatcherReceiver;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.DialogEditFragment;
import com.android.project.ui.main.watermark.PoliceEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.dialog.EditSelectView;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.WatermarkTypeUtils;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ToastUtil;
import com.android.project.util.AppUtil;
import com.android.project.util.camera.ShutterSoundHelper;
import com.android.project.util.PhotoListUtil;
import com.android.project.util.MarketUtil;
import com.android.project.util.DeviceUtil;
import com.android.project.util.TaskExecutor;
import com.android.project.util.ActivityChecker;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.activity_main_container)
    FrameLayout container;

    @BindView(R.id.activity_main_waterMarkContainer)
    FrameLayout waterMarkContainer;
    @BindView(R.id.activity_main_switchPeojectContainer)
    FrameLayout switchPeojectContainer;
    @BindView(R.id.activity_main_locationContainer)
    FrameLayout locationContainer;
    @BindView(R.id.activity_main_buildEditContainer)
    FrameLayout buildEditContainer;
    @BindView(R.id.activity_main_policeEditContainer)
    FrameLayout policeEditContainer;
    @BindView(R.id.activity_main_commonEditContainer)
    FrameLayout commonEditContainer;
    @BindView(R.id.activity_main_dialogEditContainer)
    FrameLayout dialogEditContainer;

    @BindView(R.id.activity_main_moodZhuFuView)
    MoodZhuFuView moodZhuFuView;
    @BindView(R.id.activity_main_moodStickerView)
    MoodStickerView moodStickerView;
    @BindView(R.id.activity_main_editSelectView)
    public EditSelectView editSelectView;

    @BindView(R.id.item_camera_top_ratioRel)
    RelativeLayout ratioRel;
    @BindView(R.id.item_camera_top_ratioBtn)
    ImageView ratioBtn;
    @BindView(R.id.item_camera_top_delayTakeImg)
    ImageView delayTakeImg;
    @BindView(R.id.item_camera_top_setRedCircle)
    CircleImageView leftSetRedCircle;
    @BindView(R.id.item_camera_top_flashRel)
    RelativeLayout flashRel;
    @BindView(R.id.item_camera_top_flashImg)
    ImageView flashImg;
    @BindView(R.id.activity_main_privacy)
    RelativeLayout privacyRel;

    @BindView(R.id.view_privacy_text)
    TextView privacyText;                       //隐私政策段落内容

    /**
     * Created in initFragments and kept as fields so that editors, callbacks and key handling can
     * call the fragments directly. They are null until initViewsAndEvents has run.
     */
    public CameraFragment cameraFragment;
    public WaterMarkFragment waterMarkFragment;

    public LocationFragment locationFragment;
    public BuildEditFragment buildEditFragment;
    public PoliceEditFragment policeEditFragment;
    public CommonEditFragment commonEditFragment;
    public DialogEditFragment dialogEditFragment;
    public SwitchProjectFragment switchProjectFragment;

    /**
     * Parallel arrays indexed by cameraFragment.delayTakeType, so both must keep the same length;
     * they are filled in initSettings.
     */
    private String[] replayLabels;
    private int[] replayIconResIds;

    private DeviceOrientationListener orientationListener;

    /**
     * Together these two values select the current watermark. Both default to 0 when preferences
     * hold nothing, and openEditorByType, setWaterMarkVisible and the editors read them.
     */
    private int watermarkItemType = 0;
    private int watermarkPosition = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sets full-screen mode as a side effect before handing the layout id back to the base class.
     */
    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarStyle();
        // Location updates start here, before initFragments registers the callback that refreshes
        // the fragments on each change.
        LocationManager2.getInstance().start();

        initFragments();
        initSettings();

        checkVersion();
        initBackgroundTasks();
    }


    private void initBackgroundTasks() {
        // 在后台进行这些耗时的操作
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the photo list and album are loaded without
                // blocking the UI during startup.
                PhotoListUtil.update(FileUtil.getFiles(FileUtil.getPhotoDir()));

                AlbumRepository.load();
            }
        });
    }

    private void initFragments() {
        ShutterSoundHelper.init(this);
        DeviceUtil.init(this);
        // Each fragment gets its own transaction. commit() is asynchronous, so the fragments are
        // not yet attached when this method returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        cameraFragment = new CameraFragment();
        transaction.add(R.id.activity_main_container, cameraFragment).commit();
        cameraFragment.initData();

        transaction = getSupportFragmentManager().beginTransaction();
        waterMarkFragment = new WaterMarkFragment();
        transaction.add(R.id.activity_main_waterMarkContainer, waterMarkFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        locationFragment = new LocationFragment();
        transaction.add(R.id.activity_main_locationContainer, locationFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        buildEditFragment = new BuildEditFragment();
        transaction.add(R.id.activity_main_buildEditContainer, buildEditFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        policeEditFragment = new PoliceEditFragment();
        transaction.add(R.id.activity_main_policeEditContainer, policeEditFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        commonEditFragment = new CommonEditFragment();
        transaction.add(R.id.activity_main_commonEditContainer, commonEditFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        dialogEditFragment = new DialogEditFragment();
        transaction.add(R.id.activity_main_dialogEditContainer, dialogEditFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        switchProjectFragment = new SwitchProjectFragment();
        transaction.add(R.id.activity_main_switchPeojectContainer, switchProjectFragment).commit();

        orientationListener = new DeviceOrientationListener(this);

        // Every location change refreshes the watermark, camera and location fragments together
        // through refreshAll.
        LocationManager2.getInstance().addCallback(new LocationManager2.LocationCallback() {
            @Override
            public void onLocationChanged() {
                refreshAll();
            }
        });

        DateFormatUtils.init();
    }

    //延时拍摄选项与水印设置
    private void initSettings() {
        // Four delay options at indexes 0 to 3: a label like "5s" and its icon share the same
        // index.
        replayIconResIds = new int[]{R.drawable.icon_replay_0, R.drawable.icon_replay_3, R.drawable.icon_replay_5, R.drawable.icon_replay_10};
        replayLabels = new String[]{"0s", "3s", "5s", "10s"};

        // Analytics errors are swallowed so they cannot stop the rest of the screen setup.
        try {
            MobclickAgent.onEvent(this, "camera_page", "MainActivity");
            MobclickAgent.onEvent(this, "version_name", AppUtil.getVersionName());
            MobclickAgent.onEvent(this, "phone_model", DeviceInfoUtil.getPhoneModel());
        }catch (Exception e){}

        //取出水印设置
        watermarkItemType = (int) PreferenceHelper.getInstance().get("key_watermark_itemtype", watermarkItemType);
        // Stored values are cast to int. The fallback for each is the current field value, which
        // is 0 at this point.
        watermarkPosition = (int) PreferenceHelper.getInstance().get("key_watermark_position", watermarkPosition);
        // Deferred 500 ms on the handler, after the fragment transactions committed in
        // initFragments have had a chance to run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshWaterMarkLayout();
            }
        },500);
    }

    /**
     * Showing the picker preselects the stored watermark. The camera frame is hidden while the
     * picker is open and shown again when it closes.
     */
    public void setWaterMarkVisible(boolean visible) {
        if (visible) {
            waterMarkContainer.setVisibility(View.VISIBLE);
            waterMarkFragment.selectItem(watermarkItemType, watermarkPosition);
        }else {
            waterMarkContainer.setVisibility(View.GONE);
        }
        cameraFragment.isVisibleFrame(!visible);
    }

    /**
     * Only updates the fields and the camera preview. The values are not written back to
     * preferences here.
     */
    public void setWaterMarkParams(int type, int style) {
        //界面显示水印
        watermarkItemType = type;
        watermarkPosition = style;
        cameraFragment.addWaterMarkView(type, style);
    }

    public void openCurrentEditor() {
        openEditorByType(watermarkItemType, watermarkPosition);
    }

    /**
     * Dispatches on item type and then style. For example, type 3 with style 0 opens the dialog
     * editor, while type 3 with any other style opens the location picker with source 0. Type 4
     * opens the sticker picker only for style 1; every other type-4 style and any unknown type
     * show the "not editable" toast.
     */
    public void openEditorByType(int itemType, int style) {
        switch (itemType) {
            case 0:
                openEditorByStyle(style);
                break;
            case 1:
                openEditorBySubtype(itemType, style);
                break;
            case 2:
                showDialogEditor();
                break;
            case 3:
                if (style == 0){
                    this.showDialogEditor();
                }else{
                    this.showLocation(0);
                }
                break;
            case 4:
                if (style == 1) {
                    moodStickerView.setVisible(new MoodStickerView.OnMoodStickerSelectedListener() {
                        @Override
                        public void onMoodStickerSelected(int type, int style) {
                            refreshAll();
                        }
                    });
                }else {
                    ToastUtil.showToast(getString(R.string.Not_editable));
                }
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
                break;
        }
    }

    /**
     * Type-0 styles: 1 opens the build editor, 4 opens the dialog editor, and 0, 2, 3 and 5 to 11
     * open the common editor. Any other style, such as 12, shows the toast.
     */
    private void openEditorByStyle(int style) {
        switch (style) {
            case 1:
                this.showBuildEditor(false);
                break;
            case 4:
                this.showDialogEditor();
                break;
            case 6:
            case 7:
            case 0:
            case 2:
            case 3:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
                this.showCommonEditor();
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
        }
    }

    /**
     * Type-1 styles: 0, 3 and 6 open the common editor, 1 and 2 open the build editor, and 4 and 5
     * open the police editor directly in its container.
     */
    private void openEditorBySubtype(int itemType, int style) {
        switch (style) {
            case 0:
            case 6:
                this.showCommonEditor();
                break;
            case 1:
                this.showBuildEditor(false);
                break;
            case 2:
                this.showBuildEditor(false);
                break;
            case 3:
                this.showCommonEditor();
                break;
            case 4:
            case 5:
                policeEditContainer.setVisibility(View.VISIBLE);
                // The police editor uses the stored type and position, not the parameters. Its
                // confirm callback follows the same close, refresh and forward sequence as the
                // other editors.
                policeEditFragment.setSizeAndCallback(watermarkItemType, watermarkPosition, new PoliceEditFragment.ContentCallback() {
                    @Override
                    public void onConfirm(String content) {
                        policeEditContainer.setVisibility(View.GONE);
                        refreshAll();
                        refreshWaterMark();
                        if (!TextUtils.isEmpty(content)) {
                            setLocationResult(content, 0);
                        }
                    }
                });
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
        }
    }

    public void showDialogEditor() {
        dialogEditContainer.setVisibility(View.VISIBLE);
        // The callback hides the dialog container before refreshing. Non-empty text goes to
        // setLocationResult with source 0, which updates the camera and watermark.
        dialogEditFragment.show(watermarkItemType, watermarkPosition, new DialogEditFragment.ResultCallback() {
            @Override
            public void onResult(String content) {
                dialogEditContainer.setVisibility(View.GONE);
                refreshAll();
                refreshWaterMark();
                if (!TextUtils.isEmpty(content)) {
                    setLocationResult(content, 0);
                }
            }
        });
    }

    public void showBuildEditor(boolean saveAsNew) {
        buildEditContainer.setVisibility(View.VISIBLE);
        // saveAsNew must be set before setup so the fragment sees it for this session.
        // toggleSwitchProject passes true and openEditorByType passes false.
        buildEditFragment.saveAsNew = saveAsNew;
        // The build editor receives a single type resolved from the stored pair, not the raw item
        // type and position.
        int type = WatermarkTypeUtils.resolveItemType(watermarkItemType, watermarkPosition);
        buildEditFragment.setup(type, new BuildEditFragment.WatermarkTextListener() {
            @Override
            public void onWatermarkTextChanged(String text) {
                buildEditContainer.setVisibility(View.GONE);
                refreshAll();
                refreshWaterMark();
                if (!TextUtils.isEmpty(text)) {
                    setLocationResult(text, 0);
                }
            }
        });

    }

    /**
     * Same pattern as showDialogEditor: hide, refresh both themes, then forward a non-empty
     * address with source 0.
     */
    public void showCommonEditor() {
        commonEditContainer.setVisibility(View.VISIBLE);
        commonEditFragment.show(watermarkItemType, watermarkPosition, new CommonEditFragment.ResultCallback() {
            @Override
            public void onResult(String address) {
                commonEditContainer.setVisibility(View.GONE);
                refreshAll();
                refreshWaterMark();
                if (!TextUtils.isEmpty(address)) {
                    setLocationResult(address, 0);
                }
            }
        });
    }

    private void refreshWaterMark() {
        waterMarkFragment.applyTheme();
        cameraFragment.setTheme();
    }

    /**
     * The source code tells the location fragment which caller it serves. setLocationResult uses
     * the same codes, 0 to 4, to route the chosen address.
     */
    public void showLocation(int source) {
        locationContainer.setVisibility(View.VISIBLE);
        locationFragment.onSourceChanged(source);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocationManager2.getInstance().resume();
        // Enabled only when the device can report orientation. onPause checks the same condition,
        // so enable and disable stay paired.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        updateRatioIcon(false);
        // The photo list is re-read on every resume, this time on the main thread, so files added
        // while the screen was away are picked up.
        PhotoListUtil.update(FileUtil.getFiles(FileUtil.getPhotoDir()));
        updateFlashIcon();

        // Location is loaded into the watermark view before refreshAll so the redrawn watermarks
        // can show it.
        BaseWaterMarkView.loadLocation();
        refreshAll();
        // Registered on each resume and unregistered in onPause, so the receiver is only active
        // while this screen is in front.
        HomeWatcherReceiver.register(this);
        ActivityChecker.check(this, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationManager2.getInstance().pause();
        if (orientationListener.canDetectOrientation()) {
            orientationListener.disable();
        }
        HomeWatcherReceiver.unregister(this);
    }

    @OnClick({R.id.item_camera_top_delayTakeRel, R.id.item_camera_top_flashRel, R.id.item_camera_top_ratioRel, R.id.item_camera_top_setRel, R.id.item_camera_top_CameraSwitchRel})
    public void onClick(View view) {
        // The switch and flash cases refresh the flash icon afterwards, because the flash state or
        // its visibility depends on the camera state that was just changed.
        switch (view.getId()) {
            case R.id.item_camera_top_CameraSwitchRel:  // 摄像头切换
                cameraFragment.cameraSwitch();
                updateFlashIcon();
                MobclickAgent.onEvent(this, "main_click", "main_cameraSwitch_click");
                break;
            case R.id.item_camera_top_delayTakeRel:     // 延时拍摄
                cycleDelayTakeType();
                break;
            case R.id.item_camera_top_flashRel:         // 闪光灯
                cameraFragment.setFlash();
                updateFlashIcon();
                MobclickAgent.onEvent(this, "main_click", "main_flash_click");
                break;
            case R.id.item_camera_top_ratioRel:         // 画幅比例
                // Order matters: the camera changes ratio first, then the icon reads
                // CameraFragment.ratio, and then the watermark layout adapts to the new frame.
                cameraFragment.switchRadio();
                updateRatioIcon(false);
                waterMarkFragment.updateLayout();
                MobclickAgent.onEvent(this, "main_click", "main_ratio_click");
                break;
            case R.id.item_camera_top_setRel:           // 设置
                SetActivity.start(this);
                MobclickAgent.onEvent(this, "main_click", "main_set_click");
                break;
        }
    }

    /**
     * The null check covers calls made after the view fields are cleared by the binding's unbind.
     */
    public void updateFlashIcon() {
        if (flashRel == null || flashImg == null) {
            return;
        }

        // Flash controls appear only for the back camera. flashType 0, 1 and 2 map to the off, on
        // and touch icons; any other value leaves the current icon unchanged.
        if (cameraFragment.isCameraBack()) {
            flashRel.setVisibility(View.VISIBLE);
            switch (cameraFragment.flashType) {
                case 0:
                    flashImg.setImageResource(R.drawable.icon_flash_off);
                    break;
                case 1:
                    flashImg.setImageResource(R.drawable.icon_flash_on);
                    break;
                case 2:
                    flashImg.setImageResource(R.drawable.icon_flash_touch);
                    break;
            }
        } else {
            flashRel.setVisibility(View.GONE);
        }
    }

    /**
     * Steps the delay index through 0, 1, 2, 3 and back to 0, and any other value also resets to
     * 0. For example, 3 becomes 0, which sets icon_replay_0 and shows the toast "0s".
     */
    private void cycleDelayTakeType() {
        //自动循环delayTakeType
        if (cameraFragment.delayTakeType == 0) {
            cameraFragment.delayTakeType = 1;
        } else if (cameraFragment.delayTakeType == 1) {
            cameraFragment.delayTakeType = 2;
        } else if (cameraFragment.delayTakeType == 2) {
            cameraFragment.delayTakeType = 3;
        } else {
            cameraFragment.delayTakeType = 0;
        }
        // Keeps the index inside the arrays, so the lookups below cannot go out of range.
        if (cameraFragment.delayTakeType >= replayIconResIds.length) {
            cameraFragment.delayTakeType = 0;
        }

        delayTakeImg.setImageResource(replayIconResIds[cameraFragment.delayTakeType]);
        ToastUtil.showToast(replayLabels[cameraFragment.delayTakeType]);
    }


    /**
     * Ratio 0 shows the 3x4 icon, and any other value shows the 9x16 icon.
     */
    public void updateRatioIcon(boolean hidden) {
        if (hidden) {
            ratioRel.setVisibility(View.GONE);
        } else {
            ratioRel.setVisibility(View.VISIBLE);
        }

        if (CameraFragment.ratio == 0) {
            ratioBtn.setImageResource(R.drawable.icon_ratio_3x4);
        } else {
            ratioBtn.setImageResource(R.drawable.icon_ratio_9x16);
        }
    }

    public void toggleSwitchProject(boolean visible) {
        if (visible){
            // With too few items for the stored watermark, the build editor opens in save-as-new
            // mode instead of the project list.
            if (!WatermarkTypeUtils.hasEnoughItems(watermarkItemType, watermarkPosition)){
                showBuildEditor(true);
            }else {
                switchPeojectContainer.setVisibility(View.VISIBLE);
                switchProjectFragment.loadProjects(watermarkItemType, watermarkPosition);
            }
        }else{
            // Closing the list runs the same three refreshes as refreshAll, so the watermark,
            // camera and addresses reflect the project that was picked.
            switchPeojectContainer.setVisibility(View.GONE);
            waterMarkFragment.refreshWatermark();
            cameraFragment.setData();
            locationFragment.reloadAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocationManager2.getInstance().destroy();
        // The static location is cleared so that a later instance does not show a stale value
        // before onResume reloads it.
        BaseWaterMarkView.location = null;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this screen off the event bus, so subBusComming is not expected to
        // be called.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * Passes the stored pair to the watermark fragment. It runs once, 500 ms after setup.
     */
    private void refreshWaterMarkLayout() {
        waterMarkFragment.onWatermarkChanged(watermarkItemType, watermarkPosition);
    }

    public void refreshAll() {
        waterMarkFragment.refreshWatermark();
        cameraFragment.setData();
        locationFragment.reloadAddresses();
    }

    /**
     * The location container is hidden in every case. A null address means the user backed out and
     * triggers refreshAll. Source 0 updates the camera and watermark, 1 the dialog editor, 2 the
     * build editor, 3 the police editor and 4 the common editor; any other source with an address
     * only hides the panel.
     */
    public void setLocationResult(String address, int source) {
        locationContainer.setVisibility(View.GONE);

        if (address != null) {
            if (source == 0) {
                cameraFragment.setLocationData(address);
                waterMarkFragment.applyLocation(address);
            } else if (source == 1) {
                //dialogEditor
                dialogEditFragment.setContent(address);
            } else if (source == 2) {
                buildEditFragment.setWatermarkText(address);
            } else if (source == 3) {
                policeEditFragment.applyAddress(address);
            } else if (source == 4) {
                commonEditFragment.setAddress(address);
            }
        } else {
            refreshAll();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the topmost open panel in this order: project list, dialog editor, location,
        // build editor, common editor, then the watermark picker. Only when none is visible does
        // the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (switchPeojectContainer.getVisibility() == View.VISIBLE) {
                switchPeojectContainer.setVisibility(View.GONE);
                return true;
            } else if (dialogEditContainer.getVisibility() == View.VISIBLE) {
                dialogEditContainer.setVisibility(View.GONE);
                return true;
            } else if (locationContainer.getVisibility() == View.VISIBLE) {
                // A null address with source -1 takes the refreshAll path in setLocationResult.
                setLocationResult(null, -1);
                return true;
            } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditContainer.setVisibility(View.GONE);
                return true;
            } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
                commonEditContainer.setVisibility(View.GONE);
                return true;
            } else if (waterMarkContainer.getVisibility() == View.VISIBLE) {
                setWaterMarkVisible(false);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Both volume keys fire the shutter and are consumed, so the system volume does not
            // change.
            cameraFragment.clickCameraBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converts raw sensor degrees into one of 0, 90, 180 or 270 and pushes the result to the
     * camera fragment.
     */
    class DeviceOrientationListener extends OrientationEventListener {
        private int orientation = 0;

        public DeviceOrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int degrees) {
            // With the device lying flat the orientation is unknown, so the last one is kept.
            if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }

            // A window of ±10° around each right angle snaps to that angle. For example, 95 gives
            // 90, and 355 or 5 gives 0. A value between windows, such as 130, keeps the previous
            // orientation.
            if (degrees <= 350 && degrees >= 10) {
                if (degrees > 80 && degrees < 100) {
                    orientation = 90;
                } else if (degrees > 170 && degrees < 190) {
                    orientation = 180;
                } else if (degrees > 260 && degrees < 280) {
                    orientation = 270;
                }
            } else {
                orientation = 0;
            }

            // Sent on every known reading, even when the snapped value has not changed.
            cameraFragment.setOrientation(orientation);
        }
    }

    // 获取版本配置
    private void checkVersion() {
        if (!MarketUtil.shouldCheckVersion()){
            return ;
        }
        // The host comes from preferences, with a built-in default, and the fixed path is appended
        // to it.
        String url = PreferenceHelper.getInstance().get("key_version_host", "https://updates.example") + "/version/gjversion.txt";
        RequestUtil.request(url, null, VersionBean.class, new ResponseCallback() {
            @Override
            public void onComplete(Object result, int resultCode, String message) {
                // Only the upload flag is taken from the response. A null result leaves AppConfig
                // unchanged, and internal errors are only logged.
                if (result != null) {
                    VersionBean bean = (VersionBean) result;
                    AppConfig.isOssUpload = bean.isOssUpload;
                }
            }

            @Override
            public void onInternError(int code, String msg) {
                Log.e("version","onInternError: errorMessage == "+code+", "+msg);
            }
        });
    }

}
