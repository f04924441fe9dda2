/*
 * Draws record style 2: a large day of the month beside a bar, with the year and month, weekday
 * and location. findViews binds the views and applies the colour and size stored under key (0, 7).
 * setData splits the current date into its parts and fills each view. setLocation stores text in
 * the shared location field and shows it after the city.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

/**
 * 水印文件内容(类型2，记录2类): large day of the month beside a bar, year and month, weekday,
 * location.
 */
public class WaterMarkRecordView2 extends BaseWaterMarkView {

    TextView dayView;
    ImageView blockImageView;
    TextView monthView;
    TextView weekView;
    TextView locationView;

    public WaterMarkRecordView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record2;
    }

    @Override
    protected void findViews() {
        dayView = findViewById(R.id.item_watermark_record2_dayText);
        blockImageView = findViewById(R.id.item_watermark_record2_blockImg);
        monthView = findViewById(R.id.item_watermark_record2_monthText);
        weekView = findViewById(R.id.item_watermark_record2_weekText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Key (0, 7) is this style's slot for colour and size.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 7);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 7);
        int color = getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]);
        dayView.setTextColor(color);
        monthView.setTextColor(color);
        weekView.setTextColor(color);
        // The bar image takes no colour. Only the four text views follow the stored text colour.
        locationView.setTextColor(color);

        setTextSize(dayView, 40, viewSizeValue);
        // The bar beside the day gets the same factor through setRelViewSize, with its own base
        // numbers, so it grows with the text.
        setRelViewSize(blockImageView, 2, 36, new int[]{6, 8, 6, 0}, viewSizeValue);
        setTextSize(monthView, 14, viewSizeValue);
        setTextSize(weekView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // year, month, day
        String[] date = DateFormatUtils.currentDateSplit();
        // The split array holds year, month and day in that order, so index 2 is the day of the
        // month.
        dayView.setText(date[2]);
        // Example: parts {Y, M, D} give "Y.M" here, beside the large D.
        monthView.setText(date[0] + "." + date[1]);
        // Entry 5 of the options is the weekday, the same entry style 0 appends to its date.
        weekView.setText(DateFormatUtils.currentDateTimeOptions().get(5));
        // Without a stored location, the city and street fill the line. Otherwise setLocation
        // rebuilds it with the current city.
        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // The city always comes first. The stored text lets setData rebuild this line later.
        locationView.setText(getCity() + text);
    }
}
