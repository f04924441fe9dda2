/*
 * Panel showing mood stickers in a three-column vertical grid through MoodStickerAdapter, which
 * reports taps back through IndexCallback. setVisible keeps the listener, shows the panel and
 * restores the saved index into the static selectedPosition and the adapter. onIndexChanged stores
 * the adapter's selected position, hides the panel and notifies the listener. The shared header's
 * confirm button is hidden, so a choice takes effect as soon as a sticker is tapped.
 */
package com.android.project.ui.main.watermark.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.main.watermark.adapter.MoodStickerAdapter;
import com.android.project.util.PreferenceHelper;

/**
 * 心情水印的贴纸
 */

public class MoodStickerView extends BaseDialogView implements View.OnClickListener, IndexCallback {

    private RecyclerView recyclerView;
    private MoodStickerAdapter adapter;

    /**
     * Static, so the last index is shared across instances and serves as the default when no saved
     * position exists.
     */
    public static int selectedPosition = 0;//当前选中的位置

    private OnMoodStickerSelectedListener listener;

    public MoodStickerView(@NonNull Context context) {
        super(context);
    }

    public MoodStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initViews() {
        ((TextView) findViewById(R.id.fragment_build_edit_title)).setText(R.string.Festival);
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        // No confirm step: selection is applied in onIndexChanged.
        findViewById(R.id.fragment_build_edit_confirm).setVisibility(GONE);

        //初始化心情贴纸列表
        recyclerView = findViewById(R.id.view_moodsticker_recycle);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new MoodStickerAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_moodsticker;
    }

@SuppressLint("WrongConstant")
    public void setVisible(OnMoodStickerSelectedListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);

        // The current static value is the fallback, so before anything is saved the first sticker,
        // index 0, is marked.
        selectedPosition = (int) PreferenceHelper.getInstance().getLong("key_moodsticker_position", selectedPosition);
        adapter.setSelectedPosition(selectedPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_build_edit_closeImg:
                setVisibility(GONE);
                break;
        }
    }

    public interface OnMoodStickerSelectedListener {
        /**
         * 选中的心情贴纸
         */
        void onMoodStickerSelected(int type, int size);
    }

    public void setClickListener(OnMoodStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIndexChanged(int index) {
        // Saves adapter.selectedPosition; the index argument passed to this method is not used.
        PreferenceHelper.getInstance().putInt("key_moodsticker_position", adapter.selectedPosition);
        setVisibility(GONE);
        if (listener != null) {
            // Both arguments are passed as 0, so the callback signals only that a sticker was
            // chosen, not which one.
            listener.onMoodStickerSelected(0, 0);
        }
    }
}
