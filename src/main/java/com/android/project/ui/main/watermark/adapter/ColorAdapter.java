/*
 * Fills a RecyclerView with the theme names given to setData and paints the cell at
 * selectedPosition with the selected colour and every other cell with the plain cell colour. A tap
 * stores the tapped cell's current position in selectedPosition, rebinds all cells so the old
 * highlight clears, and then passes that index to the IndexCallback. A caller may also assign
 * selectedPosition directly, but the change shows only after the next rebind, such as one caused
 * by setData.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;

/**
 * The police watermark's theme grid: one cell per theme name, the selected one highlighted. A tap
 * selects the cell before reporting its index.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final IndexCallback callback;
    /**
     * Starts as an empty array, so getItemCount returns 0 until setData is called.
     */
    private String[] data = new String[0];

    /** The highlighted cell, or -1 for none. */
    public int selectedPosition = -1;

    public ColorAdapter(Context context, IndexCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The array is kept as given and must not be null, because getItemCount reads its length.
     */
    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_colortheme, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.item_colortheme_text);
        text.setText(data[position]);
        // With selectedPosition at -1 no position matches, so every cell gets the plain colour.
        text.setBackgroundColor(context.getResources().getColor(position == selectedPosition ? R.color.color_dialog_selected : R.color.color_dialog_cell));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time rather than the bound position, so the
                // index matches the row as it stands now.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                callback.onIndexChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }
}
