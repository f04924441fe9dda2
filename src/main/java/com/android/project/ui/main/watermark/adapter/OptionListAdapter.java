/*
 * Binds a list of strings to item_dialoglist rows and shows the tick image only on the row at
 * selectedPosition. setOptions replaces the list and the ticked row in one call and then redraws
 * all rows. A tap does not move the tick here; it only reports the row's index. The tick changes
 * only when the caller calls setOptions again.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column list of text options for the choice panels; the selected option shows a tick and
 * a tap reports the option's index.
 */
public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionHolder> {

    private final Context context;
    private final IndexCallback callback;
    /**
     * Empty until setOptions is called, so getItemCount returns 0 before then.
     */
    private List<String> options = new ArrayList<>();
    private int selectedPosition = -1;

    public OptionListAdapter(Context context, IndexCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * @param selectedPosition the option to tick, or -1 for none
     */
    public void setOptions(List<String> options, int selectedPosition) {
        // The list is kept by reference and must not be null, since getItemCount calls its size.
        this.options = options;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_dialoglist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        holder.text.setText(options.get(position));
        // On a recycled holder this resets the tick as well, so an earlier selection cannot linger
        // on a reused row.
        holder.selectImg.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row's current position, read at tap time.
                callback.onIndexChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Looks up the text and tick views once when the holder is made, so a bind only sets values on
     * them.
     */
    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView selectImg;

        OptionHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_dialoglist_text);
            selectImg = itemView.findViewById(R.id.item_dialoglist_selectImg);
        }
    }
}
