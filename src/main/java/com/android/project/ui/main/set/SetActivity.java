/*
 * Settings screen that shows on/off switches for five app options, a definition choice and a
 * version line, and handles taps on them. initActivity reads every option from AppConfig and sets
 * each switch image, and every toggle writes the flipped value back to AppConfig before calling
 * initActivity again, so the display always follows what AppConfig returns. On start, two share
 * images are copied from assets to files on background threads if they are not already there. The
 * share entry later sends one of those files depending on the device locale. Most taps also log an
 * analytics event through MobclickAgent.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.watermark.dialog.DefinitionView;
import com.android.project.ui.privacy.PrivacyActivity;
import com.android.project.util.AppConfig;
import com.android.project.util.AppUtil;
import com.android.project.util.DeviceLocaleUtils;
import com.android.project.util.MarketUtil;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity {


    /**
     * Local copies of the AppConfig options. They are reloaded in initActivity and flipped in
     * onClick before being written back.
     */
    private boolean saveOrigin, mirrorEnabled, showWatermark, moveWatermark, takeCameraAudio;
    /**
     * Files under FileUtil.getRootDir() that hold the share images. The share action picks one by
     * locale.
     */
    private String  inviteEnPath, inviteZhPath;

    @BindView(R.id.activity_set_saveOriginPictureSwitch)
    ImageView originImgSwitch;
    @BindView(R.id.activity_set_mirrorImagSwitch)
    ImageView mirrorImgSwitch;

    @BindView(R.id.activity_set_showWatermarkSwitch)
    ImageView showWaterMarkSwitch;
    @BindView(R.id.activity_set_versionText)
    TextView versionText;

    @BindView(R.id.activity_set_waterMarkMoveSwitch)
    ImageView waterMarkMoveSwitch;
    @BindView(R.id.activity_set_takeCameraAudioSwitch)
    ImageView takeCameraAudioSwitch;
    @BindView(R.id.activity_set_definitionView)
    DefinitionView definitionView;
    @BindView(R.id.activity_set_definitionText)
    TextView definitionText;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Called as the base class asks for the layout, so full-screen mode is set before the
        // views are created.
        setFullScreen();
        return R.layout.activity_set;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close);
        headerView.setTitle(getStrId(R.string.Set));

        // Both paths are built before the existence checks, because the share action needs them
        // even when the files already exist.
        inviteEnPath = FileUtil.getRootDir().getPath() + "/invitefrand_en_1";
        inviteZhPath = FileUtil.getRootDir().getPath() + "/invitefrand_zhtw_1";
        // The asset copy runs on a new thread so reading and writing the image does not block the
        // UI thread. Each file is copied only if it is missing, so later visits skip the copy.
        if(!FileUtil.isFileExists(inviteEnPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.saveFile(MarketUtil.readAsset("share/Share_en.png"), inviteEnPath);
                }
            }).start();
        }

        if(!FileUtil.isFileExists(inviteZhPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtil.saveFile(MarketUtil.readAsset("share/Share_zhtw.png"), inviteZhPath);
                }
            }).start();
        }

        initActivity();
    }

    /**
     * Refreshes every switch from AppConfig. It is called once on start and again after each
     * toggle, so all switches are redrawn each time.
     */
    private void initActivity() {
        saveOrigin = AppConfig.isSaveOriginPicture();
        if(saveOrigin) {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        mirrorEnabled = AppConfig.isMirrorImage();
        if(mirrorEnabled) {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        showWatermark = AppConfig.isShowWatermark();
        if(showWatermark) {
            showWaterMarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            showWaterMarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        takeCameraAudio = AppConfig.isTakeCameraAudio();
        if(takeCameraAudio) {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        moveWatermark = AppConfig.isWatermarkMove();
        if(moveWatermark) {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // The definition label takes its initial text from DefinitionView. After a choice, the
        // callback in onClick updates the label directly.
        definitionText.setText(definitionView.getDefinition());

        // For a version name of "2.1", the text reads "V2.1  (" then the Version_update string,
        // then ")".
        versionText.setText("V" + AppUtil.getVersionName() + "  (" + BaseApplication.getResString(R.string.Version_update) + ")");
    }

    @OnClick({R.id.activity_set_saveOriginPictureSwitch, R.id.activity_set_definitionRel, R.id.activity_set_recommendationFriendsRel,
            R.id.activity_set_googlePlayPraiseRel, R.id.activity_set_mirrorImagSwitch, R.id.activity_set_contactUsRel, R.id.activity_set_takeCameraAudioSwitch,
            R.id.activity_set_showWatermarkSwitch, R.id.activity_set_privacyRel, R.id.activity_set_waterMarkMoveSwitch, R.id.activity_set_versionRel})
    public void onClick(View view) {
        // The five toggles share one pattern: flip the field, store it in AppConfig, redraw, then
        // log an analytics event under "setView_click" with a per-action label.
        switch (view.getId()) {
            case R.id.activity_set_saveOriginPictureSwitch:
                saveOrigin = !saveOrigin;
                AppConfig.setSaveOriginPicture(saveOrigin);
                initActivity();
                MobclickAgent.onEvent(this, "setView_click", "set_saveOriginPicture");
                break;
            case R.id.activity_set_definitionRel:
                // Opens the definition picker. Only the label is updated here; any storing of the
                // chosen value is left to DefinitionView.
                definitionView.show(new DefinitionView.OnDefinitionSelectedListener() {
                    @Override
                    public void onDefinitionSelected(String definition) {
                        definitionText.setText(definition);
                    }
                });
                break;
            // The shared image is chosen by locale: the zhtw file for a Chinese locale, the en
            // file otherwise. The app name is sent as the text.
            case R.id.activity_set_recommendationFriendsRel: { // 推荐给你的朋友
                String content = getStrId(R.string.app_name);
                if(DeviceLocaleUtils.isChineseLocale()) {
                    AppUtil.shareImage(this, FileUtil.getFileUri(inviteZhPath), content);
                }else {
                    AppUtil.shareImage(this, FileUtil.getFileUri(inviteEnPath), content);
                }
                MobclickAgent.onEvent(this, "setView_click", "set_shareFriendapp");
            }
                break;
            case R.id.activity_set_googlePlayPraiseRel: // google play评分
                MarketUtil.openMarket(this);
                MobclickAgent.onEvent(this, "setView_click", "set_googlePlayPraise");
                break;
            // PrivacyActivity receives 0 for a Chinese locale and 1 otherwise.
            case R.id.activity_set_privacyRel: { // 隐私政策
                if (DeviceLocaleUtils.isChineseLocale()) { // 中文
                    PrivacyActivity.start(this, 0);
                } else {
                    PrivacyActivity.start(this, 1);
                }
                MobclickAgent.onEvent(this, "setView_click", "set_privacy");
            }
                break;
            case R.id.activity_set_mirrorImagSwitch:
                // The form "=!" assigns the negated value, so this flips the flag.
                mirrorEnabled =! mirrorEnabled;
                AppConfig.setMirrorImage(mirrorEnabled);
                initActivity();
                MobclickAgent.onEvent(this, "setView_click", "set_zipai_mirror");
                break;
            case R.id.activity_set_contactUsRel:
                FeedBackActivity.start(this);
                MobclickAgent.onEvent(this, "setView_click", "set_linkme");
                break;
            case R.id.activity_set_takeCameraAudioSwitch:
                takeCameraAudio =! takeCameraAudio;
                AppConfig.setTakeCameraAudio(takeCameraAudio);
                initActivity();
                MobclickAgent.onEvent(this, "setView_click", "set_takeCameraAudio");
                break;
            case R.id.activity_set_showWatermarkSwitch: // 显示水印
                showWatermark =! showWatermark;
                AppConfig.setShowWatermark(showWatermark);
                initActivity();
                MobclickAgent.onEvent(this, "setView_click", "set_show_logoWatermark");
                break;
            // Tapping the version row opens the app market, the same action as the rating row, but
            // it logs under a different label.
            case R.id.activity_set_versionRel:
                MarketUtil.openMarket(this);
                MobclickAgent.onEvent(this, "setView_click", "set_version");
                break;
            case R.id.activity_set_waterMarkMoveSwitch: // 水印移动
                moveWatermark =! moveWatermark;
                AppConfig.setWatermarkMove(moveWatermark);
                initActivity();
                MobclickAgent.onEvent(this, "setView_click", "set_watermarkmove");
                break;
        }
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Returns false, so this screen does not ask for event-bus delivery; the event and message
     * handlers do nothing.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void handleMessage(Message msg) {

    }
}
