/*
 * Entry screen that shows a locale-dependent image, records launch analytics and starts a media
 * scan, then decides whether to move on. If the preference key_appaction already holds a value, it
 * opens MainActivity at once and finishes. Otherwise it waits for the button, whose privacy dialog
 * stores a value under that key when the user agrees and then takes the same route. That stored
 * value is what lets later launches skip the dialog.
 */
package com.android.project.ui;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.util.AppConfig;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.util.DeviceLocaleUtils;
import com.android.project.util.MediaScanner;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.PrivacyHelper;
import com.android.project.util.file.FileUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class ActionActivity extends BaseActivity {

    @BindView(R.id.activity_action_btn)
    Button button;
    @BindView(R.id.activity_action_img)
    ImageView img;

    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_action;
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBarStyle();

        // Chinese locales get back_action; every other locale gets back_action_en.
        if (DeviceLocaleUtils.isChineseLocale()) {
            img.setImageResource(R.drawable.back_action);
        } else {
            img.setImageResource(R.drawable.back_action_en);

        }

        logLaunchEvents();
        // The scan runs on every launch before the consent check, so it happens even when the user
        // has not agreed yet.
        MediaScanner.scan(FileUtil.getDirectoryPath(AppConfig.MEDIA_DIR));
        String consent = PreferenceHelper.getInstance().getString("key_appaction");
        // Without a stored consent, wait for the user to press the button
        if (consent == null) {
            return;
        }
        goToMain();
    }

    private void logLaunchEvents() {
        // Three events per launch: the install channel, which screen opened, and the device
        // language.
        MobclickAgent.onEvent(this, "apk_channel", AnalyticsConfig.getChannel(this));
        MobclickAgent.onEvent(this, "camera_page", "ActionActivity");
        MobclickAgent.onEvent(this, "language", DeviceLocaleUtils.getLanguage());
    }

    @OnClick({R.id.activity_action_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_action_btn:

                PrivacyHelper.showPrivacyDialog(this, new PrivacyHelper.PrivacyCallback() {
                    @Override
                    public void onResult(boolean agreed) {
                        // Declining leaves the screen and button as they are, so the dialog can be
                        // opened again.
                        if (agreed) {
                            // initViewsAndEvents only checks for non-null, so the value action
                            // itself is never compared.
                            PreferenceHelper.getInstance().putString("key_appaction", "action");
                            goToMain();
                        }
                    }
                });

                break;
        }
    }

    private void goToMain() {
        // Finishing after starting MainActivity removes this screen from the back stack, so Back
        // from the main screen does not return here.
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts out of event bus binding, which is why subBusComming stays empty.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
