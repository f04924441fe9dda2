/*
 * Reads the screen size in pixels from the display metrics and tells whether the activity's screen
 * is longer than 16:9.
 */
package com.android.project.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.android.project.application.BaseApplication;

public class ScreenUtil {

    public static int getScreenWidth() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** A screen longer than 16:9, where a 3:4 preview leaves room under the bottom bar. */
    public static boolean isTallScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Cross-multiplied to stay in integers: 1080x2340 gives 21060 > 17280, true; 1080x1920
        // gives 17280 on both sides, false.
        return longSide * 9 > shortSide * 16;
    }
}
