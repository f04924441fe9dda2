/*
 * Watermark with a title line and a line made of the current formatted date followed by a date
 * text entry, both filled in setData.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;
import com.android.project.util.DateFormatUtil;

public class WaterMarkBabyView1 extends BaseWaterMarkView {

    TextView topText;
    TextView bottomText;


    public WaterMarkBabyView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBabyView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        topText = findViewById(R.id.item_watermark_baby1_topText);
        bottomText = findViewById(R.id.item_watermark_baby1_bottomText);
    }

    @Override
    public void setData() {

        // The Baby_happy resource string is kept unchanged; any other title gets "·" and the days
        // suffix when one is set, so "T" with suffix "5" becomes "T·5".
        String text = WaterMarkInfoUtil.getTitle();
        if (BaseApplication.getResString(R.string.Baby_happy).equals(text)) {
        } else if (!TextUtils.isEmpty(WaterMarkInfoUtil.getDaysSuffix())) {
            text += "·" + WaterMarkInfoUtil.getDaysSuffix();
        }
        topText.setText(text);


        String week = DateFormatUtils.getDateTexts().get(5);
        // Joins DateFormatUtil's format of the current time, a space and entry 5 of
        // DateFormatUtils.getDateTexts().
        bottomText.setText(DateFormatUtil.formatDate(System.currentTimeMillis()) + " " + week);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_baby1;
    }
}
