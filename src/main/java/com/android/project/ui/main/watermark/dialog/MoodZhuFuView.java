package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 祝福贴纸: the blessing sticker of the mood watermark WaterMarkMoodView4, kept under
 * "key_moodzhufu_position" (0 to 8) and "key_moodzhufu_direction" (1 for the _01 art, else _02).
 * The hosts hold this panel but nothing opens it, so the watermark shows these defaults.
 */
public class MoodZhuFuView extends FrameLayout {

    /**
     * The defaults for key_moodzhufu_position and key_moodzhufu_direction. Direction 1 selects the
     * _01 art.
     */
    public static int defaultPosition = 0;
    public static int defaultDirection = 1;

    public MoodZhuFuView(@NonNull Context context) {
        super(context);
    }

    public MoodZhuFuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
