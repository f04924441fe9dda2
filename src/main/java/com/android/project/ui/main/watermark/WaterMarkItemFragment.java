/*
 * Shows the watermark choices of one itemType, taken from the fragment's arguments, as a
 * three-column grid. A tap unmarks the previous item, marks the tapped one, refreshes the adapter
 * and reports the choice to the WaterMarkFragment found in the same FragmentManager.
 * selectedPosition is -1 when nothing is chosen, and the parent resets it through clearSelection.
 * onWaterMarkItemChosen passes an item's category and position to the parent so it can open the
 * editor.
 */
package com.android.project.ui.main.watermark;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.adapter.WaterMarkAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItem;
import com.android.project.ui.main.watermark.util.WatermarkItemFactory;
import com.android.project.ui.main.watermark.view.WaterMarkItemView;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.RecyclerItemEvents;

import java.util.List;

public class WaterMarkItemFragment extends BaseFragment implements WaterMarkItemView.WaterMarkItemListener {

    @BindView(R.id.fragment_watermark_item_MyRecyclerView)
    MyRecyclerView myRecyclerView;
    private WaterMarkAdapter adapter;
    private int itemType;
    private List<WaterMarkItem> items;
    /**
     * An index into items, or -1; the parent writes it directly through setSelectedPosition, and
     * the click handler later uses it as a list index.
     */
    public int selectedPosition = -1;

    /**
     * The Bundle must carry "itemType", which initViewsAndEvents reads.
     */
    public static WaterMarkItemFragment newInstance(Bundle bundle) {
        WaterMarkItemFragment fragment = new WaterMarkItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_watermark_item;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerEvent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // If the key is missing, the field's current value is used, which is 0 on a new instance.
        itemType = getArguments().getInt("itemType", itemType);
        adapter = new WaterMarkAdapter(itemType, this);
        items = WatermarkItemFactory.getItemsByType(itemType);
        adapter.setItems(items);
        // Three columns, so position 4 sits in row 1, column 1.
        myRecyclerView.setupLayoutManager(new GridLayoutManager(getActivity(), 3));
        myRecyclerView.setRecyclerAdapter(adapter);
        myRecyclerView.setPullRefreshEnabled(false);
        myRecyclerView.setLoadMoreEnabled(false);
        myRecyclerView.setFooterEnabled(false);
        myRecyclerView.setOnItemClickListener(new RecyclerItemEvents.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the item that is already selected unmarks it and marks it again, so it
                // stays selected and the parent is notified again.
                WaterMarkItem item = items.get(position);
                if (selectedPosition != -1) {
                    WaterMarkItem lastItem = items.get(selectedPosition);
                    lastItem.selected = false; // 清除上一个选中项
                }
                selectedPosition = position; // 更新选中位置
                item.selected = true; // 设置当前项的选中状态为 true
                adapter.refresh();   // 刷新适配器
                // 通知 WaterMarkFragment 水印变更
                notifyFragmentSelected(position);
            }
        });
    }

    // 清除选中状态的方法，外部可调用
    public void clearSelection() {
        // Before the views exist, items and adapter are null, so only the index is reset.
        if (items != null && selectedPosition != -1) {
            items.get(selectedPosition).selected = false; // 清除选中项
        }
        selectedPosition = -1;
        if (adapter != null) {
            adapter.refresh(); // 刷新适配器
        }
    }

    private void notifyFragmentSelected(int position) {
        // The lookup runs twice; when no WaterMarkFragment is found the choice is not reported.
        if (findWaterMarkFragment() != null) {
            findWaterMarkFragment().onWatermarkChanged(itemType, position);
        }
    }

    // 获取父Activity中的WaterMarkFragment
    private WaterMarkFragment findWaterMarkFragment() {
        // The parent builds its pager adapter with its own getFragmentManager(), so the parent and
        // this page share this manager's list.
        List<Fragment> list = getFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof WaterMarkFragment) { return (WaterMarkFragment) fragment; }
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onWaterMarkItemChosen(WaterMarkItem waterMarkItem) {
        // The item's category and position are passed on as the itemType/position pair used by the
        // editor.
        if (findWaterMarkFragment() != null)
            findWaterMarkFragment().notifyPositionChanged(waterMarkItem.category, waterMarkItem.position);

    }
}
