package com.android.project.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.project.util.DensityUtil;

/**
 * The focus ring over the camera preview: shown where the user taps, gone again after a second.
 * It takes no touches, so taps reach the preview under it.
 */
public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float centerX;
    private float centerY;
    private boolean showing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // This only clears the flag and redraws, so onDraw then skips the circle while the
            // view stays in place.
            showing = false;
            invalidate();
        }
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring's radius and stroke width are both passed through DensityUtil.dip2px once, at
        // construction.
        radius = DensityUtil.dip2px(context, 35);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 2));
        paint.setColor(Color.WHITE);
    }

    /** Shows the ring centred on (x, y) of this view. */
    public void show(float x, float y) {
        centerX = x;
        centerY = y;
        showing = true;
        invalidate();
        // Dropping the pending hide restarts the one-second countdown. A second tap keeps the ring
        // up for a full second after that tap, not after the first.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
