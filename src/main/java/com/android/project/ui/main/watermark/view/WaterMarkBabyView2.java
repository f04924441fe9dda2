/*
 * Watermark with a countdown title line and a line made of the current formatted date followed by
 * a date text entry.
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

public class WaterMarkBabyView2 extends BaseWaterMarkView {

    TextView topText;
    TextView bottomText;


    public WaterMarkBabyView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBabyView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        topText = findViewById(R.id.item_watermark_baby2_topText);
        bottomText = findViewById(R.id.item_watermark_baby2_bottomText);
    }

    @Override
    public void setData() {

        // One fixed title string is shown unchanged; any other countdown title gets its suffix
        // appended directly, with no separator, so "A" with suffix "10" becomes "A10".
        String text = WaterMarkInfoUtil.getCountdownTitle();
        if ("距离求婚还有".equals(text)) {
        } else if (!TextUtils.isEmpty(WaterMarkInfoUtil.getCountdownSuffix())) {
            text += WaterMarkInfoUtil.getCountdownSuffix();
        }
        topText.setText(text);


        String week = DateFormatUtils.getDateTexts().get(5);
        // Joins DateFormatUtil's format of the current time, a space and entry 5 of
        // DateFormatUtils.getDateTexts().
        bottomText.setText(DateFormatUtil.formatDate(System.currentTimeMillis()) + " " + week);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_baby2;
    }
}
