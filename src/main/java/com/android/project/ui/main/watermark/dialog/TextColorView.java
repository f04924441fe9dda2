/*
 * Inflates view_textcolor with a six-column grid of swatches, one for each
 * BackColorPrefs.textColorResIds entry, drawn by the inner SwatchAdapter. show stores the listener
 * for this opening and makes the panel visible. A swatch tap goes through pick, which hides the
 * panel and passes the listener both the swatch's index and the colour resolved from its resource.
 * A backdrop tap only hides the panel.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.BackColorPrefs;

/**
 * 文字颜色选择: a grid of the BackColorPrefs.textColorResIds swatches; a tap hides the panel and
 * hands the swatch's index to the caller, which stores it.
 */
public class TextColorView extends BaseDialogView implements View.OnClickListener {

    /**
     * Replaced on each show, so a pick reports only to the caller of the most recent show.
     */
    private ColorPickListener listener;

    public TextColorView(@NonNull Context context) {
        super(context);
    }

    public TextColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_textcolor;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_textcolor_emptyView).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.view_textcolor_recycle);
        // With six columns, index 7 lands in the second row, second column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.setAdapter(new SwatchAdapter());
    }

    public void show(ColorPickListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        setVisibility(GONE);
    }

    /**
     * Position is the tapped holder's current index into textColorResIds; the colour is resolved
     * from resources again here, not taken from the swatch view.
     */
    private void pick(int position) {
        setVisibility(GONE);
        if (listener != null) {
            listener.onColorPicked(position, getResources().getColor(BackColorPrefs.textColorResIds[position]));
        }
    }

    public interface ColorPickListener {
        /**
         * @param position index into BackColorPrefs.textColorResIds
         * @param color    the colour itself
         */
        void onColorPicked(int position, int color);
    }

    /**
     * An inner, non-static class, so it can call the enclosing view's getContext, getResources and
     * pick.
     */
    private class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_textcolor, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            holder.itemView.findViewById(R.id.item_textcolor_swatch)
                    .setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The grid's size follows the array, so each colour added there gets a swatch.
            return BackColorPrefs.textColorResIds.length;
        }
    }
}
