package com.android.project.ui.Localalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.fragment.PictureEditFragment;
import com.android.project.ui.Localalbum.fragment.VideoEditFragment;
import com.android.project.ui.Localalbum.model.LocalMediaItem;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.DialogEditFragment;
import com.android.project.ui.main.watermark.PoliceEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.ui.main.watermark.util.WatermarkTypeUtils;
import com.android.project.ui.main.watermark.util.WatermarkViewFactory;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.util.AppConfig;
import com.android.project.util.DialogUtils;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Local media editing screen.
 * Adds a watermark to the selected picture or video and saves the result.
 */
public class LocalEditActivity extends BaseActivity {

    // ── View bindings ────────────────────────────────────────────────────────

    @BindView(R.id.activity_localedit_container)
    FrameLayout container;                       // top preview container (either picture or video fragment)

    @BindView(R.id.activity_localedit_frame0)
    public FrameLayout mFrameLayout;            // watermark preview overlay

    @BindView(R.id.activity_localedit_waterMarkContainer)
    FrameLayout waterMarkContainer;              // watermark controls container

    @BindView(R.id.activity_localedit_switchPeojectContainer)
    FrameLayout switchPeojectContainer;          // watermark switch controls container

    @BindView(R.id.activity_localedit_locationContainer)
    FrameLayout locationContainer;               // location overlay

    @BindView(R.id.activity_localedit_buildEditContainer)
    FrameLayout buildEditContainer;              // construction content editor overlay

    @BindView(R.id.activity_localedit_policeEditContainer)
    FrameLayout policeEditContainer;             // police content editor overlay

    @BindView(R.id.activity_localedit_commonEditContainer)
    FrameLayout commonEditContainer;             // common form overlay

    @BindView(R.id.activity_localedit_dialogEditContainer)
    FrameLayout dialogEditContainer;             // dialog editor overlay

    @BindView(R.id.activity_localedit_progressRel)
    RelativeLayout progressRel;

    @BindView(R.id.activity_localedit_bottomEmptyView)
    public View bottomEmptyView;

    @BindView(R.id.item_localedit_bottom_album)
    CircleImageView album;

    @BindView(R.id.activity_localedit_progressText)
    TextView progressText;

    @BindView(R.id.activity_localedit_switchProjectBtn)
    public Button switchProjectBtn;              // "switch watermark project" quick button

    @BindView(R.id.activity_localedit_moodStickerView)
    MoodStickerView moodStickerView;

    @BindView(R.id.activity_localedit_moodZhuFuView)
    MoodZhuFuView moodZhuFuView;

    PictureEditFragment pictureFragment; // image editing fragment
    VideoEditFragment videoFragment;     // video editing fragment
    WaterMarkFragment waterMarkFragment; // watermark parameter fragment
    LocationFragment locationFragment;   // location fragment
    BuildEditFragment buildEditFragment; // construction template editing fragment
    PoliceEditFragment policeEditFragment; // police template editing fragment
    CommonEditFragment commonEditFragment; // common template editing fragment
    DialogEditFragment dialogEditFragment; // dialog editing fragment
    SwitchProjectFragment switchProjectFragment; // watermark switch list fragment

    private boolean isVideo;             // whether editing video; false means image
    public boolean previewVisible = true;

    // intent arguments
    private int position;
    /**
     * Static, so the launching screen must fill this list before calling launch; it outlives the
     * activity and is read, never copied, by the picture fragment.
     */
    public static ArrayList<LocalMediaItem> selectedItems;

    // default watermark parameters
    private int watermarkType = 0;            // watermark type
    private int watermarkPosition = 2;        // watermark position

    public BaseWaterMarkView waterMarkView;
    public int thumbSize = 56;
    private int styleCycleIndex = 0;    // cycles through preset watermark type/position pairs
    private LocationManager2.LocationCallback locationCallback;

    public static void launch(Activity activity, int position, boolean isVideo) {
        Intent intent = new Intent(activity, LocalEditActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("isVideo", isVideo);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Full screen must be set before the base class inflates the layout returned here.
        setFullScreen();
        return R.layout.activity_localedit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        position = getIntent().getIntExtra("position", 0);

        setupFragments();
        restoreSettings();
    }

    /**
     * Add the business fragments by code.
     */
    private void setupFragments() {
        MobclickAgent.onEvent(this, "camera_page", "LocalEditActivity");

        //add fragment to top
        FragmentTransaction containerTransaction = getSupportFragmentManager().beginTransaction();
        if (isVideo) {
            progressText.setVisibility(View.VISIBLE);
            videoFragment = new VideoEditFragment();
            containerTransaction.add(R.id.activity_localedit_container, videoFragment).commit();
        } else {
            progressText.setVisibility(View.GONE);
            pictureFragment = new PictureEditFragment();
            containerTransaction.add(R.id.activity_localedit_container, pictureFragment).commit();
        }


        FragmentTransaction waterMarkTransaction = getSupportFragmentManager().beginTransaction();
        waterMarkFragment = new WaterMarkFragment();
        waterMarkTransaction.add(R.id.activity_localedit_waterMarkContainer, waterMarkFragment).commit();

        FragmentTransaction locationTransaction = getSupportFragmentManager().beginTransaction();
        locationFragment = new LocationFragment();
        locationTransaction.add(R.id.activity_localedit_locationContainer, locationFragment).commit();

        FragmentTransaction buildEditTransaction = getSupportFragmentManager().beginTransaction();
        buildEditFragment = new BuildEditFragment();
        buildEditTransaction.add(R.id.activity_localedit_buildEditContainer, buildEditFragment).commit();

        FragmentTransaction policeEditTransaction = getSupportFragmentManager().beginTransaction();
        policeEditFragment = new PoliceEditFragment();
        policeEditTransaction.add(R.id.activity_localedit_policeEditContainer, policeEditFragment).commit();

        FragmentTransaction commonEditTransaction = getSupportFragmentManager().beginTransaction();
        commonEditFragment = new CommonEditFragment();
        commonEditTransaction.add(R.id.activity_localedit_commonEditContainer, commonEditFragment).commit();

        FragmentTransaction dialogEditTransaction = getSupportFragmentManager().beginTransaction();
        dialogEditFragment = new DialogEditFragment();
        dialogEditTransaction.add(R.id.activity_localedit_dialogEditContainer, dialogEditFragment).commit();

        FragmentTransaction switchProjectTransaction = getSupportFragmentManager().beginTransaction();
        switchProjectFragment = new SwitchProjectFragment();
        switchProjectTransaction.add(R.id.activity_localedit_switchPeojectContainer, switchProjectFragment).commit();

        // The callback refreshes watermark and address views on each location update; it is added
        // on every create and removed in onDestroy.
        locationCallback = new LocationManager2.LocationCallback() {
            @Override
            public void onLocationChanged() {
                refreshViews();
            }
        };
        LocationManager2.getInstance().addCallback(locationCallback);
    }

    /**
     * Restore the previous watermark settings and load the selected picture or video.
     */
    private void restoreSettings() {
        // Saved values override the field defaults (type 0, position 2); the defaults are used
        // only when no preference exists yet. The stored number is narrowed to int.
        watermarkType = (int) PreferenceHelper.getInstance().get("key_watermark_itemtype", watermarkType);
        watermarkPosition = (int) PreferenceHelper.getInstance().get("key_watermark_position", watermarkPosition);

        // set item
        if (isVideo) {
            setupVideoItem();
        } else {
            setupPictureItem();
        }

        // load the selected item on start
        if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.size() > position) {
            // Runs only when position indexes selectedItems; an empty, null or too-short list
            // skips the initial refresh or select, so the preview stays empty instead of throwing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVideo) {
                        videoFragment.refresh();
                    } else {
                        pictureFragment.selectItem(position);
                    }
                }
            }, 1000);
        }

        // set the watermark
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay gives the watermark fragment added in setupFragments time to
                // attach before onWatermarkChanged is called; this fires before the 1000 ms media
                // load, so the watermark exists when the picture or video is first shown.
                applyWaterMark();
            }
        }, 500);
    }

    /**
     * Pass the selected video to the video fragment.
     */
    private void setupVideoItem() {
        // The same bounds check as the delayed load: a null selectedItems (the screen recreated
        // after a process restart) or a position past its end leaves the video empty.
        if (selectedItems != null && selectedItems.size() > position) {
            LocalMediaItem item = selectedItems.get(position);
            videoFragment.videoPath = item.path;
        }
    }

    /**
     * Pass the selected picture to the image fragment.
     */
    private void setupPictureItem() {
        // The picture fragment gets the whole shared list plus an index, while the video fragment
        // gets a single path; later refreshes read pictureFragment.position back, so both must be
        // set here.
        pictureFragment.items = selectedItems;
        pictureFragment.position = position;
    }

    /**
     * Apply the current watermark type and position to the watermark fragment.
     */
    private void applyWaterMark() {
        waterMarkFragment.onWatermarkChanged(watermarkType, watermarkPosition);
    }

    @OnClick({R.id.item_localedit_bottom_recordButton, R.id.item_localedit_bottom_album,
        R.id.activity_localEdit_cancelImg, R.id.item_localedit_bottom_watermark, R.id.item_localedit_top_centerBtn,
        R.id.activity_localedit_switchProjectBtn, R.id.activity_localedit_frame0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_localedit_frame0:
                openEditor();
                switchProjectBtn.setVisibility(View.GONE);
                break;
            case R.id.activity_localEdit_cancelImg:
                finish();
                break;
            case R.id.item_localedit_top_centerBtn: // cycle through preset watermark styles
                cycleWaterMarkStyle();
                applyWaterMark();
                break;
            case R.id.item_localedit_bottom_recordButton: // save
                saveWork();
                break;
            case R.id.item_localedit_bottom_album:
                PreviewActivity.startPreview(LocalEditActivity.this);
                break;
            case R.id.activity_localedit_switchProjectBtn:
                toggleSwitchProject(true);
                switchProjectBtn.setVisibility(View.GONE);
                break;
            case R.id.item_localedit_bottom_watermark:
                toggleWaterMarkView(true);
                switchProjectBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Save the edited media.
     */
    private void saveWork() {
        // When custom file names are off, the save starts at once with a null name. Otherwise an
        // empty name confirmed in the dialog shows a toast and does not save, and cancelling does
        // nothing.
        if (!AppConfig.isCustomFileName()) { // no file name is required
            submitSave(null);
        } else { // require a file name
            DialogUtils.showFileNameDialog(LocalEditActivity.this, new DialogUtils.FileNameCallback() {

                @Override
                public void onResult(boolean confirmed, String fileName) {
                    if (confirmed) {
                        if (TextUtils.isEmpty(fileName)) {
                            ToastUtil.showToast("请输入作品文件名，或者到设置页面关闭自定义作品文件名");
                        } else {
                            submitSave(fileName);
                        }
                    }
                }
            });
        }
    }

    /**
     * Start saving the media with the current watermark.
     *
     * @param fileName file name
     */
    private void submitSave(String fileName) {
        // The overlay shown here is hidden again only by hideSaveProgress or by updateProgress with a
        // non-null dataSource; until then the back key is swallowed, so a save that never reports
        // keeps the screen locked.
        progressRel.setVisibility(View.VISIBLE);
        progressText.setText("0%");

        // Type 0 with position 6 is the one combination treated as "no watermark"; the flag is
        // passed on so the fragment can skip compositing, even when a watermark bitmap is also
        // passed.
        boolean isNoWatermark = watermarkType == 0 && watermarkPosition == 6;

        if (isVideo) {
            // A null waterMarkView, set when setWaterMark receives -1 and -1, saves without a
            // watermark bitmap.
            if (waterMarkView != null) {
                videoFragment.save(waterMarkView.getWaterMarkBitmap(), fileName, isNoWatermark);
            } else {
                videoFragment.save(null, fileName, isNoWatermark);
            }
        } else {
            if (waterMarkView != null) {
                pictureFragment.save(waterMarkView.getWaterMarkBitmap(), fileName, isNoWatermark);
            } else {
                pictureFragment.save(null, fileName, isNoWatermark);
            }
        }

        reportSaveEvents();
    }

    /**
     * Report save analytics events.
     */
    private void reportSaveEvents() {
        if (isVideo) {
            MobclickAgent.onEvent(this, "take_worksLocal_click", "take_video");
        } else {
            MobclickAgent.onEvent(this, "take_worksLocal_click", "take_picture");
        }

        // report the watermark
        MobclickAgent.onEvent(this, "take_works_show_logoWatermark", "" + AppConfig.isShowWatermark());
        MobclickAgent.onEvent(this, "take_works_watermark_posotion", watermarkType + "," + watermarkPosition);
    }

    /**
     * Hide the progress overlay and reload the album thumbnail.
     */
    public void hideSaveProgress() {
        progressRel.setVisibility(View.GONE);
        loadAlbumThumbnail();
    }

    /**
     * Update the save progress.
     *
     * @param dataSource output location, or null while saving is still in progress
     * @param progress   current progress
     */
    public void updateProgress(String dataSource, int progress) {
        // A null dataSource means the save is still running and only the percentage changes; any
        // non-null value ends the save, whatever progress holds.
        if (dataSource == null) {
            progressText.setText(progress + "%");
        } else {
            progressRel.setVisibility(View.GONE);
            loadAlbumThumbnail();
        }
    }

    /**
     * Cycle through preset watermark type and position pairs.
     */
    private void cycleWaterMarkStyle() {
        // Three presets in a fixed order: (3,0), then (4,0), then (4,1), then back to (3,0). The
        // index is kept separately from watermarkType, so a style picked elsewhere does not move
        // the cycle.
        if (styleCycleIndex == 0) {
            watermarkType = 3;
            watermarkPosition = 0;
        } else if (styleCycleIndex == 1) {
            watermarkType = 4;
            watermarkPosition = 0;
        } else if (styleCycleIndex == 2) {
            watermarkType = 4;
            watermarkPosition = 1;
        }

        // increase the count
        styleCycleIndex++;

        // Wraps after index 2, so styleCycleIndex stays in 0..2 and one of the three branches
        // above always runs.
        if (styleCycleIndex > 2) {
            styleCycleIndex = 0;
        }
    }

    /**
     * Set the watermark after selecting a watermark.
     *
     * @param styleType     watermark type
     * @param stylePosition watermark position
     */
    public void setWaterMark(int styleType, int stylePosition) {
        this.watermarkType = styleType;
        this.watermarkPosition = stylePosition;

        // the combination is supported, so show switch/add
        if (WatermarkTypeUtils.isSupportedCombination(styleType, stylePosition)) {
            updateSwitchButton();
            updateSwitchButtonIcon();
        } else { // unsupported combination, so hide the button
            switchProjectBtn.setVisibility(View.GONE);
        }

        // create the watermark view
        if (styleType == -1 && stylePosition == -1) {
            this.waterMarkView = null;
        } else {
            this.waterMarkView = WatermarkViewFactory.createView(LocalEditActivity.this, styleType, stylePosition);
        }

        updatePreviewView();
    }

    /**
     * Update the button for switching/adding the watermark project.
     */
    private void updateSwitchButton() {
        // While either the watermark panel or the switch panel is visible, the button stays hidden
        // even for a supported combination, so it never overlaps those panels.
        if (waterMarkContainer.getVisibility() == View.VISIBLE || switchPeojectContainer.getVisibility() == View.VISIBLE) {
            switchProjectBtn.setVisibility(View.GONE);
            return;
        }

        // Only turns the button on; an unsupported combination leaves the current visibility as it
        // is, and setWaterMark hides it separately.
        if (WatermarkTypeUtils.isSupportedCombination(watermarkType, watermarkPosition)) {
            switchProjectBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Open the project switching window.
     *
     * @param isShow whether to show the switching window
     */
    public void toggleSwitchProject(boolean isShow) {
        if (isShow) { // check whether we have enough watermark options and jump to the edit window if not
            // With too few saved items for this watermark, the switch list is skipped and the
            // build editor opens in save-as-new mode, so the user adds an item first.
            if (!WatermarkTypeUtils.hasEnoughItems(watermarkType, watermarkPosition)) {
                showBuildEditor(true);
            } else {
                switchPeojectContainer.setVisibility(View.VISIBLE);
                switchProjectFragment.loadProjects(watermarkType, watermarkPosition);
            }
        } else {
            switchPeojectContainer.setVisibility(View.GONE);
            // update the button state
            updateSwitchButton();
            // refresh the watermark
            refreshViews();

            // The 300 ms delay lets the hidden switch panel and refreshed views settle before the
            // media is re-selected; pictureFragment.position is reused so the same picture stays
            // shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVideo) {
                        videoFragment.refresh();
                    } else {
                        pictureFragment.selectItem(pictureFragment.position);
                    }
                }
            }, 300);
        }
    }

    /**
     * Open the edit function according to the watermark type and position.
     */
    public void openEditor() {
        openEditorByType(watermarkType, watermarkPosition);
    }

    /**
     * Open the edit function according to the watermark type and position.
     *
     * @param watermarkType     watermark type
     * @param watermarkPosition watermark position
     */
    public void openEditorByType(int watermarkType, int watermarkPosition) {
        // Dispatch by type, then by position. Type 1 goes to openEditorBySubtype; type 3 position
        // 0 and all of type 2 share the dialog editor; type 3 otherwise opens location with source
        // 0. Type 4 is editable only at position 1, and unknown types show "Not editable".
        switch (watermarkType) {
            case 0:
                openTypeEditor(watermarkPosition);
                break;
            case 1:
                openEditorBySubtype(watermarkType, watermarkPosition);
                break;
            case 2:
                showDialogEditor();
                break;
            case 3:
                if (watermarkPosition == 0) {
                    showDialogEditor();
                } else {
                    showLocationEditor(0);
                }
                break;
            case 4:
                if (watermarkPosition == 1) {
                    moodStickerView.setVisible(new MoodStickerView.OnMoodStickerSelectedListener() {

                        @Override
                        public void onMoodStickerSelected(int type, int size) {
                            refreshViews();
                        }
                    });
                } else {
                    ToastUtil.showToast(getString(R.string.Not_editable));
                }
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
                break;
        }
    }

    /**
     * Open the editor for watermark type 0 based on the position.
     *
     * @param watermarkPosition watermark position
     */
    private void openTypeEditor(int watermarkPosition) {
        // For type 0, position 1 opens the build editor, 4 the dialog editor, and the other listed
        // positions the common form. Positions outside 0..11 show "Not editable".
        switch (watermarkPosition) {
            case 0:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                showCommonEditor();
                break;
            case 1:
                showBuildEditor(false);
                break;
            case 4:
                showDialogEditor();
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
                break;
        }
    }

    /**
     * Open the editor for watermark type 1 based on the position.
     *
     * @param watermarkType     watermark type
     * @param watermarkPosition watermark position
     */
    private void openEditorBySubtype(int watermarkType, int watermarkPosition) {
        switch (watermarkPosition) {
            case 0:
            case 6:
                showCommonEditor();
                break;
            case 1:
                showBuildEditor(false);
                break;
            case 2:
                showBuildEditor(false);
                break;
            case 3:
                showCommonEditor();
                break;
            case 4:
            case 5:
                // Positions 4 and 5 of type 1 use the police editor. The callback reads the
                // fields, not the parameters, though openEditor passes the same values.
                policeEditContainer.setVisibility(View.VISIBLE);
                policeEditFragment.setSizeAndCallback(this.watermarkType, this.watermarkPosition, new PoliceEditFragment.ContentCallback() {
                    @Override
                    public void onConfirm(String address) {
                        policeEditContainer.setVisibility(View.GONE);
                        refreshViews();
                        refreshWaterMark();

                        // An empty result only refreshes; a non-empty one is applied as type 0,
                        // which sets the location text on both the preview view and the watermark
                        // fragment.
                        if (!TextUtils.isEmpty(address)) {
                            applyEditResult(address, 0);
                        }
                    }
                });
                break;
            default:
                ToastUtil.showToast(getString(R.string.Not_editable));
                break;
        }
    }

    /**
     * Show the dialog editor.
     */
    public void showDialogEditor() {
        dialogEditContainer.setVisibility(View.VISIBLE);
        dialogEditFragment.show(watermarkType, watermarkPosition, new DialogEditFragment.ResultCallback() {

            @Override
            public void onResult(String content) {
                dialogEditContainer.setVisibility(View.GONE);
                refreshViews();
                refreshWaterMark();

                if (!TextUtils.isEmpty(content)) {
                    applyEditResult(content, 0);
                }
            }
        });
    }

    /**
     * Show the common editor.
     */
    public void showCommonEditor() {
        commonEditContainer.setVisibility(View.VISIBLE);
        commonEditFragment.show(watermarkType, watermarkPosition, new CommonEditFragment.ResultCallback() {

            @Override
            public void onResult(String content) {
                commonEditContainer.setVisibility(View.GONE);
                refreshViews();
                refreshWaterMark();

                if (!TextUtils.isEmpty(content)) {
                    applyEditResult(content, 0);
                }
            }
        });
    }

    /**
     * Show the location overlay.
     *
     * @param source value passed to the location fragment
     */
    public void showLocationEditor(int source) {
        locationContainer.setVisibility(View.VISIBLE);
        locationFragment.onSourceChanged(source);
    }

    /**
     * Edit parameters of the building watermark template.
     *
     * @param saveAsNew save as a new project
     */
    public void showBuildEditor(boolean saveAsNew) {
        buildEditContainer.setVisibility(View.VISIBLE);
        buildEditFragment.saveAsNew = saveAsNew;

        int itemType = WatermarkTypeUtils.resolveItemType(watermarkType, watermarkPosition);
        buildEditFragment.setup(itemType, new BuildEditFragment.WatermarkTextListener() {

            @Override
            public void onWatermarkTextChanged(String content) {
                buildEditContainer.setVisibility(View.GONE);
                updateSwitchButton();
                refreshViews();
                refreshWaterMark();

                if (!TextUtils.isEmpty(content)) {
                    applyEditResult(content, 0);
                }
            }
        });
    }

    /**
     * Update the watermark style.
     */
    private void refreshWaterMark() {
        waterMarkFragment.applyTheme();

        if (waterMarkView != null) {
            waterMarkView.setTheme();
        }
    }

    /**
     * Show or hide the watermark editing area.
     *
     * @param isShow whether to show the watermark editing area
     */
    public void toggleWaterMarkView(boolean isShow) {
        if (isShow) {
            waterMarkContainer.setVisibility(View.VISIBLE);
        } else {
            waterMarkContainer.setVisibility(View.GONE);
            // update the button state
            updateSwitchButton();
        }

        // Opening the watermark panel hides the preview overlay and closing it shows it again; the
        // media is then refreshed so the preview underneath redraws.
        setPreviewVisible(!isShow);

        // refresh the preview
        if (isVideo) {
            videoFragment.refresh();
        } else {
            pictureFragment.selectItem(pictureFragment.position);
        }
    }

    /**
     * Apply an edit result to the matching editor.
     *
     * @param content content text
     * @param type    edit type
     */
    public void applyEditResult(String content, int type) {
        // The location overlay is always closed first, so this also serves as the back-key exit
        // from location with a null content.
        locationContainer.setVisibility(View.GONE);

        // A null content only refreshes views; a type outside 0..4 with non-null content does
        // nothing beyond closing the location overlay.
        if (content != null) {
            if (type == 0) {
                applyLocation(content);
                waterMarkFragment.applyLocation(content);
            } else if (type == 1) {
                dialogEditFragment.setContent(content);
            } else if (type == 2) {
                buildEditFragment.setWatermarkText(content);
            } else if (type == 3) {
                policeEditFragment.applyAddress(content);
            } else if (type == 4) {
                commonEditFragment.setAddress(content);
            }
        } else { // no result, so refresh the views
            refreshViews();
        }
    }

    /**
     * Refresh the watermark and location views.
     */
    public void refreshViews() {
        waterMarkFragment.refreshWatermark();
        locationFragment.reloadAddresses();

        if (waterMarkView != null) {
            waterMarkView.setData();
        }

        // The icon is updated only while the button is visible; switchProjectBtn is checked for
        // null because location callbacks can call this outside the bound view lifetime.
        if (switchProjectBtn != null && switchProjectBtn.getVisibility() == View.VISIBLE) {
            updateSwitchButtonIcon();
        }
    }

    /**
     * Watermark settings have changed and the preview window needs to be added dynamically.
     */
    private void updatePreviewView() {
        if (waterMarkView == null) { // no watermark view
            mFrameLayout.setVisibility(View.INVISIBLE);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);

            // first remove a view to avoid repeated additions
            mFrameLayout.removeAllViews();

            // then add a view
            mFrameLayout.addView(waterMarkView);

            // trigger to update the view
            waterMarkView.setData();
        }
    }

    /**
     * Determine whether to show the preview.
     *
     * @param visible whether the watermark preview should be shown
     */
    public void setPreviewVisible(boolean visible) {
        previewVisible = visible;
        // A visible request still hides the overlay when there is no watermark view, so an empty
        // frame is never shown.
        if (visible && waterMarkView != null) {
            mFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Update the button icon and state.
     */
    public void updateSwitchButtonIcon() {
        // The switch icon is shown when enough items exist, otherwise the add icon, matching what
        // toggleSwitchProject opens.
        if (WatermarkTypeUtils.hasEnoughItems(watermarkType, watermarkPosition)) {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_switch);
        } else {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_add_new);
        }
    }

    /**
     * Update the location address.
     *
     * @param address address shown on the watermark
     */
    public void applyLocation(String address) {
        if (waterMarkView != null) {
            waterMarkView.setLocation(address);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager2.getInstance().resume();
        loadAlbumThumbnail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationManager2.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager2.getInstance().removeCallback(locationCallback);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void subBusComming(EventCenter event) {
    }

    /**
     * Load the last saved image into the album button.
     */
    private void loadAlbumThumbnail() {
        // Album is bound by view injection and may be unset if this runs before binding or after
        // teardown.
        if (album == null) {
            return;
        }

        String lastImagePath = PreferenceHelper.getInstance().getString("key_lastimg");
        // The last saved image path comes from preferences; with none stored, a gray placeholder
        // is shown.
        if (!TextUtils.isEmpty(lastImagePath)) {
            Glide.with(this).load(new File(lastImagePath)).into(album);
        } else {
            album.setImageResource(R.drawable.icon_circle_shape_gray);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the topmost panel in this fixed order, one per press: switch list,
                // dialog, common form, location (through applyEditResult), build editor, then the
                // watermark panel. The police editor is not checked, so back closes the screen
                // while it is open.
                if (switchPeojectContainer.getVisibility() == View.VISIBLE) {
                    switchPeojectContainer.setVisibility(View.GONE);
                    return true;
                }
                if (dialogEditContainer.getVisibility() == View.VISIBLE) {
                    dialogEditContainer.setVisibility(View.GONE);
                    return true;
                }

                if (commonEditContainer.getVisibility() == View.VISIBLE) {
                    commonEditContainer.setVisibility(View.GONE);
                    return true;
                }

                if (locationContainer.getVisibility() == View.VISIBLE) {
                    applyEditResult(null, -1);
                    return true;
                }

                if (buildEditContainer.getVisibility() == View.VISIBLE) {
                    buildEditContainer.setVisibility(View.GONE);
                    return true;
                }

                if (waterMarkContainer.getVisibility() == View.VISIBLE) {
                    toggleWaterMarkView(false);
                    return true;
                }

                // Back is ignored while a save is in progress so the activity cannot finish in the
                // middle of writing.
                if (progressRel.getVisibility() == View.VISIBLE) { // saving; prevent exit
                    return true;
                }
                break;
            // Both volume keys trigger a save, including the file-name dialog when one is
            // required, unless a save is in progress; the key is consumed so the volume does not
            // change.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (progressRel.getVisibility() != View.VISIBLE) {
                    saveWork();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
