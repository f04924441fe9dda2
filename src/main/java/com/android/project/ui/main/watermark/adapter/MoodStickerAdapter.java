/*
 * Shows one cell per entry of MoodStickerData.stickerResIds and highlights the cell at
 * selectedPosition. setSelectedPosition stores an index and rebinds all cells so only one
 * highlight remains. A tap goes through setSelectedPosition with the holder's current position and
 * then passes that index to the IndexCallback. The cell count follows the array's length, so a
 * sticker added to that array gets a cell without any change here.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.main.watermark.data.MoodStickerData;

/**
 * The mood stickers (MoodStickerData), the selected one highlighted. A tap sets selectedPosition
 * before reporting, since MoodStickerView stores that field.
 */
public class MoodStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final IndexCallback callback;

    /**
     * Starts at 0, so the first sticker is highlighted until a host sets another one.
     */
    public int selectedPosition;

    public MoodStickerAdapter(Context context, IndexCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * An index outside the array matches no cell, so nothing is highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_moodsticker, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ImageView img = holder.itemView.findViewById(R.id.item_moodsticker_img);
        // The position indexes the static array directly, which holds because getItemCount returns
        // that array's length.
        img.setImageResource(MoodStickerData.stickerResIds[position]);
        holder.itemView.setBackgroundColor(context.getResources().getColor(position == selectedPosition ? R.color.color_dialog_selected : R.color.color_dialog_cell));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(holder.getAdapterPosition());
                callback.onIndexChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return MoodStickerData.stickerResIds.length;
    }
}
