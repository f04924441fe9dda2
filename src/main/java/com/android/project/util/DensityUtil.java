package com.android.project.util;

import android.app.Activity;
import android.content.Context;

/**
 * Converts density-independent sizes to pixels and reads the status bar's height.
 */
public class DensityUtil {

    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5 → 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** The system's status bar height in pixels, 0 when the system does not name one. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system has no such resource.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
