/*
 * Fills a watermark template with a top time line, a weather icon, a temperature and a location
 * line. findViews binds the views and then calls setTheme, which colours the three text views from
 * one stored position and sizes every view with one shared size value. setData reads the weather
 * that the location singleton holds at call time, picks an icon and temperature text from it, and
 * falls back to a default icon with blank text when data is missing. The location line follows the
 * same stored-location rule as setLocation.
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
 * 水印文件内容(类型6，记录6类)
 */
public class WaterMarkRecordView6 extends BaseWaterMarkView {

    ImageView weatherIconView;
    ImageView blockImageView;
    TextView weatherTextView;
    TextView locationView;
    TextView topTimeView;

    public WaterMarkRecordView6(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_watermark_record6;
    }

    @Override
    protected void findViews() {
        weatherIconView = findViewById(R.id.item_watermark_record6_weatherIcon);
        blockImageView = findViewById(R.id.item_watermark_record6_blockImg);
        weatherTextView = findViewById(R.id.item_watermark_record6_weatherText);
        locationView = findViewById(R.id.view_watermark_location_locationText);
        topTimeView = findViewById(R.id.item_watermark_record6_topTimeText);

        setTheme();
    }

    @Override
    public void setTheme() {
        // Both preference lookups use the argument pair (0, 2). The colour position has to be a
        // valid index into BackColorPrefs.textColorResIds.
        int textColorPosition = BackColorPrefs.getBackColorPosition(0, 2);
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(0, 2);
        weatherTextView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        locationView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));
        topTimeView.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[textColorPosition]));

        setLinearViewSize(weatherIconView, 34, 34, new int[]{0, 1, 0, 0}, viewSizeValue);
        setRelViewSize(blockImageView, 2, 30, new int[]{6, 10, 2, 0}, viewSizeValue);
        setTextSize(weatherTextView, 35, viewSizeValue);
        setTextSize(locationView, 14, viewSizeValue);
        setTextSize(topTimeView, 14, viewSizeValue);

    }

    @Override
    public void setData() {
        // The top line comes from formatTopTimeLine with argument 0 rather than from the date-time
        // option list.
        String time = TimeFormatUtil.formatTopTimeLine(0);
        topTimeView.setText(time);

        weatherIconView.setImageResource(R.drawable.icon_qingtian);
        // These are the fallbacks. If nothing below changes them, the icon stays icon_qingtian and
        // the temperature text stays empty.
        int iconId = R.drawable.icon_qingtian;
        String temp = "";
        WeatherBean weatherBean = BaiDuLocationUtil.getInstance().weatherBean;
        // All four parts must be non-null before anything is read, so a partly filled bean leaves
        // both the temperature and the icon at their defaults. The temperature gets a bare degree
        // sign.
        if (weatherBean != null && weatherBean.weather != null && weatherBean.main != null && weatherBean.clouds != null) {
            temp = WatermarkWeatherUtil.kelvinToCelsius(weatherBean.main.temp) + "°";
            if (weatherBean.weather.size() > 0) {
                String weatherType = weatherBean.weather.get(0).main;
                if (weatherType != null) {
                    // The first weather entry's main value is matched by substring, in this order.
                    // For example, "Clear" with clouds.all 0 gives icon_qingtian, "Clear" with
                    // clouds.all 40 gives icon_duoyun, and "Rain" gives icon_yu. A value that
                    // matches none of the four checks, such as "Clouds", keeps the default icon.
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
        // Writing location first means a later setData call takes the else branch and shows this
        // text behind the city again.
        location = text;
        locationView.setText(getCity() + text);
    }
}
