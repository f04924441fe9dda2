package com.android.project.data.bean;

import java.io.Serializable;

/**
 * A work in the app's album: a photo or a video the camera saved. Serializable, as the list of
 * works travels between AlbumActivity and PreviewActivity in an Intent.
 */
public class AlbumBean implements Serializable {

    /** The album row id (AlbumRepository). */
    public long id;
    /**
     * The work's file. getAll never returns a row whose path is still empty.
     */
    public String path;
    /** 1 is a video, 0 a photo. */
    public int type;
    /** Ticked in the album's edit mode. */
    public boolean selected;
}
