/*
 * Fills a watermark template with a top time line, a large clock time, a weather icon with its
 * temperature, and a location line. findViews binds the five views and then calls setTheme, which
 * colours the four text views from one stored position and sizes every view with one shared size
 * value. setData fills both time lines, reads the weather held by the location singleton at call
 * time, and picks an icon and temperature with fallbacks when data is missing. The location line
 * follows the stored-location rule kept by setLocation.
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
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WatermarkWeatherUtil;
import com.android.project.util.TimeFormatUtil;

/**
 * 水印文件内容(类型9，记录9类)
 */
public class WaterMarkRecordView9 extends BaseWaterMarkView {
    ImageView weatherIconView;
    TextView weatherTextView;
    TextView topTimeView;
    TextView timeView;
    TextView locationView;

    public WaterMarkRecordView9(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView9(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record9;
    }

    @Override
    protected void findViews() {
        weatherIconView = findViewById(R.id.item_watermark_record9_weatherIcon);
        weatherTextView = findViewById(R.id.item_watermark_record9_weatherText);
        topTimeView = findViewById(R.id.item_watermark_record9_topTimeText);
        timeView = findViewById(R.id.item_watermark_record9_timeText);
        locationView = findViewById(R.id.view_watermark_location_locationText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Both preference lookups use the argument pair (0, 3). The colour position has to be a
        // valid index into BackColorPrefs.textColorResIds.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 3);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 3);
        weatherTextView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        topTimeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        timeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        // The icon uses a linear-layout sizing helper. The temperature and clock share a base text
        // size of 35, and the top and location lines share 14.
        setLinearViewSize(weatherIconView, 34, 34, new int[]{0, 1, 0, 0}, viewSizeValue);
        setTextSize(weatherTextView, 35, viewSizeValue);
        setTextSize(topTimeView, 14, viewSizeValue);
        setTextSize(timeView, 35, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
    }

    @Override
    public void setData() {
        // Both time strings come from TimeFormatUtil with argument 0, not from the
        // DateFormatUtils option list used by the other templates.
        String topTime = TimeFormatUtil.formatTopTime(0);
        topTimeView.setText(topTime);

        String time = TimeFormatUtil.formatClockTime(0);
        timeView.setText(time);

        weatherIconView.setImageResource(R.drawable.icon_qingtian);
        int iconId = R.drawable.icon_qingtian;
        String temp = "";
        // If the bean or any of its weather, main or clouds parts is null, the temperature text
        // stays empty and the icon stays the default. Otherwise the temperature is followed by a
        // bare degree sign.
        WeatherBean weatherBean = BaiDuLocationUtil.getInstance().weatherBean;
        if (weatherBean != null && weatherBean.weather != null && weatherBean.main != null && weatherBean.clouds != null) {
            temp = WatermarkWeatherUtil.kelvinToCelsius(weatherBean.main.temp) + "°";
            // An empty weather list still shows the temperature, but the icon keeps its default.
            if (weatherBean.weather.size() > 0) {
                String weatherType = weatherBean.weather.get(0).main;
                if (weatherType != null) {
                    // The checks run in this order on a substring of the first entry's main value.
                    // For example, "Clear" with clouds.all 0 gives icon_qingtian and any other
                    // cloud value gives icon_duoyun, while "Snow" gives icon_xue. A value matching
                    // none of the four checks keeps the default icon.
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
        // Storing the text lets later setData calls take the else branch and keep showing it
        // behind the city.
        location = text;
        locationView.setText(getCity() + text);
    }
}
