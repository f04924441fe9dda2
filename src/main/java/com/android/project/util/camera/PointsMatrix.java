package com.android.project.util.camera;

/**
 * The GL layer for points drawn over the camera preview. The camera screen makes one beside
 * CameraMatrix but draws no points yet, so it holds nothing.
 */
public class PointsMatrix {

    /**
     * Makes no GL calls.
     */
    public PointsMatrix() {
    }
}
