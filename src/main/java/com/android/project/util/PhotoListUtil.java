package com.android.project.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of the camera's photo folder as last listed; MainActivity lists them again at start
 * and on every resume.
 */
public class PhotoListUtil {

    private static List<File> photos = new ArrayList<>();

    public static synchronized void update(List<File> files) {
        // The given list itself is kept, not copied, so later changes to it show up here.
        photos = files;
    }
}
