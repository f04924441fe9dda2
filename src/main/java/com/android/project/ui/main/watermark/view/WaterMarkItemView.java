/*
 * A grid cell for one watermark style. setItem shows the item's thumbnail and colours the cell by
 * whether the item is selected. It shows the edit view only for an item that is both selected and
 * selectable. A tap on that edit view passes the current item to the listener given with it. item
 * and listener start null, so nothing is reported before setItem runs.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItem;
import com.android.project.util.DensityUtil;

/**
 * A cell of the watermark picker's grid: the style's thumbnail, highlighted when it is the chosen
 * one. The chosen style, when it has an editor, shows an edit action that hands the item on.
 */
public class WaterMarkItemView extends FrameLayout implements View.OnClickListener {

    public interface WaterMarkItemListener {
        void onWaterMarkItemChosen(WaterMarkItem waterMarkItem);
    }

    private ImageView img;
    private View editText;
    /**
     * Kept from the last setItem so onClick reports the item currently displayed, not one captured
     * earlier.
     */
    private WaterMarkItem item;
    private WaterMarkItemListener listener;

    public WaterMarkItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WaterMarkItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_watermark_item, this);
        // 4 dp on every side, converted to pixels, so neighbouring cells keep the same visible gap
        // at any screen density.
        int padding = DensityUtil.dip2px(getContext(), 4);
        setPadding(padding, padding, padding, padding);
        img = findViewById(R.id.view_watermark_item_img);
        editText = findViewById(R.id.view_watermark_item_editText);
        editText.setOnClickListener(this);
    }

    public void setItem(WaterMarkItem item, WaterMarkItemListener listener) {
        this.item = item;
        this.listener = listener;
        img.setImageResource(item.imageResId);
        // The selected colour marks the chosen style, and every other cell gets the plain cell
        // colour.
        setBackgroundColor(getResources().getColor(item.selected ? R.color.color_dialog_selected : R.color.color_dialog_cell));
        // Both flags are needed. A selected item that is not selectable hides the edit view, so no
        // tap can reach the listener.
        editText.setVisibility(item.selected && item.selectable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The listener stays null until setItem runs, so an early tap does nothing.
        if (listener != null) {
            listener.onWaterMarkItemChosen(item);
        }
    }
}
