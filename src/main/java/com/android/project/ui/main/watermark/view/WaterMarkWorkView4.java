/*
 * Shows a maintenance-record watermark with a title, the current time and the location. findViews
 * applies the colour and size stored for (1, 3) once. setData fills the title, falling back to
 * Maintenance_record, and the time. setLocation stores a place and shows it after getCity().
 * setData passes a stored place through setLocation, so both paths format it the same way.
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
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.util.PreferenceHelper;

/**
 * 水印文件内容(工程3类，维修记录): the user's title, the time and the location.
 */
public class WaterMarkWorkView4 extends BaseWaterMarkView {

    TextView titleView;
    TextView timeView;
    TextView locationView;

    public WaterMarkWorkView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_work4;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.item_watermark_work4_titleText);
        timeView = findViewById(R.id.item_watermark_work4_timeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        // setTheme uses all three views, so it must follow the lookups.
        setTheme();
    }

    @Override
    public void setTheme() {
        // The factory builds this view for work style 3, whose colour and size it reads.
        int textColorPosition = BackColorPrefs.getBackColorPosition(1, 3);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(1, 3);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        titleView.setTextColor(color);
        timeView.setTextColor(color);
        locationView.setTextColor(color);

        // The title gets base size 20, and the time and location get 14, each with the same
        // viewSizeValue.
        setTextSize(titleView, 20, viewSizeValue);
        setTextSize(timeView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        String title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView4_content");
        // A null or empty saved title shows the Maintenance_record string instead.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getResString(R.string.Maintenance_record);
        }
        titleView.setText(title);
        // Entry 0 of the date-time options is the text shown as the time.
        timeView.setText(DateFormatUtils.currentDateTimeOptions().get(0));
        // With no stored place, the view shows getCityStreet().
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        // Storing the text first lets the next setData show the same place.
        location = text;
        locationView.setText(getCity() + text);
    }
}
