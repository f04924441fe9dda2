/*
 * Draws a record watermark with a clock face, a title and a location. findViews binds the five
 * views and applies the theme once. setTheme colours and sizes the views from the settings stored
 * for (0, 4). setData applies the theme again and then fills the clock, title and location. The
 * clock face and its digits always take opposite colours from the static themePosition, so the
 * clock stays readable whatever text colour the user picks. setLocation stores a place and shows
 * it after getCity(), and setData goes through setLocation whenever a place is held.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.util.PreferenceHelper;

import java.util.List;

/**
 * 水印文件内容(类型3，记录3类): a digital clock face (time and date), the user's title and the
 * location.
 */
public class WaterMarkRecordView3 extends BaseWaterMarkView {

    /**
     * Clock face: 0 white, 1 black. DialogEditFragment changes it while editing and saves it under
     * "key_themeposition" on confirm.
     */
    public static int themePosition = (int) PreferenceHelper.getInstance().get("key_themeposition", 0);

    LinearLayout clockLayout;
    TextView timeView;
    TextView dateView;
    TextView titleView;
    TextView locationView;

    public WaterMarkRecordView3(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record3;
    }

    @Override
    protected void findViews() {
        clockLayout = findViewById(R.id.item_watermark_record3_clockLinear);
        timeView = findViewById(R.id.item_watermark_record3_timeText);
        dateView = findViewById(R.id.item_watermark_record3_dateText);
        titleView = findViewById(R.id.item_watermark_record3_titleText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        // setTheme uses all five views, so it must run after the lookups above.
        setTheme();
    }

    @Override
    public void setTheme() {
        // The position indexes BackColorPrefs.textColorResIds, so it must lie within that array.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 4);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 4);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        titleView.setTextColor(color);
        locationView.setTextColor(color);

        // The clock keeps its own contrast: dark digits on the white face, light on the black.
        int face = getResources().getColor(themePosition == 0 ? R.color.watermark_clock_white : R.color.watermark_clock_black);
        int digits = getResources().getColor(themePosition == 0 ? R.color.watermark_clock_black : R.color.watermark_clock_white);
        clockLayout.setBackgroundColor(face);
        timeView.setTextColor(digits);
        dateView.setTextColor(digits);

        // Every view gets the same viewSizeValue with its own base size: time 36, title 16,
        // location 14 and date 12.
        setTextSize(timeView, 36, viewSizeValue);
        setTextSize(dateView, 12, viewSizeValue);
        setTextSize(titleView, 16, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // The face may have changed in the editor since the last draw.
        setTheme();
        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // Entry 6 of the options list fills the time view, and entries 3 and 5, joined by a space,
        // fill the date view. The list must hold at least seven entries, or get throws.
        timeView.setText(options.get(6));
        dateView.setText(options.get(3) + " " + options.get(5));

        String title = PreferenceHelper.getInstance().getString("key_WaterMarkRecordView3_content");
        // A null or empty saved title falls back to the Record_moment string, so a cleared title
        // still shows text.
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getResString(R.string.Record_moment);
        }
        titleView.setText(title);

        // With no stored place the view shows getCityStreet(). Otherwise setLocation adds the city
        // prefix, the same way as when the place was first set.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        // Storing the text before showing it lets the next setData take the else branch and show
        // the same place again.
        location = text;
        locationView.setText(getCity() + text);
    }
}
