package com.android.project.ui.Localalbum.bean;

/**
 * One album of the device's photos: a folder, or the entry of all photos (which has no folder).
 */
public class AlbumInfo {

    /** Shown as name(count). */
    public String name;
    /**
     * The number of photos in the album, shown inside the parentheses.
     */
    public int count;
    /** The folder; null for the entry of all photos. */
    public String path;
}
