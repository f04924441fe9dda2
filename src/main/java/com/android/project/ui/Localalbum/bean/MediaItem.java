package com.android.project.ui.Localalbum.bean;

/**
 * A photo or video of the device, as MediaStore lists it.
 */
public class MediaItem {

    /** The file. */
    public String path;
}
