/*
 * Builds today's Chinese lunar date text from the platform's ICU ChineseCalendar. getLunarDate
 * reads the month, day, leap flag and cycle year. It formats the day through dayText, then asks
 * festival for the day's name, and when there is none it takes the year's stem and branch from the
 * lookup tables.
 */
package com.android.project.util;

import android.os.Build;

/**
 * Today's date in the Chinese lunar calendar, from the platform's ICU calendar (Android 7 and
 * later).
 */
public class ChinaCalendar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /**
     * "lunar,festival", e.g. "二月廿五,甲辰年" or "正月初一,春节": the second part is the festival of
     * the day, or the year's stem and branch when there is none. "" before Android 7.
     */
    public static String getLunarDate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar calendar = new android.icu.util.ChineseCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int month = calendar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        int day = calendar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = calendar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        // ICU counts YEAR from 1 within the sixty-year cycle, so this is 0 to 59; e.g. YEAR 41
        // gives 40, STEMS[40 % 10] 甲 and BRANCHES[40 % 12] 辰, so 甲辰年.
        int yearOfCycle = calendar.get(android.icu.util.ChineseCalendar.YEAR) - 1;

        String lunar = (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayText(day);
        // A leap month never gets a festival and always falls back to the year name, even on the
        // days that share a regular month's festival.
        String festival = leap ? "" : festival(month, day,
                day == calendar.getActualMaximum(android.icu.util.ChineseCalendar.DAY_OF_MONTH));
        if (festival.isEmpty()) {
            festival = STEMS[yearOfCycle % 10] + BRANCHES[yearOfCycle % 12] + "年";
        }
        return lunar + "," + festival;
    }

    /** 初一 … 初十, 十一 … 二十, 廿一 … 三十. */
    private static String dayText(int day) {
        // Multiples of ten come first, because for them day % 10 - 1 is -1, which indexes outside
        // DIGITS.
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        // The tens digit picks the prefix and the units digit the numeral: day 25 gives
        // DAY_TENS[2] and DIGITS[4], 廿五, and day 3 gives 初三.
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }

    private static String festival(int month, int day, boolean lastDayOfMonth) {
        if (month == 1 && day == 1) return "春节";
        if (month == 1 && day == 15) return "元宵节";
        if (month == 5 && day == 5) return "端午节";
        if (month == 7 && day == 7) return "七夕";
        if (month == 8 && day == 15) return "中秋节";
        if (month == 9 && day == 9) return "重阳节";
        if (month == 12 && day == 8) return "腊八节";
        if (month == 12 && lastDayOfMonth) return "除夕";
        return "";
    }
}
