package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for the panels laid over a screen: the subclass's layout is inflated into this view and
 * its views are looked up in initViews, both from the constructor. The panels show and hide
 * themselves; a host declares them gone in its layout.
 */
public abstract class BaseDialogView extends FrameLayout {

    public BaseDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs inside the constructor, so a subclass's field initializers run after initViews and
     * overwrite what it set in them.
     */
    private void init() {
        // Attaches the inflated layout to this view, so initViews can find its children.
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        initViews();
    }

    /**
     * Called before subclass fields are set, so it must return a constant and not read fields.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViews();
}
