/*
 * Adds nothing to RecyclerView.ViewHolder; it only keeps the given row view as itemView.
 */
package com.android.project.view.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for BaseRecyclerAdapter lists.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
