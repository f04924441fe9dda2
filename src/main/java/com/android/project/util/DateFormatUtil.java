package com.android.project.util;

import java.text.SimpleDateFormat;

/**
 * The plain date the baby and travel watermarks put before the weekday.
 */
public class DateFormatUtil {

    /** e.g. 2024-03-05 */
    public static String formatDate(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // default time zone is used.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }
}
