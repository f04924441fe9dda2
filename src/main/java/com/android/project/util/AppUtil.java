package com.android.project.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.project.application.BaseApplication;

/**
 * Facts about the app itself.
 */
public class AppUtil {

    /** The manifest's versionName, e.g. "1.0"; "" when it cannot be read. */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
