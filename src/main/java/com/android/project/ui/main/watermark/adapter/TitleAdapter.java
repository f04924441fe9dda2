/*
 * Fills item_title cells with the category titles, colouring the one at selectedIndex with the
 * selected colour and the rest grey. setSelectedIndex stores the index and redraws all cells. A
 * tap calls setSelectedIndex with the holder's current position before it reports, so the callback
 * receives the newly stored value.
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
 * The watermark picker's category strip. A tap highlights the category and reports its index.
 */
public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final IndexCallback callback;
    /**
     * Empty until setTitles is called, so the strip draws no cells at first.
     */
    private String[] titles = new String[0];
    /**
     * The first category is highlighted until another index is set.
     */
    private int selectedIndex = 0;

    public TitleAdapter(Context context, IndexCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * Lets a host move the highlight without the callback firing.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_title, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.item_title_text);
        text.setText(titles[position]);
        text.setTextColor(context.getResources().getColor(position == selectedIndex ? R.color.color_title_selected : R.color.color_text_grey));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(holder.getAdapterPosition());
                callback.onIndexChanged(selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
