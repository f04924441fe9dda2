package com.android.project.util;

import java.text.SimpleDateFormat;

/**
 * The date and time pieces the watermark option lists are built from (DateFormatUtils).
 */
public class DateTimeUtils {

    /** e.g. 2024.03.05 */
    public static String formatDotDate(long time) {
        return format("yyyy.MM.dd", time);
    }

    /** e.g. 14:30 */
    public static String formatFullTime(long time) {
        return format("HH:mm", time);
    }

    /** The weekday in the device language, e.g. 星期二 or Tuesday. */
    public static String formatShortTime(long time) {
        return format("EEEE", time);
    }

    /** e.g. 2024年03月05日 */
    public static String formatChineseDate(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /** e.g. 14:30:05 */
    public static String formatFullTimeAlt(long time) {
        return format("HH:mm:ss", time);
    }

    /**
     * This uses the default locale and time zone, so EEEE gives the weekday in the device
     * language. A new formatter is made per call because SimpleDateFormat is not thread-safe.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(time);
    }
}
