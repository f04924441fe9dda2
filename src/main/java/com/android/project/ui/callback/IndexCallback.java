package com.android.project.ui.callback;

/**
 * Reports the index a list or grid has just selected.
 */
public interface IndexCallback {
    /**
     * Called once the selection has changed, with the new index.
     */
    void onIndexChanged(int index);
}
