package com.android.project.db.entity;

/**
 * An engineering watermark's project (kind 1); its rows are WatermarkItems of type 1.
 */
public class BuildProject {

    /**
     * The value the project's WatermarkItems carry as projectId.
     */
    public String id;
    public String name;
}
