/*
 * Draws record style 12: a time line in the stored format, and the location. findViews binds both
 * views and applies the colour and size stored under key (0, 11). setData picks the format from
 * TimeShowPrefs under that key and fills the location from the shared field or the city-and-street
 * default. setLocation stores the text in the shared field and shows it after the city.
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
import com.android.project.ui.main.watermark.util.TimeShowPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

/**
 * 水印文件内容(类型12，记录12类): the time in the format chosen in the common editor, and the
 * location.
 */
public class WaterMarkRecordView12 extends BaseWaterMarkView {

    TextView timeView;
    TextView locationView;

    public WaterMarkRecordView12(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView12(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record12;
    }

    @Override
    protected void findViews() {
        timeView = findViewById(R.id.item_watermark_record12_timeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Key (0, 11) is shared by the colour, size and time-format lookups for this style.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 11);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 11);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        timeView.setTextColor(color);
        locationView.setTextColor(color);

        // The time keeps a 20 base and the location 14. Both get the same factor, so their ratio
        // holds.
        setTextSize(timeView, 20, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // The stored position indexes dateTimeOptions(0). A position beyond the list's end throws
        // IndexOutOfBoundsException.
        timeView.setText(DateFormatUtils.dateTimeOptions(0).get(TimeShowPrefs.getTimeShowPosition(0, 11)));
        // An empty location means setLocation has not supplied one, so city and street fill the
        // line.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Stored so that later setData calls keep this text rather than the default.
        locationView.setText(getCity() + text);
    }
}
