package com.android.project.db.entity;

/**
 * A custom watermark's project (kind 0); its rows are WatermarkItems of type 0.
 */
public class CustomItem {

    /**
     * The value its rows of type 0 carry as projectId.
     */
    public String id;
    public String name;
}
