package com.android.project.util;

import java.text.SimpleDateFormat;

/**
 * The time lines of the weather watermarks. Each takes a day offset from today; 0 is now.
 */
public class TimeFormatUtil2 {

    /** Date, weekday and time on one line, e.g. 2024.03.05 星期二 14:30. */
    public static String formatTopTimeLine(int dayOffset) {
        return format("yyyy.MM.dd EEEE HH:mm", dayOffset);
    }

    /** Date and weekday, e.g. 2024.03.05 星期二. */
    public static String formatTopTime(int dayOffset) {
        return format("yyyy.MM.dd EEEE", dayOffset);
    }

    /** e.g. 14:30 */
    public static String formatTime(int dayOffset) {
        return format("HH:mm", dayOffset);
    }

    private static String format(String pattern, int dayOffset) {
        return new SimpleDateFormat(pattern).format(System.currentTimeMillis() + dayOffset * 86400000L);
    }
}
