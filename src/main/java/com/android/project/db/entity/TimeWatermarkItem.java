package com.android.project.db.entity;

/**
 * A time watermark's template (kind 2); its rows are WatermarkItems of type 2.
 */
public class TimeWatermarkItem {

    /**
     * The value the template's rows of type 2 carry as projectId.
     */
    public String id;
    public String name;
}
