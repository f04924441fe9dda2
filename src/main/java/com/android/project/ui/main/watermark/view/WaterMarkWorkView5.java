package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;

/**
 * 水印文件内容(工程5类，执法): the rows of WaterMarkWorkView6, with the police theme as a plain
 * heading line; keyed by work style 5.
 */
public class WaterMarkWorkView5 extends WaterMarkWorkView6 {

    public WaterMarkWorkView5(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must carry every id that WaterMarkWorkView6.findViews looks up, since those
        // lookups run unchanged.
        return R.layout.item_watermark_work5;
    }

    @Override
    protected int getStyle() {
        // Makes the inherited setTheme read the colour and size of work style 5.
        return 5;
    }
}
