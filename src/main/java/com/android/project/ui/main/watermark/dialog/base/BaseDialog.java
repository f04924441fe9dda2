/*
 * A DialogFragment whose subclass names the layout. onCreateView inflates that layout and, if a
 * ViewConvertListener is set, hands it a ViewHolder over the new view to fill in. The listener
 * must be set before the view is created, or the views stay as the layout left them.
 */
package com.android.project.ui.main.watermark.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog made from a layout, whose views a ViewConvertListener fills in when they are made.
 */
public abstract class BaseDialog extends DialogFragment {

    private ViewConvertListener convertListener;

    protected abstract int getLayoutId();

    public void setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar. The 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // With no listener, the inflated layout is returned as it is.
        if (convertListener != null) {
            convertListener.convertView(new ViewHolder(view), this);
        }
        return view;
    }

    public void dismissDialog() {
        // Dismisses even after the host has saved its state, where plain dismiss() would throw.
        dismissAllowingStateLoss();
    }
}
