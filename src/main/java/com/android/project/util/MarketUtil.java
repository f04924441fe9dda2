package com.android.project.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.android.project.application.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Store and locale helpers.
 */
public class MarketUtil {

    /**
     * The device language as the weather service takes it: "zh_cn" or "zh_tw" for Chinese
     * (Taiwan, Hong Kong and Macau read traditional), otherwise the language code, e.g. "en".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            // Taiwan, Hong Kong and Macau map to zh_tw. Every other Chinese locale, including one
            // with no country, gives zh_cn.
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return "zh_tw";
            }
            return "zh_cn";
        }
        // Other languages come back as the bare code with no country, e.g. "en".
        return locale.getLanguage();
    }

    /** The app's page in the store app, or on the store's web site when no store app is there. */
    public static void openMarket(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // This start can also throw if nothing handles https.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /** Opens a file of the app's assets, e.g. "share/Share_en.png"; null when it is missing. */
    public static InputStream readAsset(String name) {
        try {
            // The caller must close the stream and handle a null result.
            return BaseApplication.getAppContext().getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether MainActivity fetches the version file at start-up: always. */
    public static boolean shouldCheckVersion() {
        return true;
    }
}
