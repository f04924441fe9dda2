/*
 * Data holder for a weather reading: a list of Weather condition entries plus Main measurements,
 * Wind and Clouds objects, with status and d_id inherited from BaseBean.
 */
package com.android.project.pro.bean;

import java.util.List;

public class WeatherBean extends BaseBean {

    public List<Weather> weather;

    public Main main;

    public Wind wind;

    public Clouds clouds;

    public static class Weather {

        public String id;

        public String main;

        public String description;

    }

    public static class Main {

        public double temp; //温度

        public double feels_like; //体感温度

        public double temp_min; //最低温度

        public double temp_max; //最高温度

        public double pressure; //大气压

        public double humidity; //湿度
    }

    public static class Wind {
        /**
         * speed and deg are strings, unlike the doubles in Main, so callers must parse them before
         * doing arithmetic.
         */
        public String speed;
        public String deg;
    }

    public static class Clouds {
        public int all;
    }

}
