/*
 * Fills a watermark template that shows a large time line, a date line and a location line.
 * findViews binds the three text views and then calls setTheme, so the views are bound before any
 * theming. setTheme gives all three views one stored text colour and gives each its own base text
 * size. setData fills the text from the current date-time option list. setLocation stores a chosen
 * location in the inherited field, so later setData calls show it behind the city instead of the
 * city-street default.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

import java.util.List;

/**
 * 水印文件内容(类型4，记录4类)
 */
public class WaterMarkRecordView4 extends BaseWaterMarkView {

    TextView dateView;
    TextView locationView;
    TextView topTimeView;

    public WaterMarkRecordView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record4;
    }

    @Override
    protected void findViews() {
        topTimeView = findViewById(R.id.item_watermark_record4_topTimeText);
        dateView = findViewById(R.id.item_watermark_record4_dateTextView);
        locationView = findViewById(R.id.item_watermark_record4_locationTextView);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Both preference lookups take the same argument pair (0, 6). The returned colour position
        // indexes BackColorPrefs.textColorResIds, so it has to fall inside that array.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 6);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 6);
        topTimeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        dateView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        setTextSize(topTimeView, 48, viewSizeValue);
        setTextSize(dateView, 16, viewSizeValue);
        setTextSize(locationView, 16, viewSizeValue);
    }

    @Override
    public void setData() {
        List<String> options = DateFormatUtils.currentDateTimeOptions();

        // Entry 6 of the option list feeds the large time line. Entry 5 is appended to the Chinese
        // date after a single space.
        String time = options.get(6);
        String date = DateFormatUtils.currentDateChinese() + " " + options.get(5);

        topTimeView.setText(time);
        dateView.setText(date);
        // A null or empty location falls back to getCityStreet(). Otherwise setLocation re-applies
        // the stored text, which writes the same value back into location.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        locationView.setText(getCity() + text);
    }
}
