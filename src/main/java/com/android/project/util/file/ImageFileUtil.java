package com.android.project.util.file;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.android.project.util.PreferenceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the camera's works go: the work path chosen in SetWorkPathActivity, or the app's folder.
 */
public class ImageFileUtil {

    /** Written by SetWorkPathActivity. */
    private static final String KEY_WORK_PATH = "key_workpath_filepath";

    public static String getWorkPath() {
        String path = PreferenceHelper.getInstance().getString(KEY_WORK_PATH);
        // An unset or empty preference falls back to the app's folder, which is then made.
        if (TextUtils.isEmpty(path)) {
            path = FileUtil.getRootDir().getPath();
        }
        return path;
    }

    /** A photo file in the work path; a null name gives a new name from the time. */
    public static String getPicturePath(String name) {
        return getPath(name, "IMG_", ".jpg");
    }

    /** A photo taken from a preview frame. */
    public static String getFramePath(String name) {
        return getPath(name, "FRAME_", ".jpg");
    }

    /** A video file. */
    public static String getOutputPath(String name) {
        return getPath(name, "VID_", ".mp4");
    }

    /** Tells the media store about a new file, so that galleries show it. */
    public static void scanFile(Context context, boolean isVideo, String path) {
        // The scan runs in the background, and no callback is given.
        MediaScannerConnection.scanFile(context, new String[]{path},
                new String[]{isVideo ? "video/mp4" : "image/jpeg"}, null);
    }

    private static String getPath(String name, String prefix, String extension) {
        File dir = new File(getWorkPath());
        dir.mkdirs();
        if (name == null) {
            // The millisecond stamp keeps shots in the same second apart. Locale.US keeps the
            // digits ASCII. Two calls in the same millisecond give the same path.
            name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        }
        // A given name is used as it is, so the same name gives the same path.
        return dir.getPath() + "/" + name + extension;
    }
}
