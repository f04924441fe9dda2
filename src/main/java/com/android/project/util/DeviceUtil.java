package com.android.project.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The kind of screen the camera screen lays itself out on, found once at start.
 */
public class DeviceUtil {

    /** A screen whose reported height already leaves out the status bar. */
    public static final int TYPE_STATUS_BAR_EXCLUDED = 52;
    /** A screen whose reported height includes the status bar. */
    public static final int TYPE_DEFAULT = 0;

    /**
     * Stays TYPE_DEFAULT until init runs.
     */
    private static int deviceType = TYPE_DEFAULT;

    public static void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        int reported = context.getResources().getDisplayMetrics().heightPixels;
        // If the reported height falls short of the real height by at least one status bar, the
        // screen leaves the bar out. For example, real 2400, reported 2320 and bar 80 gives
        // excluded. Any gap that large counts, whatever fills it.
        deviceType = statusBar > 0 && real.heightPixels - reported >= statusBar
                ? TYPE_STATUS_BAR_EXCLUDED : TYPE_DEFAULT;
    }

    public static int getDeviceType() {
        return deviceType;
    }
}
