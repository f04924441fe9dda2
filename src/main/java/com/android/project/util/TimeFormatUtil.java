package com.android.project.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The recording timer's text, and the time lines of the weather watermarks. Each of the latter
 * takes a day offset from today; 0 is now.
 */
public class TimeFormatUtil {

    /** Seconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatTime(int seconds) {
        // For example, 3725 gives 1:02:05 and 125 gives 02:05.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            // Locale.US keeps the digits ASCII in every device locale.
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Date, weekday and time on one line, e.g. 2024.03.05 星期二 14:30. */
    public static String formatTopTimeLine(int dayOffset) {
        return format("yyyy.MM.dd EEEE HH:mm", dayOffset);
    }

    /** Date and weekday, e.g. 2024.03.05 星期二. */
    public static String formatTopTime(int dayOffset) {
        return format("yyyy.MM.dd EEEE", dayOffset);
    }

    /** e.g. 14:30 */
    public static String formatClockTime(int dayOffset) {
        return format("HH:mm", dayOffset);
    }

    private static String format(String pattern, int dayOffset) {
        // The L suffix keeps the product a long. In int it would overflow from 25 days on. Default
        // locale and time zone apply.
        return new SimpleDateFormat(pattern).format(System.currentTimeMillis() + dayOffset * 86400000L);
    }
}
