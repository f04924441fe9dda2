/*
 * Fills a watermark template with a top time line, a weather icon with its temperature, and a
 * location line. findViews only binds the four views, and this class applies no colour or size
 * preferences of its own. setData takes one entry from the date-time option list and reads the
 * weather held by the location singleton at call time. It then picks an icon and temperature text,
 * with fallbacks for missing data. The location line shows the city-street default until
 * setLocation stores a location.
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
import com.android.project.pro.bean.WeatherBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;

import java.util.List;

/**
 * 水印文件内容(类型8，记录8类)
 */
public class WaterMarkRecordView8 extends BaseWaterMarkView {
    ImageView weatherIconView;
    TextView weatherTextView;
    TextView topTimeView;
    TextView locationView;

    public WaterMarkRecordView8(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView8(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record8;
    }

    @Override
    protected void findViews() {
        weatherIconView = findViewById(R.id.item_watermark_record8_weatherIcon);
        weatherTextView = findViewById(R.id.item_watermark_record8_weatherText);
        topTimeView = findViewById(R.id.item_watermark_record8_topTimeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);
    }

    @Override
    public void setData() {
        List<String> options = DateFormatUtils.currentDateTimeOptions();
        // Entry 4 of the option list becomes the top time line.
        String time = options.get(4);
        topTimeView.setText(time);

        weatherIconView.setImageResource(R.drawable.icon_qingtian);
        int iconId = R.drawable.icon_qingtian;
        String temp = "";

        // The bean is read fresh on each setData call. If it is null or lacks weather, main or
        // clouds, the temperature text stays empty. Otherwise the converted temperature is
        // followed by "°C".
        WeatherBean weatherBean = BaiDuLocationUtil.getInstance().weatherBean;
        if (weatherBean != null && weatherBean.weather != null && weatherBean.main != null && weatherBean.clouds != null) {
            temp = WatermarkWeatherUtil.kelvinToCelsius(weatherBean.main.temp) + "°C";

            if (weatherBean.weather.size() > 0) {
                String weatherType = weatherBean.weather.get(0).main;
                if (weatherType != null) {
                    // The first weather entry's main value is matched by substring: "Clear" gives
                    // icon_qingtian only when clouds.all is 0 and icon_duoyun otherwise, while
                    // "Rain", "Snow" and "Extreme" map to their own icons. An empty weather list
                    // or an unmatched value keeps the default icon but still shows the
                    // temperature.
                    if (weatherType.contains("Clear")) {
                        if (weatherBean.clouds.all == 0) {
                            iconId = R.drawable.icon_qingtian;
                        } else {
                            iconId = R.drawable.icon_duoyun;
                        }
                    } else if (weatherType.contains("Rain")) {
                        iconId = R.drawable.icon_yu;
                    } else if (weatherType.contains("Snow")) {
                        iconId = R.drawable.icon_xue;
                    } else if (weatherType.contains("Extreme")) {
                        iconId = R.drawable.icon_yintian;
                    }
                }
            }
        }

        weatherIconView.setImageResource(iconId);
        weatherTextView.setText(temp);
        String locationText = getCityStreet();
        if (TextUtils.isEmpty(location)) {
            locationView.setText(locationText);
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
