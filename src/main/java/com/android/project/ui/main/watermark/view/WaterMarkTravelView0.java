/*
 * Fills a travel-style watermark template with a title line, a date line, a location line and
 * three decorative images. findViews binds all six views and then calls setTheme, which colours
 * the three text views from one stored position and sizes both the text and the images with one
 * shared size value. setData takes the title from a stored preference with a resource fallback and
 * shows today's dotted date. It also shows either the city-street default or the location stored
 * by setLocation.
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
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.util.PreferenceHelper;

/**
 * 水印文件内容(类型0，旅行0类)
 */

public class WaterMarkTravelView0 extends BaseWaterMarkView {

    TextView titleView;
    TextView dateView;
    TextView locationView;
    ImageView leftImageMaxView;
    ImageView leftImageMinView;
    ImageView rightImageMinView;

    public WaterMarkTravelView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkTravelView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_travel0;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.item_watermark_travel0_travel_title);
        dateView = findViewById(R.id.item_watermark_travel0_dateTextView);
        locationView = findViewById(R.id.item_watermark_travel0_locationTextView);
        leftImageMaxView = findViewById(R.id.item_watermark_travel0_leftImageMax);
        leftImageMinView = findViewById(R.id.item_watermark_travel0_leftImagemin);
        rightImageMinView = findViewById(R.id.item_watermark_travel0_rightImagemin);

        setTheme();
    }

    @Override
    public void setTheme() {
        // This template passes the argument pair (3, 0) to both preference lookups, unlike the
        // record templates, which pass 0 first. The colour position indexes
        // BackColorPrefs.textColorResIds.
        int textColorPosition = BackColorPrefs.getBackColorPosition(3, 0);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(3, 0);
        titleView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        dateView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        setTextSize(titleView, 18, viewSizeValue);
        setTextSize(dateView, 14, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
        // The three images get base sizes of 11 by 27 and 20 by 20, with margin arrays that
        // include negative entries. They are scaled by the same size value as the text.
        setRelViewSize(leftImageMaxView, 11, 27, new int[]{0, 15, 0, 0}, viewSizeValue);
        setRelViewSize(leftImageMinView, 20, 20, new int[]{0, -13, 0, 0}, viewSizeValue);
        setRelViewSize(rightImageMinView, 20, 20, new int[]{-12, 4, 5, 0}, viewSizeValue);
    }

    @Override
    public void setData() {
        // A stored title that was never saved or is empty is replaced by the Travel_log string
        // resource before it is shown.
        String title = PreferenceHelper.getInstance().getString("key_WaterMarkTravelView0_title");
        if (TextUtils.isEmpty(title)) {
            title = BaseApplication.getResString(R.string.Travel_log);
        }
        titleView.setText(title);

        // The date comes from the dotted date format rather than the option list.
        dateView.setText(DateFormatUtils.currentDateDotted());
        // An empty location falls back to getCityStreet(). Otherwise setLocation re-applies the
        // stored text with the city prefix.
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
