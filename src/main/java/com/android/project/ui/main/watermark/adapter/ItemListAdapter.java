/*
 * Lists the build editor's WatermarkItem rows for one BuildEditFragment. setItems and refresh
 * first rewrite each item's value through the helper that matches fragment.buildType, and only
 * then redraw all rows, so onBindViewHolder just shows the title, the content and the checked
 * state. The switch flips the item's checked flag in place and redraws that row only, so whoever
 * holds the same list reads the change straight from its items. A row tap goes to the optional
 * listener with the row's current position.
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
import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.util.BuildEditClickHelper;
import com.android.project.ui.main.watermark.util.BuildEditDialogHelper;
import com.android.project.ui.main.watermark.util.BuildEditItemHelper;
import com.android.project.ui.main.watermark.util.WatermarkEditUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The build editor's rows: title, live value and a switch for whether the row shows on the
 * watermark. Each row's value is refilled from the fragment's build type before it is bound.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final BuildEditFragment fragment;
    /**
     * Empty until setItems is called, so the list draws no rows at first.
     */
    private List<WatermarkItem> items = new ArrayList<>();
    /**
     * Optional: while it is null, row taps do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ItemListAdapter(Context context, BuildEditFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<WatermarkItem> items) {
        // A null list becomes an empty one; any other list is kept by reference, so the checked
        // flags set here land in the caller's items.
        this.items = items == null ? new ArrayList<WatermarkItem>() : items;
        refresh();
    }

    /**
     * Call this after the fragment's build state changes, so every row's content is recomputed
     * before the redraw.
     */
    public void refresh() {
        for (WatermarkItem item : items) {
            fillValue(item);
        }
        notifyDataSetChanged();
    }

    private void fillValue(WatermarkItem item) {
        // Types 0 to 3 each have their own helper; any other buildType leaves item.content as it
        // was.
        switch (fragment.buildType) {
            case 0:
                BuildEditItemHelper.fillItemValue(fragment, item);
                break;
            case 1:
                BuildEditClickHelper.fillBuildItemValue(fragment, item);
                break;
            case 2:
                WatermarkEditUtil.fillItemValue(fragment, item);
                break;
            case 3:
                BuildEditDialogHelper.fillDialogItemValue(fragment, item);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_buildedit, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final WatermarkItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_buildedit_title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.item_buildedit_content)).setText(item.content);
        ImageView switchBtn = holder.itemView.findViewById(R.id.item_buildedit_switchBtn);
        // The _p image marks a row that shows on the watermark, the _n image one that does not.
        switchBtn.setImageResource(item.checked ? R.drawable.item_buildedit_switchbtn_p : R.drawable.item_buildedit_switchbtn_n);
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes on the shared item itself, and no listener is told about it.
                item.checked = !item.checked;
                // Rebinds only this row, which redraws its switch image with the new state.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
