/*
 * Checks WaterMarkAdapter's edit label on the mood page built by WatermarkItemFactory. One holder
 * is created and rebound by hand, the items' selected flags are set as the item fragment would set
 * them, and the listener's calls are collected in chosen.
 */
package com.android.project.ui.main.watermark.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.bean.WaterMarkItem;
import com.android.project.ui.main.watermark.util.WatermarkItemFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterMarkAdapterTest {

    @Test
    public void onlyTheChosenEditableStyleOffersItsEditor() {
        final List<WaterMarkItem> chosen = new ArrayList<>();
        // the mood page, where only style 1 has an editor
        List<WaterMarkItem> items = WatermarkItemFactory.getItemsByType(4);
        // chosen::add, used as the listener, records every item the edit label hands back.
        WaterMarkAdapter adapter = new WaterMarkAdapter(4, chosen::add);
        adapter.setItems(items);
        // A bare FrameLayout serves as the parent. The single holder is bound to position 1 and
        // later to 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(BaseApplication.getAppContext()), 0);
        View edit = holder.itemView.findViewById(R.id.view_watermark_item_editText);

        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, edit.getVisibility());

        // WaterMarkItemFragment marks the tapped item selected and refreshes
        items.get(1).selected = true;
        adapter.onBindViewHolder(holder, 1);
        // When an item is both selected and editable, its label shows, and a click hands the
        // listener that very item.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(1, chosen.size());
        assertSame(items.get(1), chosen.get(0));

        // Item 0 is selected but has no editor, so its label stays hidden even though item 1 is
        // also still selected.
        items.get(0).selected = true;
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, edit.getVisibility());
    }
}
