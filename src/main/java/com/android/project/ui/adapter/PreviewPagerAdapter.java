package com.android.project.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.preview.VideoActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The pages of the preview, one work each. A tap on a photo shows or hides the share bar; a tap
 * on a video plays it in VideoActivity. Opened from the album in edit mode, each page shows the
 * work's select mark, which a tap toggles.
 */
public class PreviewPagerAdapter extends PagerAdapter {

    private final PreviewActivity activity;
    private final ArrayList<AlbumBean> albumBeans;
    private final boolean isEdit;
    /** The page on screen. */
    private int currentPosition;

    public PreviewPagerAdapter(PreviewActivity activity, ArrayList<AlbumBean> albumBeans, boolean isEdit) {
        this.activity = activity;
        this.albumBeans = albumBeans;
        this.isEdit = isEdit;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int getCount() {
        // No list means no pages.
        return albumBeans == null ? 0 : albumBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's view is itself the key instantiateItem returns.
        return view == object;
    }

    /** Every page is made again on notifyDataSetChanged, so a deleted work leaves the pager. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Final, so the tap handlers act on this page's work after it leaves the list.
        final AlbumBean bean = albumBeans.get(position);
        View page = LayoutInflater.from(activity).inflate(R.layout.item_preview, container, false);
        ImageView image = page.findViewById(R.id.item_preview_img);
        Glide.with(activity).load(bean.path).into(image);
        // Type 1 is shown as a video; every other value as a photo.
        page.findViewById(R.id.item_preview_videoText).setVisibility(bean.type == 1 ? View.VISIBLE : View.GONE);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.type == 1) {
                    // VideoActivity gets the file under the extra "path".
                    activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("path", bean.path));
                } else {
                    activity.toggleShareView();
                }
            }
        });
        final ImageView selectImg = page.findViewById(R.id.item_preview_selectImg);
        if (isEdit) {
            selectImg.setVisibility(View.VISIBLE);
            // The mark is drawn from the bean, so a page made again keeps it.
            selectImg.setImageResource(bean.selected ? R.drawable.icon_select : R.drawable.icon_unselect);
            selectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection lives in the bean, not in the view.
                    bean.selected = !bean.selected;
                    selectImg.setImageResource(bean.selected ? R.drawable.icon_select : R.drawable.icon_unselect);
                }
            });
        }
        // Added before returning, since destroyItem removes the same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
