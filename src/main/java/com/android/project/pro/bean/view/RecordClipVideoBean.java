package com.android.project.pro.bean.view;

/**
 * One clip recorded with RecordButtonView1; the button draws the clips end to end on its ring.
 */
public class RecordClipVideoBean {

    /** Length of the clip in milliseconds. */
    public long timeInterval;

}
