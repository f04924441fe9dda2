package com.android.project.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list: a vertical list unless another layout manager is set, with row taps reported
 * through setOnItemClickListener.
 */
public class MyRecyclerView extends RecyclerView {

    private RecyclerItemEvents.ItemClickTouchListener itemClickTouchListener;

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A list works without any setup. setupLayoutManager replaces this manager.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setupLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    /**
     * This takes any adapter, not only a BaseRecyclerAdapter.
     */
    public void setRecyclerAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
    }

    /*
     * The list has no pull-to-refresh header, load-more row or footer of its own: every caller
     * turns them off, so these switches have nothing to change.
     */

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setFooterEnabled(boolean enabled) {
    }

    /** Replaces the previous listener. */
    public void setOnItemClickListener(RecyclerItemEvents.OnItemClickListener listener) {
        // Without removing the old listener, both would stay attached and each tap would be
        // reported twice.
        if (itemClickTouchListener != null) {
            removeOnItemTouchListener(itemClickTouchListener);
        }
        // Each listener gets its own GestureDetector, built from this view's context.
        itemClickTouchListener = new RecyclerItemEvents.ItemClickTouchListener(getContext(), listener);
        addOnItemTouchListener(itemClickTouchListener);
    }
}
