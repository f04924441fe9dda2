package com.android.project.application;

import android.app.Application;
import android.content.Context;

import com.android.project.ui.main.watermark.util.PoliceWatermarkPrefs;

/**
 * The app's Application (manifest android:name). Keeps the one instance so that code without a
 * Context of its own can reach the app context and the string resources.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initPoliceDefaults runs, so anything it reaches through getAppContext or
        // getResString already finds the instance.
        instance = this;
        PoliceWatermarkPrefs.initPoliceDefaults();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The instance is null until onCreate runs, so calling this or getResString earlier throws
     * NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static String getResString(int resId) {
        return instance.getString(resId);
    }
}
