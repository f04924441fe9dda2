/*
 * Watermark with a content line, a title line and a date line; setData fills all three from
 * WaterMarkInfoUtil and the current date.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;
import com.android.project.util.DateFormatUtil;

public class WaterMarkBabyView3 extends BaseWaterMarkView {

    TextView contentText;
    TextView topText;
    TextView bottomText;


    public WaterMarkBabyView3(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBabyView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        contentText = findViewById(R.id.item_watermark_baby3_contentText);
        topText = findViewById(R.id.item_watermark_baby3_topText);
        bottomText = findViewById(R.id.item_watermark_baby3_bottomText);
    }

    @Override
    public void setData() {

        // The content is replaced only when a non-empty value is stored; otherwise the layout's
        // own text stays.
        String contentStr = WaterMarkInfoUtil.getBabyContent();
        if (!TextUtils.isEmpty(contentStr)) {
            contentText.setText(contentStr);
        }


        // The fixed title string is kept unchanged; any other title gets "·" and the title suffix
        // when one is set, so "T" with suffix "5" becomes "T·5".
        String text = WaterMarkInfoUtil.getTitle();
        if ("距离求婚还有".equals(text)) {
        } else if (!TextUtils.isEmpty(WaterMarkInfoUtil.getTitleSuffix())) {
            text += "·" + WaterMarkInfoUtil.getTitleSuffix();
        }
        topText.setText(text);


        String week = DateFormatUtils.getDateTexts().get(5);
        // Joins DateFormatUtil's format of the current time, a space and entry 5 of
        // DateFormatUtils.getDateTexts().
        bottomText.setText(DateFormatUtil.formatDate(System.currentTimeMillis()) + " " + week);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_baby3;
    }
}
