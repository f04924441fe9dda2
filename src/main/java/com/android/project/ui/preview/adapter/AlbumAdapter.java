/*
 * Binds AlbumBean items to grid cells. bindItem loads the thumbnail with Glide and sets the video
 * mark, edit overlay and select mark from the bean and isEditMode. Each holder sends taps on the
 * image and on the delete area to one listener with the row's position. The caller tells the two
 * taps apart by the view it receives.
 */
package com.android.project.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.view.recycler.BaseRecyclerAdapter;
import com.android.project.view.recycler.BaseViewHolder;
import com.bumptech.glide.Glide;

/**
 * The album grid: a thumbnail per work, marked when it is a video; in edit mode each shows its
 * select mark. Taps on the thumbnail (item_album_image) and on the mark (item_album_deleteRel)
 * go to the listener with the row.
 */
public class AlbumAdapter extends BaseRecyclerAdapter {

    /**
     * This flag is read only in bindItem. After changing it, cells show the new state only once
     * they are bound again.
     */
    public boolean isEditMode;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The grid has no header row. */
    @Override
    public RecyclerView.ViewHolder createHeader(ViewGroup parent) {
        // The grid has no header, so a null holder is returned for it.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        AlbumBean bean = (AlbumBean) getItem(position);
        // Glide loads the thumbnail into this view, replacing any earlier request when a recycled
        // cell is bound again.
        Glide.with(albumHolder.image).load(bean.path).into(albumHolder.image);
        // Type 1 marks a video. Any other type hides the mark.
        albumHolder.videoText.setVisibility(bean.type == 1 ? View.VISIBLE : View.GONE);
        albumHolder.deleteRel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The select icon is set even outside edit mode, so it is already correct when edit mode
        // shows it.
        albumHolder.selectImg.setImageResource(bean.selected ? R.drawable.icon_select : R.drawable.icon_unselect);
    }

    class AlbumViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageView image;
        View videoText;
        View deleteRel;
        ImageView selectImg;

        AlbumViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_album_image);
            videoText = view.findViewById(R.id.item_album_videoText);
            deleteRel = view.findViewById(R.id.item_album_deleteRel);
            selectImg = view.findViewById(R.id.item_album_selectImg);
            image.setOnClickListener(this);
            deleteRel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. getAdapterPosition may return NO_POSITION
            // (-1) while a row is being removed, and the listener receives it unchanged.
            if (onItemClickListener != null) {
                onItemClickListener.onItemChildClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemChildClick(View view, int position);
    }
}
