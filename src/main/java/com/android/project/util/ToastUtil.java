/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.android.project.util;

import android.widget.Toast;

import com.android.project.application.BaseApplication;

public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
