package com.android.project.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Makes watermark text readable on any photo: bold, with a soft dark shadow.
 */
public class TextStyleUtil {

    public static void applyStyle(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The shadow has radius 3 px, offset 1,1 and is black at half alpha (0x80).
        textView.setShadowLayer(3, 1, 1, Color.argb(0x80, 0, 0, 0));
    }
}
