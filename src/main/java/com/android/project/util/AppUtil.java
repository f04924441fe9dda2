package com.android.project.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.project.application.BaseApplication;
import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * Facts about the app itself, and other apps: whether one is installed, and sharing a work with
 * one of them or through the system chooser.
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

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // NameNotFoundException means no such package. On Android 11 and later, a package
            // hidden from this app by package visibility also reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the file with the app of that package, or through the system chooser when the
     * package is null. A name ending in .mp4 goes as a video, anything else as a picture.
     */
    public static void shareFileToApp(Context context, File file, String title, String packageName) {
        // Only a lowercase ".mp4" ending counts, since endsWith is case-sensitive.
        String type = file.getName().endsWith(".mp4") ? "video/*" : "image/*";
        Intent intent = buildSendIntent(FileUtil.getFileUri(file.getPath()), type, title);
        if (packageName != null) {
            // This goes straight to that app. If the app takes no such intent, startActivity
            // throws ActivityNotFoundException.
            intent.setPackage(packageName);
        } else {
            // The chooser lets the user pick an app and shows the title as its heading.
            intent = Intent.createChooser(intent, title);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shares a picture, e.g. the invite picture of the settings, through the system chooser. */
    public static void shareImage(Activity activity, Uri uri, String title) {
        activity.startActivity(Intent.createChooser(buildSendIntent(uri, "image/*", title), title));
    }

    private static Intent buildSendIntent(Uri uri, String type, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // This lets the receiving app read the content URI without holding a storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
