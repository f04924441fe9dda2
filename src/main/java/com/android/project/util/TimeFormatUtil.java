package com.android.project.util;

import java.util.Locale;

/**
 * The recording timer's text.
 */
public class TimeFormatUtil {

    /** Seconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
