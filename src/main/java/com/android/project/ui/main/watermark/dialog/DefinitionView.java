/*
 * Lets the user pick a picture quality from a pop-up panel and stores the choice through AppConfig
 * as an int, where 1 maps to the HD label and 2 to the SD label. show keeps the caller's listener,
 * makes the panel visible and ticks the stored quality. A click on an option row hides the panel
 * and writes the new quality. It then passes the matching label, read back through getDefinition,
 * to the listener. show relies on the two tick images looked up in initViews.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.AppConfig;

/**
 * 图片质量选择
 */

public class DefinitionView extends BaseDialogView implements View.OnClickListener {

    /**
     * Fallback labels only; initViews and getDefinition overwrite both with the R.string.SD and
     * R.string.HD resources.
     */
    private String sdLabel = "标清";
    private String hdLabel = "高清";

    private ImageView sdSelectImg;//当前选中的图片信息(标清)是否可见
    private ImageView hdSelectImg;//当前选中的图片信息(高清)是否可见

    private OnDefinitionSelectedListener listener;

    public DefinitionView(@NonNull Context context) {
        super(context);
    }

    public DefinitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        sdLabel = getContext().getString(R.string.SD);
        hdLabel = getContext().getString(R.string.HD);
        findViewById(R.id.view_definition_emptyView).setOnClickListener(this);
        findViewById(R.id.view_definition_biaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_gaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_chaoqingRel).setOnClickListener(this);

        ((TextView) findViewById(R.id.view_definition_gaoqingText)).setText(hdLabel);
        ((TextView) findViewById(R.id.view_definition_biaoqingText)).setText(sdLabel);

        sdSelectImg = findViewById(R.id.view_definition_biaoqingSelectImg);
        hdSelectImg = findViewById(R.id.view_definition_gaoqingSelectImg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_definition;
    }

    public void show(OnDefinitionSelectedListener listener) {
        this.listener = listener;
        setVisibility(View.VISIBLE);

        //显示当前选中的图片品质
        int quality = AppConfig.getPictureQuality();

        // Only the values 1 and 2 change the ticks; any other stored quality leaves both images as
        // they were.
        if (quality == 1) {
            sdSelectImg.setVisibility(GONE);
            hdSelectImg.setVisibility(VISIBLE);
        } else if (quality == 2) {
            sdSelectImg.setVisibility(VISIBLE);
            hdSelectImg.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_definition_emptyView:
                setVisibility(View.GONE);
                break;
            case R.id.view_definition_gaoqingRel:
                setVisibility(GONE);
                // The quality is written before the callback because getDefinition reads it back
                // from AppConfig, so the listener here receives the HD label.
                AppConfig.setPictureQuality(1);
                if (listener != null) {
                    listener.onDefinitionSelected(getDefinition());
                }
                break;
            case R.id.view_definition_biaoqingRel:
                setVisibility(GONE);
                AppConfig.setPictureQuality(2);
                if (listener != null) {
                    listener.onDefinitionSelected(getDefinition());
                }
                break;
        }
    }

    /**
     * 返回选中类型的名称
     *
     * @return 标清或高清的名称
     */
    public String getDefinition() {
        // Labels are reloaded from resources on each call rather than taken from the fields set in
        // initViews.
        sdLabel = getContext().getString(R.string.SD);
        hdLabel = getContext().getString(R.string.HD);
        int quality = AppConfig.getPictureQuality();

        if (quality == 1) {
            return hdLabel;
        } else if (quality == 2) {
            return sdLabel;
        }
        // Any value other than 1 or 2, for example 0, falls back to the HD label.
        return hdLabel;
    }

    /**
     * 接口回调
     */
    public interface OnDefinitionSelectedListener {
        /**
         * 选中的图片质量
         *
         * @param type 选中类型的名称
         */
        void onDefinitionSelected(String type);
    }
}
