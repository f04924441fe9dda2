/*
 * Fills a travel-style watermark template with weather text, a city line, a street line and a date
 * line. findViews only binds the four views, and this class applies no colour or size preferences.
 * setData hides the city line when no full city is known. It shows either the LocationManager2
 * street or the location stored by setLocation, and it builds the date from the current time plus
 * one option-list entry.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;
import com.android.project.util.DateFormatUtil;

import java.util.List;

/**
 * 水印文件内容(类型2，旅行2类)
 */
public class WaterMarkTravelView2 extends BaseWaterMarkView {
    TextView weatherView;
    TextView locationView;
    TextView streetView;
    TextView timeView;

    public WaterMarkTravelView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkTravelView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_travel2;
    }

    @Override
    protected void findViews() {
        weatherView = findViewById(R.id.item_watermark_travel1_weather);
        locationView = findViewById(R.id.item_watermark_travel1_location);
        streetView = findViewById(R.id.item_watermark_travel1_street);
        timeView = findViewById(R.id.item_watermark_travel1_time);
    }

    @Override
    public void setData() {
        String weatherText = WatermarkWeatherUtil.getWeatherText();
        weatherView.setText(weatherText);

        // A null or empty full-city value hides the city line entirely instead of showing a blank
        // row.
        if (!TextUtils.isEmpty(getFullCity())) {
            locationView.setVisibility(VISIBLE);
            locationView.setText(getFullCity());
        } else {
            locationView.setVisibility(GONE);
        }

        // Without a stored location, the street line reads the street straight from
        // LocationManager2 rather than from getCityStreet().
        if (TextUtils.isEmpty(location)) {
            streetView.setText(LocationManager2.getInstance().getStreet());
        } else {
            setLocation(location);
        }

        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // Entry 5 of the option list is appended, after a space, to the current time formatted by
        // DateFormatUtil.formatDate.
        String weekday = options.get(5);
        timeView.setText(DateFormatUtil.formatDate(System.currentTimeMillis()) + " " + weekday);
    }

    @Override
    public void setLocation(String text) {
        location = text;
        // Unlike the other location lines, the street line shows the text as given, with no city
        // prefix, because the city already has its own line.
        streetView.setText(text);
    }
}
