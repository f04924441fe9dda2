/*
 * Panel for editing a watermark's title line and, for some kinds, its location or extra content
 * line, chosen by an int kind and a template subType. setType stores both and calls
 * refreshContent. That method loads the saved title from PreferenceHelper or a default string,
 * fills the bottom-right text, and after a delay focuses the title box and opens the keyboard. On
 * confirm, the trimmed title is saved under a per-kind preference key, and the hosting
 * MainActivity or LocalEditActivity is told to redraw or to take the location. The location field
 * is shared by refreshContent, setLocation and that confirm step.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.KeyboardUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ToastUtil;

/**
 * 编辑信息
 */

public class EditInfoView extends BaseDialogView implements View.OnClickListener {

    private RelativeLayout contentLayout;
    private ImageView arrowImg;

    private EditText titleEdit;//标题编辑框

    private TextView contentText;//右下角显示内容

    /**
     * Besides the values listed, refreshContent also handles 3, and the click handler handles 3
     * and 4.
     */
    private int type;//编辑类型 0信息水印 1工地水印 2宝宝水印
    /**
     * Used only for kind 1, where 0 and 3 pick the title key, and for kind 2, where it is passed
     * to WaterMarkInfoUtil.showContentPicker.
     */
    private int subType;//水印模版

    /**
     * Must run after initViews, since refreshContent writes into the views found there.
     */
    public void setType(int type, int subType) {
        this.type = type;
        this.subType = subType;
        refreshContent();
    }


    public EditInfoView(@NonNull Context context) {
        super(context);
    }

    public EditInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentLayout = findViewById(R.id.dialog_edit_fullinfo_watermark_contentLayout);
        arrowImg = findViewById(R.id.dialog_edit_fullinfo_watermark_arrowRightImg);

        titleEdit = findViewById(R.id.dialog_edit_fullinfo_watermark_titleEdit);
        contentText = findViewById(R.id.dialog_edit_fullinfo_watermark_contentText);

        findViewById(R.id.dialog_edit_fullinfo_watermark_contentLayout).setOnClickListener(this);
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        findViewById(R.id.fragment_build_edit_confirm).setOnClickListener(this);

    }

    /**
     * Address shown in contentText and handed to the host activity on confirm for kinds 0, 3 and
     * 4; it is set by refreshContent or setLocation.
     */
    private String location;

    /**
     * 刷新内容
     */
    private void refreshContent() {

        // Reset to visible on every refresh because kind 1 hides the row below; otherwise a panel
        // reused after kind 1 would keep the row hidden.
        contentLayout.setVisibility(VISIBLE);
        String title;
        if (type == 0) {
            //信息水印
            title = PreferenceHelper.getInstance().getString("key_WaterMarkRecordView3_content");
            // An empty saved title falls back to the default text, so the box starts with that
            // text instead of blank.
            if (TextUtils.isEmpty(title)) {
                title = BaseApplication.getResString(R.string.Record_moment);
            }
            titleEdit.setText(title);
            titleEdit.setHint(BaseApplication.getResString(R.string.Record_moment));

            //位置信息
            if (!TextUtils.isEmpty(BaseWaterMarkView.location)) {
                location = BaseWaterMarkView.location;
            } else {
                location = LocationManager2.getInstance().getAddress();
            }
            contentText.setText(location);

        } else if (type == 1) {
            //工地水印
            if (subType == 0) {
                title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView0_content");
                if (TextUtils.isEmpty(title)) {
                    title = BaseApplication.getResString(R.string.Mark);
                }
                titleEdit.setText(title);
                titleEdit.setHint(BaseApplication.getResString(R.string.Mark));
            } else if (subType == 3) {
                title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView4_content");
                if (TextUtils.isEmpty(title)) {
                    title = BaseApplication.getResString(R.string.Maintenance_record);
                }
                titleEdit.setText(title);
                titleEdit.setHint(BaseApplication.getResString(R.string.Maintenance_record));
            }
            // Kind 1 has no location or content row, so the whole row is hidden; subTypes other
            // than 0 and 3 leave the title box as it was.
            contentLayout.setVisibility(View.GONE);

        } else if (type == 2) {
            //宝宝水印
            title = WaterMarkInfoUtil.getBabyName();
            // The content line comes from WaterMarkInfoUtil and is changed through
            // showContentPicker when the row is tapped.
            contentText.setText(WaterMarkInfoUtil.getBabyContent());
            if (TextUtils.isEmpty(title)) {
                titleEdit.setText("");
            } else {
                titleEdit.setText(title);
            }
            titleEdit.setHint(BaseApplication.getResString(R.string.Baby_name));
        } else if (type == 3) {
            //旅行水印
            title = PreferenceHelper.getInstance().getString("key_WaterMarkTravelView0_title");
            if (TextUtils.isEmpty(title)) {
                title = BaseApplication.getResString(R.string.Travel_log);
            }
            titleEdit.setText(title);
            titleEdit.setHint(BaseApplication.getResString(R.string.Travel_log));
            //位置信息
            if (!TextUtils.isEmpty(BaseWaterMarkView.location)) {
                location = BaseWaterMarkView.location;
            } else {
                location = LocationManager2.getInstance().getAddress();
            }
            contentText.setText(location);
        }


        // The Handler binds to the calling thread's Looper, so setType has to run on such a
        // thread. After 500 ms the cursor is put at the end of the text, for example after the 4th
        // character of a 4-character title, and the keyboard opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleEdit.setFocusable(true);
                titleEdit.setFocusableInTouchMode(true);
                titleEdit.setSelection(titleEdit.getText().toString().length());
                titleEdit.setCursorVisible(true);
                KeyboardUtil.showKeyboard(titleEdit);
            }
        }, 500);
    }


    //更新位置
    public void setLocation(String address) {
        // Empty addresses are ignored, so the address already shown stays in place.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        this.location = address;
        contentText.setText(this.location);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_edit_fullinfo_watermark_contentLayout:
                // For kind 2 the row opens a content picker that writes into contentText. For
                // kinds 0, 3 and 4 it asks the host activity to show its location chooser with
                // argument 1.
                if (type == 2) {
                    WaterMarkInfoUtil.showContentPicker(getContext(), contentText, subType);
                } else if (type == 0 || type == 3 || type == 4) {
                    //显示位置选择窗口
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).showLocation(1);
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).showLocationEditor(1);
                    }
                }
                break;
            case R.id.fragment_build_edit_confirm:
                //保存输入的文字
                String title = titleEdit.getText().toString().trim();
                // Kind 1 saves even an empty title. Clearing the box therefore clears the saved
                // text, and the next refreshContent shows the default again.
                if (type == 1) {
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                    }
                    if (subType == 0) {
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView0_content", title);
                    } else if (subType == 3) {
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView4_content", title);
                    }
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).refreshAll();
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).refreshViews();
                    }
                } else if (type == 2) {
                    // Kind 2 requires a name: an empty box shows a toast and returns before the
                    // panel hides, leaving it open for another try.
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.showToast(BaseApplication.getResString(R.string.Baby_name));
                        return;
                    }
                    WaterMarkInfoUtil.setBabyName(title);
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).refreshAll();
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).refreshViews();
                    }
                } else if (type == 0) {
                    // Kind 0 saves its title and then hands the current location to
                    // setLocationResult or applyEditResult instead of calling refreshAll.
                    PreferenceHelper.getInstance().putString("key_WaterMarkRecordView3_content", title);
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).setLocationResult(location, 0);
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).applyEditResult(location, 0);
                    }
                } else if (type == 3 || type == 4) {
                    // Kinds 3 and 4 save under their own keys, then both redraw the host and pass
                    // the location on.
                    if (type == 3) {
                        PreferenceHelper.getInstance().putString("key_WaterMarkTravelView0_title", title);
                    } else if (type == 4) {
                        PreferenceHelper.getInstance().putString("key_WaterMarkMoodView3_content", title);
                    }
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).refreshAll();
                        ((MainActivity) getContext()).setLocationResult(location, 0);
                    } else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).refreshViews();
                        ((LocalEditActivity) getContext()).applyEditResult(location, 0);
                    }
                }
                // Reached for every path except the empty-name return of kind 2; it closes the
                // keyboard opened by refreshContent.
                setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(EditInfoView.this);
                break;
            case R.id.fragment_build_edit_closeImg:
                setVisibility(View.GONE);
                KeyboardUtil.hideKeyboard(EditInfoView.this);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.dialog_edit_fullinfo_watermark;
    }


}
