package com.android.project.ui.main.watermark.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.ui.main.watermark.bean.WaterMarkItem;
import com.android.project.ui.main.watermark.view.WaterMarkItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The styles of one picker page, one WaterMarkItemView each. Taps on a cell are the grid's
 * (MyRecyclerView's item click); the cell's edit action goes to the listener.
 */
public class WaterMarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final WaterMarkItemView.WaterMarkItemListener listener;
    private List<WaterMarkItem> items = new ArrayList<>();

    /**
     * @param tag the page's category; the items carry it too
     */
    public WaterMarkAdapter(int tag, WaterMarkItemView.WaterMarkItemListener listener) {
        this.listener = listener;
        // a refresh keeps the cells attached, so a tap's pending click on the edit label still runs
        setHasStableIds(true);
    }

    /** The list is kept, not copied: the page marks its items selected and then calls refresh. */
    public void setItems(List<WaterMarkItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void refresh() {
        // Rebinds every cell after the page changes its items' selected flags in place.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code, not inflated. It is given full width so the grid's column decides each
        // cell's size.
        WaterMarkItemView view = new WaterMarkItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WaterMarkItemView) holder.itemView).setItem(items.get(position), listener);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id. It is stable only while the list order stays fixed, which
        // setHasStableIds relies on.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
