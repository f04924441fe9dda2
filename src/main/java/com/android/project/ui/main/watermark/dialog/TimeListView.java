/*
 * Shows a list of time formats and passes back the one the user taps. initViews wires a
 * RecyclerView to an OptionListAdapter that reports taps through onIndexChanged, and it must run
 * before show, which reads adapter. show stores the listener, reloads the options and makes the
 * view visible. A tap on an option hides the view and forwards its index. A tap on the empty area
 * only hides it.
 */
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
import com.android.project.ui.main.watermark.util.DateFormatUtils;

/**
 * 时间格式选择: lists the current time in each DateFormatUtils format and hands the picked index
 * to the caller, which stores it.
 */
public class TimeListView extends BaseDialogView implements View.OnClickListener, IndexCallback {

    private OptionListAdapter adapter;
    /**
     * Replaced on every show and kept after hiding, so only the most recent caller receives a
     * pick.
     */
    private TimeSelectListener listener;

    public TimeListView(@NonNull Context context) {
        super(context);
    }

    public TimeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_timelist;
    }

    @Override
    protected void initViews() {
        // The empty area around the list closes the view without reporting anything, so the
        // listener hears only about real picks.
        findViewById(R.id.view_timelist_emptyView).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.view_timelist_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OptionListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The options are rebuilt on each show, so they read the time of showing.
     */
    public void show(TimeSelectListener listener) {
        this.listener = listener;
        // The -1 is the same value ViewSizeView passes when no size matches, so no row starts
        // ticked. The list is rebuilt here rather than in initViews so each entry shows the time
        // of this showing.
        adapter.setOptions(DateFormatUtils.dateTimeOptions(0), -1);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        setVisibility(GONE);
    }

    @Override
    public void onIndexChanged(int index) {
        // The view hides before it reports the pick. With no listener set, the index is dropped.
        setVisibility(GONE);
        if (listener != null) {
            listener.onSelect(index);
        }
    }

    public interface TimeSelectListener {
        /**
         * @param position index into DateFormatUtils.dateTimeOptions
         */
        void onSelect(int position);
    }
}
