/*
 * Draws record style 0: a large time, the date with its weekday, and the location. findViews binds
 * the three text views and applies the colour and size stored under key (0, 0). setData fills them
 * from the current date-time options and the location. setLocation stores address text in the base
 * class's shared location field. Once that field is set, every later setData keeps using it
 * instead of the city-and-street default.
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
 * 水印文件内容(类型0，记录0类): large time, date with weekday, location.
 */
public class WaterMarkRecordView0 extends BaseWaterMarkView {

    TextView timeView;
    TextView dateView;
    TextView locationView;

    public WaterMarkRecordView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record0;
    }

    @Override
    protected void findViews() {
        timeView = findViewById(R.id.item_watermark_record0_timeText);
        dateView = findViewById(R.id.item_watermark_record0_dateText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        // Theming here gives the views their stored colour and size before any data is set.
        setTheme();
    }

    @Override
    public void setTheme() {
        // The stored position is used directly as an index into textColorResIds.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 0);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 0);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        timeView.setTextColor(color);
        dateView.setTextColor(color);
        locationView.setTextColor(color);

        // One stored factor goes to all three views, so only the base sizes set their proportions:
        // 40 for the time, 14 for the others.
        setTextSize(timeView, 40, viewSizeValue);
        setTextSize(dateView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // 6 the time, 3 the dotted date, 5 the weekday
        timeView.setText(options.get(6));
        dateView.setText(options.get(3) + " " + options.get(5));
        // An empty location means setLocation has not supplied one, so the city and street fill
        // the line. Otherwise setLocation runs again to rebuild the line with the current city.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // The text always follows the city. It is stored so that setData can rebuild the same line
        // later.
        locationView.setText(getCity() + text);
    }
}
