package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.main.watermark.adapter.OptionListAdapter;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印大小选择: ticks the watermark's current scale, stores the picked one in ViewSizePrefs under
 * the watermark's (mode, index) and then tells the listener.
 */
public class ViewSizeView extends BaseDialogView implements View.OnClickListener, IndexCallback {

    /** The scales offered; 1 is the standard size. */
    public static final float[] SIZES = {0.8f, 1.0f, 1.2f, 1.4f, 1.6f};

    private OptionListAdapter adapter;
    private SizeSelectListener listener;
    private int mode;
    private int index;

    public ViewSizeView(@NonNull Context context) {
        super(context);
    }

    public ViewSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_viewsize;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_viewsize_emptyView).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.view_viewsize_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OptionListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param mode  the watermark's type, the first part of its ViewSizePrefs key
     * @param index the watermark's style, the second part
     */
    public void show(int mode, int index, SizeSelectListener listener) {
        // Mode and index are kept so onIndexChanged writes under the same (mode, index) key that
        // the tick was read from.
        this.mode = mode;
        this.index = index;
        this.listener = listener;

        // Labelled as the editors label the size row: 1 is "1（standard）", others bare.
        float current = ViewSizePrefs.getViewSizeValue(mode, index);
        String standard = getResources().getString(R.string.standard);
        List<String> labels = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < SIZES.length; i++) {
            // 1.0f compares exactly with 1. Other sizes show as their float text, e.g. "0.8" or
            // "1.4".
            labels.add(SIZES[i] == 1 ? "1（" + standard + "）" : "" + SIZES[i]);
            // This is an exact float match. A stored value that is not one of SIZES leaves
            // selected at -1, so no row is ticked.
            if (SIZES[i] == current) {
                selected = i;
            }
        }
        // The labels follow the order of SIZES, so a position from the adapter indexes SIZES
        // directly.
        adapter.setOptions(labels, selected);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A tap outside the list closes it without storing a size.
        setVisibility(GONE);
    }

    @Override
    public void onIndexChanged(int position) {
        // Stored before hiding and notifying, so the listener reads the new size.
        ViewSizePrefs.setViewSizeValue(mode, index, SIZES[position]);
        setVisibility(GONE);
        if (listener != null) {
            listener.onSizeSelected();
        }
    }

    public interface SizeSelectListener {
        /** Called after the new size is stored. */
        void onSizeSelected();
    }
}
