package com.android.project.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.android.project.application.BaseApplication;

/**
 * Facts about the phone for the watermark rows and the analytics.
 */
public class DeviceInfoUtil {

    /**
     * The phone's IMEI, or "" when there is none or the app may not read it: without the
     * READ_PHONE_STATE permission, and on Android 10 and later, which keeps it from apps.
     */
    public static String getImei() {
        Context context = BaseApplication.getAppContext();
        // Without READ_PHONE_STATE, the calls below would throw.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        try {
            // getImei exists from Android 8 on, and getDeviceId is used before that. On Android 10
            // and later both throw SecurityException for ordinary apps, which is caught here.
            imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
        // A device without telephony can return null.
        return imei == null ? "" : imei;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
