package com.android.project.util;

import android.media.MediaScannerConnection;

import com.android.project.application.BaseApplication;

import java.io.File;

/**
 * Hands the files of a folder to the system media scanner, so the gallery lists them.
 */
public class MediaScanner {

    public static void scan(String dir) {
        // listFiles gives null when dir is not a folder or cannot be read. Both that case and an
        // empty folder return without scanning.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // Null MIME types let the scanner decide the type by extension. A null callback means no
        // notice when the scan ends.
        MediaScannerConnection.scanFile(BaseApplication.getAppContext(), paths, null, null);
    }
}
