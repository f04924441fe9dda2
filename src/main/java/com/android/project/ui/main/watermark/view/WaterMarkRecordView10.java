/*
 * Draws record style 10 as two lines: entry 4 of the current date-time options, and the location.
 * findViews binds both views and applies the colour and size stored under key (0, 9), one below
 * the class number. setData fills the time and then either the city-and-street default or the
 * stored location. setLocation keeps its text in the shared location field and shows it after the
 * city.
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

/**
 * 水印文件内容(类型10，记录10类): date, weekday and time on one line above the location.
 */
public class WaterMarkRecordView10 extends BaseWaterMarkView {

    TextView timeView;
    TextView locationView;

    public WaterMarkRecordView10(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView10(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record10;
    }

    @Override
    protected void findViews() {
        timeView = findViewById(R.id.item_watermark_record10_timeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Key (0, 9) is this style's slot for both colour and size.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 9);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 9);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        timeView.setTextColor(color);
        locationView.setTextColor(color);

        // The same factor scales both lines, so the time stays at 18 to 14 against the location.
        setTextSize(timeView, 18, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // Entry 4 of the options supplies the whole combined date, weekday and time line.
        timeView.setText(DateFormatUtils.currentDateTimeOptions().get(4));
        // Empty means setLocation has not been used, so getCityStreet supplies the line.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Stored so that a later setData redraws this text instead of falling back to
        // getCityStreet.
        locationView.setText(getCity() + text);
    }
}
