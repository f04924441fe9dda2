package com.android.project.ui.main.watermark.dialog.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up the views of a dialog's layout, keeping each one found.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int viewId) {
        // An id not in the layout stores null, so it is looked up again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Drops the views once the dialog is done with; the holder is not used afterwards. */
    public void release() {
        views.clear();
        // After this, getView throws NullPointerException, since every id is uncached and
        // convertView is null.
        convertView = null;
    }
}
