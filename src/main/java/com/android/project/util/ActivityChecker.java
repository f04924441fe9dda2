package com.android.project.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that are not granted yet.
 */
public class ActivityChecker {

    /** What the camera, the recorder, the location and the album need. */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /** Null permissions stand for the camera screen's. */
    public static void check(Activity activity, String[] permissions) {
        // Before Android 6 permissions are granted at install time, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        // Only permissions that are not granted yet are collected, so a later call asks for fewer.
        for (String permission : permissions == null ? CAMERA_PERMISSIONS : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 comes back in the activity's onRequestPermissionsResult. An empty
            // request is never sent.
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }
}
