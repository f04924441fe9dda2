package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The caption over a picture in the caption editor; a tap on it reports to the listener, which
 * reopens the editor.
 */
public class ZoomText extends TextView {

    public ZoomText(Context context) {
        super(context);
    }

    public ZoomText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier click listener on this view. The listener must not be null, because a
     * tap calls it without a check.
     */
    public void setClickListener(final ZoomTextClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextClick();
            }
        });
    }

    public interface ZoomTextClickListener {
        void onTextClick();
    }
}
