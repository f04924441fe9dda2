/*
 * Builds a weather caption from the weather data cached on the location util's singleton: the
 * first condition's description, two spaces, then the temperature turned from kelvin into Celsius
 * and rounded to one decimal.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.pro.bean.WeatherBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;

import java.math.BigDecimal;

public class WatermarkWeatherUtil {
    /**
     * 获取天气文字
     */
    public static String getWeatherText() {
        WeatherBean weatherBean = BaiDuLocationUtil.getInstance().weatherBean;
        String weather = "";
        // Returns the empty string when any needed part is missing, including an empty condition
        // list.
        if (weatherBean == null
                || weatherBean.weather == null
                || weatherBean.main == null ||
                weatherBean.weather.size() == 0) {
            return weather;
        }
        weather = weatherBean.weather.get(0).description + "  " + kelvinToCelsius(weatherBean.main.temp)
                + "°C";
        return weather;
    }


    //开尔文转摄氏温度
    public static double kelvinToCelsius(double kelvin) {
        // BigDecimal keeps the exact binary value of the difference, and HALF_UP rounding to one
        // decimal then gives, e.g., 298.15 K → 25.0.
        BigDecimal bigDecimal = new BigDecimal(kelvin - 273.15);
        return
                bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
