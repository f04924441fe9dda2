package com.android.project.util.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.android.project.view.FocusView;

/**
 * The photo camera's preview (the renderer draws the camera texture); a tap focuses there and
 * shows the focus ring.
 */
public class MyGlSurfaceView extends GLSurfaceView {

    private FocusView focusView;

    public MyGlSurfaceView(Context context) {
        super(context);
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Focus happens where the finger lifts.
            autoFocus((int) event.getX(), (int) event.getY());
        }
        // Every touch is taken, so none reaches views below.
        return true;
    }

    /**
     * Focuses on (x, y) of this view; (-1, -1) is the centre.
     */
    public void autoFocus(int x, int y) {
        if (x == -1 && y == -1) {
            // (-1, -1) stands for the centre.
            x = getWidth() / 2;
            y = getHeight() / 2;
        }
        CameraManager.getInstance().autoFocus(x, y, getWidth(), getHeight());
        // Before layout the width is 0, and no ring is shown.
        if (focusView != null && getWidth() > 0) {
            // the ring's view may lie elsewhere on the screen
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationOnScreen(here);
            focusView.getLocationOnScreen(there);
            // Screen offsets turn this view's point into the ring view's own. With this view at y
            // 200 and the ring view at y 0, a tap at y 100 shows at 300.
            focusView.show(x + here[0] - there[0], y + here[1] - there[1]);
        }
    }
}
