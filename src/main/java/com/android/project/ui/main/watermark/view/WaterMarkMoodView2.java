/*
 * Calendar watermark: shows a year-and-month line, the day of the month, and two lines split from
 * ChinaCalendar.getLunarDate(). All of it is computed from the current time on each setData call.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.ChinaCalendar;

import java.util.Calendar;

public class WaterMarkMoodView2 extends BaseWaterMarkView {

    TextView yearMonthText;
    TextView dayText;
    TextView lunarText;
    TextView festivalText;

    public WaterMarkMoodView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        yearMonthText = findViewById(R.id.item_watermark_mood1_text0);
        dayText = findViewById(R.id.item_watermark_mood1_text1);
        lunarText = findViewById(R.id.item_watermark_mood1_text2);
        festivalText = findViewById(R.id.item_watermark_mood1_text3);
    }


    @Override
    public void setData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 0 is shown as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The month number follows the year character without a trailing character.
        yearMonthText.setText(year + "年" + month);
        // Appending "" turns the day into a String, because setText(int) would read the number as
        // a string resource id.
        dayText.setText(day + "");

        // The two lunar lines are filled only when this string is non-empty; otherwise they keep
        // the layout's own text.
        String date = ChinaCalendar.getLunarDate();
        if (!TextUtils.isEmpty(date)) {

            // Expects "lunar,festival"; a string with no comma yields one element, so reading parts[1]
            // needs both parts present.
            String[] parts = date.split(",");
            if (parts != null && parts.length > 0) {
                lunarText.setText(parts[0]);
                festivalText.setText(parts[1]);
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_mood2;
    }
}
