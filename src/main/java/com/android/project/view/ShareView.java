/*
 * Inflates a share panel of nine icon items, hides any item whose target package is not installed,
 * and sends clicks out. The seven middle items share the file at sharePath with the app name as
 * the title to a given package. The last of them passes a null package. Each also logs an
 * analytics event and hands the path and a channel name to the upload call. The first and last
 * items report indexes 0 and 1 to the ShareListener instead. setShareData must be called before a
 * share item is clicked, since every share reads sharePath.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.util.file.FileUtil;
import com.android.project.util.camera.CameraProcessor;
import com.android.project.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ShareView extends FrameLayout implements View.OnClickListener {
    private ShareListener clickListener;

    /**
     * Order matters: setIcon's index picks from here, so entry k must match item view_share_relk.
     */
    private int[] iconIds = new int[] { R.drawable.icon_text,
            R.drawable.icon_wechat, R.drawable.icon_messenger,
            R.drawable.icon_line, R.drawable.icon_whatsapp,
            R.drawable.icon_facebook, R.drawable.icon_twitter,
            R.drawable.icon_other, R.drawable.icon_delete };

    public ShareView(Context context) {
        super(context);
        // Both constructors inflate immediately, so the item fields are set before any public
        // method can be called.
        initViews();
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LinearLayout firstItem;
    public LinearLayout closeItem;
    private String sharePath; // 分享内容
    private String shareTitle;

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly under this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_share, this);
        firstItem = findViewById(R.id.view_share_rel0);
        LinearLayout rel1 = findViewById(R.id.view_share_rel1);
        LinearLayout rel2 = findViewById(R.id.view_share_rel2);
        LinearLayout rel3 = findViewById(R.id.view_share_rel3);
        LinearLayout rel4 = findViewById(R.id.view_share_rel4);
        LinearLayout rel5 = findViewById(R.id.view_share_rel5);
        LinearLayout rel6 = findViewById(R.id.view_share_rel6);
        LinearLayout rel7 = findViewById(R.id.view_share_rel7);
        closeItem = findViewById(R.id.view_share_rel8);
        firstItem.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
        rel4.setOnClickListener(this);
        rel5.setOnClickListener(this);
        rel6.setOnClickListener(this);
        rel7.setOnClickListener(this);
        closeItem.setOnClickListener(this);

        // Items 0, 7 and 8 always show an icon; items 1 to 6 appear only when AppUtil reports
        // their package installed at construction time.
        setIcon(0,firstItem);

        // 判断微信是否安装
        boolean isWeiXin = AppUtil.isAppInstalled(getContext(), "com.tencent.mm");
        if (isWeiXin) {
            setIcon(1,rel1);
        } else {
            // GONE rather than INVISIBLE, so the remaining items close the gap.
            rel1.setVisibility(View.GONE);
        }

        // 判断Messenger是否安装
        boolean isMessenger = AppUtil.isAppInstalled(getContext(), "com.facebook.orca");
        if (isMessenger) {
            setIcon(2,rel2);
        } else {
            rel2.setVisibility(View.GONE);
        }

        // 判本Line是否安装
        boolean isLine = AppUtil.isAppInstalled(getContext(), "com.linecorp.usersticker");
        if (isLine) {
            setIcon(3,rel3);
        } else {
            rel3.setVisibility(View.GONE);
        }

        // 判断WhatsApp是否安装
        boolean isWhatsApp = AppUtil.isAppInstalled(getContext(), "com.whatsapp");
        if (isWhatsApp) {
            setIcon(4,rel4);
        } else {
            rel4.setVisibility(View.GONE);
        }

        // 判断Facebook是否安装
        boolean isFacebook = AppUtil.isAppInstalled(getContext(), "com.facebook.katana");
        if (isFacebook) {
            setIcon(5,rel5);
        } else {
            rel5.setVisibility(View.GONE);
        }

        // 判断Twitter是否安装
        boolean isTwitter = AppUtil.isAppInstalled(getContext(), "com.twitter.android");
        if (isTwitter) {
            setIcon(6,rel6);
        } else {
            rel6.setVisibility(View.GONE);
        }

        // 其他
        setIcon(7,rel7);
        setIcon(8,closeItem);
    }

    /**
     * Each item layout must contain both child ids. The label is hidden, so every item shows only
     * its icon.
     */
    private void setIcon(int indexImg,LinearLayout layout) {

        ((ImageView) layout.findViewById(R.id.image_text_layout1_img))
                .setImageResource(iconIds[indexImg]);
        ((TextView) layout
                .findViewById(R.id.image_text_layout1_text)).setVisibility(GONE);
    }

    /**
     * Uses GONE, so hiding the close item also frees its space.
     */
    public void setCloseVisible(boolean visible) {
        if (visible) {
            closeItem.setVisibility(View.VISIBLE);
        } else {
            closeItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The order in every share branch is share first, then log the analytics event, then start
        // the upload for that channel.
        switch (v.getId()) {
        case R.id.view_share_rel0:
            if (clickListener != null) {
                clickListener.onItemSelected(0);
            }
            break;
        case R.id.view_share_rel1: // 微信
            shareToApp("com.tencent.mm");
            MobclickAgent.onEvent(getContext(), "share_click", "share_weixin");
            uploadPicture("weixin");
            break;
        case R.id.view_share_rel2: // Messenger
            shareToApp("com.facebook.orca");
            MobclickAgent.onEvent(getContext(), "share_click",
                    "share_messenger");
            uploadPicture("messenger");
            break;
        case R.id.view_share_rel3: // Line
            shareToApp("com.linecorp.usersticker");
            MobclickAgent.onEvent(getContext(), "share_click", "share_line");
            uploadPicture("line");
            break;
        case R.id.view_share_rel4: // WhatsApp
            shareToApp("com.whatsapp");
            MobclickAgent.onEvent(getContext(), "share_click", "share_whatsapp");
            uploadPicture("whatsapp");
            break;
        case R.id.view_share_rel5: // Facebook
            shareToApp("com.facebook.katana");
            MobclickAgent.onEvent(getContext(), "share_click", "share_facebook");
            uploadPicture("facebook");
            break;
        case R.id.view_share_rel6: // Twitter
            shareToApp("com.twitter.android");
            MobclickAgent.onEvent(getContext(), "share_click", "share_twitter");
            uploadPicture("twitter");
            break;
        case R.id.view_share_rel7: // 其他
            // The null package is passed on unchanged to AppUtil.shareFileToApp.
            shareToApp(null);
            MobclickAgent.onEvent(getContext(), "share_click", "share_qita");
            uploadPicture("qita");
            break;
        case R.id.view_share_rel8:
            if (clickListener != null) {
                clickListener.onItemSelected(1);
            }
            break;
        }
    }

    private void shareToApp(String packageName) {
        // The file is looked up from the stored path at click time, so a later setShareData call
        // affects the next share.
        File file = FileUtil.getFile(sharePath);
        if (packageName != null) {
            AppUtil.shareFileToApp(getContext(), file, shareTitle, packageName);
        } else {
            AppUtil.shareFileToApp(getContext(), file, shareTitle, null);
        }
    }

    /**
     * The channel string names the share target and goes unchanged to
     * CameraProcessor.uploadSharePicture along with the path.
     */
    private void uploadPicture(String channel) {
        Log.e("ceshi", "uploadSharePicture: picturePath == " + channel);
        CameraProcessor.uploadSharePicture(sharePath, channel);

    }

    public void setClickListener(ShareListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The title is read from the app_name string resource each time a path is set.
     */
    public void setShareData(String path) {
        this.sharePath = path;
        this.shareTitle = getContext().getString(R.string.app_name);
    }

    /**
     * Receives 0 for the first item and 1 for the close item; share items do not call it.
     */
    public interface ShareListener {
        void onItemSelected(int index);
    }
}
