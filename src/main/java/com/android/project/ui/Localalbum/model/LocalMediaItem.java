package com.android.project.ui.Localalbum.model;

/**
 * A photo or video picked from the device for the local editor.
 */
public class LocalMediaItem {

    /**
     * The file's path on the device.
     */
    public String path;
}
