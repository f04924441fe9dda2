package com.android.project.ui.main.watermark.bean;

/**
 * A cell of the watermark picker's grid: one style's thumbnail.
 */
public class WaterMarkItem {

    public int imageResId;
    /** The style's index within its category. */
    public int position;
    /** The picker's tab: 0 record, 1 work, 2 baby, 3 travel, 4 mood. */
    public int category;
    /** The style has an editor. */
    public boolean selectable;
    /**
     * Set by the picker page before WaterMarkAdapter.refresh, which redraws the cell.
     */
    public boolean selected;
}
