/*
 * Lets a frame layout be dragged by touch, moving it only through its translation, and can also
 * snap it to the left or right edge of its parent or send it back to the origin. onTouchEvent adds
 * movement into offsetX and offsetY, while the static savedTranslationX and savedTranslationY hold
 * the position that a quick tap restores. resetPosition, which each constructor calls, reads from
 * AppConfig whether dragging is enabled. Except for setOffset, each method that moves the view
 * reports the new translation to the MoveListener, if one is set.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.util.AppConfig;

public class MyFrameLayout extends FrameLayout {

    /**
     * Current translation in pixels; a drag adds to it, while snaps, resets and setOffset
     * overwrite it.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Raw screen coordinates of the previous touch event, so each MOVE adds only the distance
     * since the last one.
     */
    private float touchDownRawX;
    private float touchDownRawY;
    /**
     * Time of the last ACTION_DOWN, used on ACTION_UP to tell a tap (under 150 ms) from a drag.
     */
    private long touchDownTime;

    /**
     * When false, onTouchEvent passes touches straight to FrameLayout and the view is not moved;
     * resetPosition sets it from AppConfig.
     */
    private boolean draggable = true;

    /**
     * Static, so a new instance restores the position of the previous one; only a drag longer than
     * 150 ms, a snap or a reset writes them.
     */
    public static float savedTranslationX;
    public static float savedTranslationY;

    public MyFrameLayout(@NonNull Context context) {
        super(context);
        resetPosition();
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resetPosition();
    }

    /**
     * Rereads the drag setting; if dragging is off, zeroes the offsets, the shared saved position
     * and the translation, and when it is on nothing changes here. The constructors call this
     * before any listener can be set, so only later calls can notify one.
     */
    public void resetPosition() {
        draggable = AppConfig.isWatermarkMove();

        if (!draggable) {
            savedTranslationX = 0;
            savedTranslationY = 0;
            offsetX = 0;
            offsetY = 0;
            setTranslationX(offsetX);
            setTranslationY(offsetY);
            if (moveListener != null) {
                moveListener.onPositionChanged(offsetX, offsetY);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks the ancestors not to intercept, on every event, so a scrolling parent does not take
        // over a drag that starts on a child.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }

        // Masking removes the pointer index bits; ACTION_POINTER_DOWN and ACTION_POINTER_UP then
        // match no case and only get the default handling.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Later MOVE and UP events reach this view only if this DOWN is consumed, which
                // the super.onTouchEvent call at the end decides.
                touchDownTime = System.currentTimeMillis();
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                long upTime = System.currentTimeMillis();
                // a short press counts as a click and keeps the saved position, offsets included
                if (upTime - touchDownTime < 150) {
                    setOffset(savedTranslationX, savedTranslationY);
                    if (moveListener != null) {
                        moveListener.onPositionChanged(offsetX, offsetY);
                    }
                    return super.onTouchEvent(event);
                } else {
                    // A longer press is a drag: its end position becomes the saved one, and
                    // returning true without calling super means FrameLayout performs no click for
                    // it.
                    savedTranslationX = offsetX;
                    savedTranslationY = offsetY;
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                // Example: previous raw x 200, now 230, so offsetX 50 becomes 80; the raw point is
                // then stored, so the next move adds from 230.
                offsetX += (event.getRawX() - touchDownRawX);
                offsetY += (event.getRawY() - touchDownRawY);

                View parent = (View) getParent();

                setTranslationX(offsetX);
                setTranslationY(offsetY);

                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();

                if (moveListener != null) {
                    moveListener.onPositionChanged(offsetX, offsetY);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 回到初始位置
     */
    public void resetToOrigin() {
        // Zeroes the shared saved position and the offsets, so the view returns to its layout
        // place and a later tap keeps it there; the listener then receives (0, 0).
        MyFrameLayout.savedTranslationX = 0;
        MyFrameLayout.savedTranslationY = 0;
        if(MyFrameLayout.savedTranslationX == 0 && MyFrameLayout.savedTranslationY == 0){
            offsetX = 0;
            offsetY = 0;
            setTranslationX(offsetX);
            setTranslationY(offsetY);
        }
        if (moveListener != null) {
            moveListener.onPositionChanged(offsetX, offsetY);
        }
    }

    /**
     * Translation applied by the last snapToLeft call; only that method writes these.
     */
    public float leftAnchorX;
    public float leftAnchorY;

    /**
     * 拖放到左侧
     */
    public void snapToLeft() {

        MyFrameLayout.savedTranslationX = 0;
        MyFrameLayout.savedTranslationY = 0;
        if(MyFrameLayout.savedTranslationX == 0 && MyFrameLayout.savedTranslationY == 0){
            // Both offsets shift by half the difference between the view's width and height,
            // computed in int before becoming float. Example: a 300 x 100 view in a parent 1000
            // high gets offsetX (100 - 300) / 2 = -100 and offsetY 100 - 1000 + 100 = -800. The
            // parent must be a View, so the layout has to be attached.
            View parent = (View) getParent();

            // x
            offsetX = (getHeight() - getWidth()) / 2;
            // y
            offsetY = getHeight() - parent.getHeight() + (getWidth() - getHeight())/2;

            setTranslationX(offsetX);
            setTranslationY(offsetY);

            leftAnchorX = offsetX;
            leftAnchorY = offsetY;
            // the snapped place is the one a tap keeps
            savedTranslationX = offsetX;
            savedTranslationY = offsetY;
        }

        if (moveListener != null) {
            moveListener.onPositionChanged(offsetX, offsetY);
        }
    }

    /**
     * Translation applied by the last snapToRight call; only that method writes these.
     */
    public float rightAnchorX;
    public float rightAnchorY;

    /**
     * 到右侧
     */
    public void snapToRight() {

        MyFrameLayout.savedTranslationX = 0;
        MyFrameLayout.savedTranslationY = 0;
        if(MyFrameLayout.savedTranslationX == 0 && MyFrameLayout.savedTranslationY == 0){
            // Example: a 300 x 100 view in a parent 1000 wide gets offsetX 1000 - 300 + 100 = 800
            // and offsetY (100 - 300) / 2 = -100; int division truncates an odd difference.
            View parent = (View) getParent();

            // x
            offsetX = parent.getWidth() - getWidth() + (getWidth() - getHeight()) / 2;
            // y
            offsetY = (getHeight() - getWidth()) / 2;

            setTranslationX(offsetX);
            setTranslationY(offsetY);

            rightAnchorX = offsetX;
            rightAnchorY = offsetY;
            // the snapped place is the one a tap keeps
            savedTranslationX = offsetX;
            savedTranslationY = offsetY;
        }

        if (moveListener != null) {
            moveListener.onPositionChanged(offsetX, offsetY);
        }
    }

    /**
     * 设置位移对象
     */
    public void setOffset(float x, float y) {
        // Moves the view without touching the saved position or notifying the listener; callers
        // that need either do it themselves, as the tap path in onTouchEvent does.
        offsetX = x;
        offsetY = y;
        setTranslationX(offsetX);
        setTranslationY(offsetY);
    }

    private MoveListener moveListener;

    /**
     * Receives the translation in pixels after a drag step, a tap, a snap or a reset.
     */
    public interface MoveListener {
        void onPositionChanged(float x, float y);
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }
}
