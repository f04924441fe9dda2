/*
 * Fills a travel-style watermark template with a date line, a location line, weather text, an
 * optional altitude row and a coordinate line. findViews only binds the views, and this class
 * applies no colour or size preferences. setData builds the date from the current time plus one
 * option-list entry. It reads weather, altitude and coordinate text from shared helpers each time
 * it runs, and it hides the altitude row for a zero reading. setLocation stores a location so
 * later setData calls show it behind the city.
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
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;
import com.android.project.util.DateFormatUtil;

import java.util.List;

/**
 * 水印文件内容(类型1，旅行1类)
 */

public class WaterMarkTravelView1 extends BaseWaterMarkView {
    LinearLayout altitudeLayout;

    TextView timeView;
    TextView locationView;
    TextView weatherView;
    TextView altitudeView;
    TextView latLngView;

    public WaterMarkTravelView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkTravelView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_travel1;
    }

    @Override
    protected void findViews() {
        timeView = findViewById(R.id.item_watermark_travel1_time);
        locationView = findViewById(R.id.item_watermark_travel1_location);
        weatherView = findViewById(R.id.item_watermark_travel1_weather);
        altitudeLayout = findViewById(R.id.item_watermark_travel1_altitudeLinear);
        altitudeView = findViewById(R.id.item_watermark_travel1_altitude);
        latLngView = findViewById(R.id.item_watermark_travel1_latlng);
    }

    @Override
    public void setData() {
        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // Entry 5 of the option list is appended, after a space, to the current time formatted by
        // DateFormatUtil.formatDate.
        String weekday = options.get(5);
        timeView.setText(DateFormatUtil.formatDate(System.currentTimeMillis()) + " " + weekday);

        if (TextUtils.isEmpty(location)) {
            locationView.setText(getCityStreet());
        } else {
            setLocation(location);
        }
        String weatherText = WatermarkWeatherUtil.getWeatherText();
        weatherView.setText(weatherText);

        // A zero altitude hides the altitude row
        String zeroAltitude = 0 + BaseApplication.getResString(R.string.m);
        // The comparison is an exact string match of the LocationManager2 altitude against 0
        // followed by the R.string.m text. The visible branch reads the altitude a second time to
        // build the label.
        if (zeroAltitude.equals(LocationManager2.getInstance().getAltitude())) {
            altitudeLayout.setVisibility(GONE);
        } else {
            altitudeLayout.setVisibility(VISIBLE);
            String altitudeText = BaseApplication.getResString(R.string.altitude) + " " + LocationManager2.getInstance().getAltitude();
            altitudeView.setText(altitudeText);
        }

        // The argument 3 is passed through unchanged. An empty result leaves latLngView with
        // whatever text it already held.
        String currentLocationText = GeoCoordinateUtil.getCurrentLocationText(3);
        if (!TextUtils.isEmpty(currentLocationText)) {
            latLngView.setText(currentLocationText);
        }
    }

    @Override
    public void setLocation(String text) {
        location = text;
        locationView.setText(getCity() + text);
    }
}
