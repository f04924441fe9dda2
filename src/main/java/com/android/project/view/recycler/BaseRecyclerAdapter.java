package com.android.project.view.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list of rows: the subclass makes and binds the holders, this class keeps
 * the data. Every row is an item row; a subclass with a header row returns TYPE_HEADER from
 * getItemViewType for it, and createHeader makes its holder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    protected final List<Object> data = new ArrayList<>();

    public abstract RecyclerView.ViewHolder createHeader(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER gets an item holder, so a subclass adding more
        // types must override this as well.
        return viewType == TYPE_HEADER ? createHeader(parent) : createItem(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder, the header's included, comes here with its raw position, so bindItem has
        // to tell a header from an item itself.
        bindItem(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to
        // getItemCount() - 1.
        return data.get(position);
    }

    /** Appends the rows; the caller notifies the list. */
    public void addData(List<?> items) {
        data.addAll(items);
    }

    /** Removes every row, and the list shows none. */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }
}
