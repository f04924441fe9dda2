package com.android.project.view.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row taps of a RecyclerView, reported with the row's view and adapter position.
 */
public class RecyclerItemEvents {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Finds the row under a single tap and reports it. The touch is not consumed, so the row's own
     * views still get their clicks.
     */
    public static class ItemClickTouchListener extends RecyclerView.SimpleOnItemTouchListener {

        private final GestureDetector detector;
        private final OnItemClickListener listener;

        public ItemClickTouchListener(Context context, OnItemClickListener listener) {
            this.listener = listener;
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes detector.onTouchEvent return true on the up event of a
                    // single tap, which is what the check below waits for.
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // The detector is fed only events that land on a row. A tap on empty space is never
            // reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && detector.onTouchEvent(e)) {
                int position = rv.getChildAdapterPosition(child);
                // NO_POSITION comes back for a view the adapter no longer knows, for instance
                // while a row is being removed. Such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, position);
                }
            }
            return false;
        }
    }
}
