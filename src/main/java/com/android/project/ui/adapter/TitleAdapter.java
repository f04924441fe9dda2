/*
 * Shows two mode labels, photo then video, read from string resources, and keeps a single selected
 * index that starts at 0. Binding colors the label at that index and leaves the other white. A tap
 * stores the tapped position, redraws every row, then reports the position. Only taps change the
 * index; no method sets it from outside.
 */
package com.android.project.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;

/**
 * The camera's mode strip: 0 photo, 1 video. A tap highlights the mode and reports it.
 */
public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final String[] titles;
    private int selectedIndex = 0;
    private OnTitleSelectListener listener;

    public TitleAdapter(Activity activity) {
        this.activity = activity;
        titles = new String[]{activity.getString(R.string.camera_title_photo), activity.getString(R.string.camera_title_video)};
    }

    public void setOnTitleSelectListener(OnTitleSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_title, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.item_title_text);
        text.setText(titles[position]);
        // The highlight comes from comparing the bound position with selectedIndex; for example,
        // with index 1 the video label gets the selected color and photo stays white.
        text.setTextColor(activity.getResources().getColor(position == selectedIndex ? R.color.color_title_selected : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, not captured at bind time, so
                // it still matches the row after rebinding.
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every row is what moves the highlight: the old label turns white
                // again.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTitleSelected(selectedIndex);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public interface OnTitleSelectListener {
        void onTitleSelected(int position);
    }
}
