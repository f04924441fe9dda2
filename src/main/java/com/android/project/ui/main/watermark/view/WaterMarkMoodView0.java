/*
 * Watermark with two text lines taken from DateFormatUtils.getDateTexts(), styled once by
 * TextStyleUtil when the views are bound.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.util.TextStyleUtil;

import java.util.List;

public class WaterMarkMoodView0 extends BaseWaterMarkView {

    TextView topText;
    TextView bottomText;


    public WaterMarkMoodView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        topText = findViewById(R.id.item_watermark_mood0_topText);
        bottomText = findViewById(R.id.item_watermark_mood0_bottomText);

        // The style is applied once at bind time; setData only changes the text, so refreshing
        // keeps the style.
        TextStyleUtil.applyStyle(topText);
        TextStyleUtil.applyStyle(bottomText);
    }

    @Override
    public void setData() {
        // Entry 5 goes on the top line and entry 0 on the bottom line.
        List<String> list = DateFormatUtils.getDateTexts();
        String dateTime = list.get(0);
        String weekday = list.get(5);

        topText.setText(weekday);
        bottomText.setText(dateTime);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_mood0;
    }
}
