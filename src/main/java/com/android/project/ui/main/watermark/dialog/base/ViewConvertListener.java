package com.android.project.ui.main.watermark.dialog.base;

/**
 * Fills in a BaseDialog's views once they are made: looks them up through the holder and sets
 * their text and listeners.
 */
public abstract class ViewConvertListener {

    /**
     * Called from onCreateView, before the view is returned to the fragment.
     */
    protected abstract void convertView(ViewHolder holder, BaseDialog dialog);
}
