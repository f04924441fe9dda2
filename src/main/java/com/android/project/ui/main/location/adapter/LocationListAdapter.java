/*
 * Adapts a list of AddressInfo rows for a RecyclerView and turns taps on a row or its icons into
 * one callback, LocationActionListener.onItemAction, carrying an operator code. setLocations fills
 * the adapter's own list, and onBindViewHolder reads it by position. Each row's icons come from
 * editMode and the row's status. When selectedLocation is non-empty, every row loses its click
 * listeners and only the row whose displayed text matches stays black. Each ItemClickListener
 * keeps the position and AddressInfo it was bound with and checks which icons are visible to pick
 * the operator.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * The only list instance the adapter reads. It is created once in the constructor, and
     * setLocations replaces its contents rather than the reference.
     */
    private List<AddressInfo> locations;
    private LocationActionListener listener;


    /**
     * Compared against the displayed text, not against AddressInfo.name. For a status 1 row
     * outside edit mode, the text carries the Add prefix, so only a value with that prefix can
     * match it.
     */
    public String selectedLocation;
    /**
     * When true, every row shows the left area and the select icon, whatever its status, and a row
     * tap reports operator 3.
     */
    private boolean editMode;

    public LocationListAdapter(Context context) {
        this.context = context;
        locations = new ArrayList<>();
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. A null argument leaves the adapter empty. Any exception thrown during
     * the copy or notify is swallowed.
     */
    public void setLocations(List<AddressInfo> locations) {
        try{
            this.locations.clear();
            if(locations != null) {
                this.locations.addAll(locations);
            }
            // The whole list may have changed, so every visible row is rebound.
            notifyDataSetChanged();
        } catch (Exception e) {}
    }

    /**
     * Rebinds all rows, because icon visibility and the row-tap operator both depend on this flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the item's layout params without adding the
        // view; RecyclerView adds it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;
        AddressInfo locationInfo = locations.get(position);
        String locationString = locationInfo.name;

        // Holders are recycled, so all four optional views are hidden first; otherwise icons from
        // a previous row would remain.
        itemHolder.leftLayout.setVisibility(View.GONE);
        itemHolder.deleteIcon.setVisibility(View.GONE);
        itemHolder.selectIcon.setVisibility(View.GONE);
        itemHolder.addIcon.setVisibility(View.GONE);
        if(editMode) {
            itemHolder.leftLayout.setVisibility(View.VISIBLE);
            itemHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // Status 1 rows show the add icon and get a prefixed label. For example, name "Home"
            // becomes the Add string, then ":  ", then "Home". Status 2 rows show only the delete
            // icon. Any other status shows no icon.
            if(locationInfo.status == 1) {
                locationString = BaseApplication.getResString(R.string.Add) + ":  " + locationString;
                itemHolder.addIcon.setVisibility(View.VISIBLE);
                itemHolder.leftLayout.setVisibility(View.VISIBLE);
            } else if(locationInfo.status == 2) {
                itemHolder.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
        itemHolder.nameText.setText(locationString);

        // Listeners are attached only while nothing is selected; with a selection, those of an
        // earlier bind are taken off.
        if(TextUtils.isEmpty(selectedLocation)) {
            // New listeners are created on every bind, so each one captures the current position
            // and item rather than those of the row this holder showed before.
            itemHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            itemHolder.rootLayout.setOnClickListener(new ItemClickListener(position, itemHolder));
            itemHolder.addIcon.setOnClickListener(new ItemClickListener(position, itemHolder));
            itemHolder.deleteIcon.setOnClickListener(new ItemClickListener(position, itemHolder));
            itemHolder.selectIcon.setOnClickListener(new ItemClickListener(position, itemHolder));
        } else { // 有选中项
            itemHolder.rootLayout.setOnClickListener(null);
            itemHolder.addIcon.setOnClickListener(null);
            itemHolder.deleteIcon.setOnClickListener(null);
            itemHolder.selectIcon.setOnClickListener(null);
            // Matching rows stay black and all others are greyed with B4. Rows with no match
            // therefore look disabled while a selection exists.
            if(locationString.equals(selectedLocation)) {
                itemHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                itemHolder.nameText.setTextColor(context.getResources().getColor(R.color.B4));
            }
        }
    }

    @Override
    public void onClick(View view) {}

    /**
     * Looks up the row's views once per inflated item, so binding does not search the view tree
     * again.
     */
    class ItemHolder extends RecyclerView.ViewHolder{

        private TextView nameText;
        private RelativeLayout leftLayout, rootLayout;
        private ImageView addIcon, deleteIcon, selectIcon;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_location_rootRel);
            leftLayout = itemView.findViewById(R.id.item_location_leftRel);

            addIcon = itemView.findViewById(R.id.item_location_add);
            selectIcon = itemView.findViewById(R.id.item_location_select);
            deleteIcon = itemView.findViewById(R.id.item_location_delete);
            nameText = itemView.findViewById(R.id.item_location_locationName);
        }
    }

    /**
     * Fixes position and item at bind time. locations.get runs in the constructor, so the item is
     * whatever sat at that index when the row was bound.
     */
    class ItemClickListener implements View.OnClickListener{

        ItemHolder holder;
        AddressInfo location;
        int position;
        public ItemClickListener(int position, ItemHolder holder) {
            this.position = position;
            this.holder = holder;
            location = locations.get(position);
        }

        @Override
        public void onClick(View v) {
            // One listener class serves the row and all three icons, so the clicked view's id
            // decides the operator.
            switch (v.getId()) {
                case R.id.item_location_rootRel:
                    if(listener != null) {
                        // The add icon is visible only outside edit mode on a status 1 row. A row
                        // tap there reports position -1 and operator 0, not the real index.
                        if(holder.addIcon.getVisibility() == View.VISIBLE) {
                            listener.onItemAction(location, -1, 0);
                        } else if(holder.selectIcon.getVisibility() == View.VISIBLE) {
                            listener.onItemAction(location, position, 3);
                        }  else {
                            listener.onItemAction(location, position, 0);
                        }
                    }
                    break;
                case R.id.item_location_add:
                    if(listener != null) {
                        listener.onItemAction(location, position, 1);
                    }
                    break;
                case R.id.item_location_delete:
                    if(listener != null) {
                        listener.onItemAction(location, position, 2);
                    }
                    break;
                case R.id.item_location_select:
                    if(listener != null) {
                        listener.onItemAction(location, position, 3);
                    }
                    break;
            }
        }
    }

    /**
     * A single listener; a new call replaces the previous one. Clicks are ignored while it is
     * null.
     */
    public void setOnItemClickListener(LocationActionListener listener){
        this.listener = listener;
    }

    public interface LocationActionListener {

        /**
         * 点击事件回调
         * @param location 选中的item
         * @param position 位置
         * @param operator 操作： 0：select, 1:add, 2:delete, 3:edit select
         */
        void onItemAction(AddressInfo location, int position, int operator);
    }

}
