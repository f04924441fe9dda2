/*
 * Runs a watermark picker with a horizontal strip of titles and a pager holding one
 * WaterMarkItemFragment per title, plus a frame that shows the chosen watermark view. A tap in a
 * child grid reaches onWatermarkChanged, which passes the choice to whichever host activity is
 * present (MainActivity or LocalEditActivity), shows or hides the switch button, builds a view
 * through WatermarkViewFactory and saves the pair to preferences. Title taps, page swipes and
 * selectItem all set currentTab and then call syncPagerWithTab, which moves the pager and clears
 * the selection on every other tab. initTitleBar must run before initItemPages, because the pages
 * are counted from titles.
 */
package com.android.project.ui.main.watermark;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.adapter.FragmentListAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.main.CameraFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.adapter.TitleAdapter;
import com.android.project.ui.main.watermark.util.WatermarkTypeUtils;
import com.android.project.ui.main.watermark.util.WatermarkViewFactory;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ScreenUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment listens to the pager for swipes and is handed to TitleAdapter as its IndexCallback
 * for title taps, so both paths meet in currentTab.
 */
public class WaterMarkFragment extends BaseFragment implements ViewPager.OnPageChangeListener, IndexCallback {

    @BindView(R.id.fragment_watermark_frame)
    FrameLayout mFrameLayout;

    @BindView(R.id.fragment_watermark_bottomRel)
    RelativeLayout bottomRel;

    @BindView(R.id.fragment_watermark_emptyBottomView)
    ImageView emptyBottomView;

    @BindView(R.id.fragment_watermark_titleRecycler)
    RecyclerView titleRecycler;

    @BindView(R.id.fragment_watermark_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.fragment_watermark_switchProjectBtn)
    Button switchProjectBtn;

    /**
     * Holds one page per title; the list index equals the itemType put in that page's Bundle,
     * which is why other methods cast fragments.get(itemType) directly.
     */
    private List<BaseFragment> fragments;
    private BaseWaterMarkView watermarkView;
    private String[] titles;
    private TitleAdapter titleAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Index of the page being shown; syncPagerWithTab keeps the pager on this index.
     */
    private int currentTab = 0;
    /**
     * Set only in onWatermarkChanged, to the last chosen pair or -1/-1 after the empty button; the
     * frame click and updateSwitchButton read it.
     */
    private int itemType;
    private int position;
    private int rotation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // titles has to exist before initItemPages sizes the page list from titles.length.
        initTitleBar();
        initItemPages();
        updateLayout();
    }

    @SuppressLint("WrongConstant")
    private void initTitleBar() {
        // Five titles give five pages, with itemType values 0 to 4.
        titles = new String[]{getStrId(R.string.Universal), getStrId(R.string.Work), getStrId(R.string.Family), getStrId(R.string.Travel), getStrId(R.string.Scene)};
        layoutManager = new LinearLayoutManager(getContext());
        titleRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleAdapter = new TitleAdapter(getContext(), this);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.setTitles(titles);
        titleRecycler.setNestedScrollingEnabled(false);
        titleRecycler.setHasFixedSize(false);
        titleRecycler.setFocusable(false);
    }

    private void initItemPages() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("itemType", i);
            WaterMarkItemFragment fragment = WaterMarkItemFragment.newInstance(bundle);
            fragments.add(fragment);
        }
        mXViewPager.setEnableScroll(true);
        // A limit equal to the page count keeps every page's view alive off screen, so switching
        // tabs does not rebuild the grids.
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setAdapter(new FragmentListAdapter(getFragmentManager(), fragments));
        mXViewPager.addOnPageChangeListener(this);
        currentTab = 0;
        // This also calls clearSelection on pages that are not built yet; clearSelection allows
        // for that because it checks items and adapter for null.
        syncPagerWithTab();
    }

    public void selectItem(int itemType, int position) {
        // Rejects the -1/-1 pair that the empty button stores. An itemType above 4 is not checked
        // and would fail in fragments.get.
        if (itemType < 0 || position < 0) return;
        currentTab = itemType;
        syncPagerWithTab();
        WaterMarkItemFragment tabFragment = (WaterMarkItemFragment) fragments.get(itemType);
        // Only the index is stored: the item's selected flag is not set and the grid is not
        // refreshed.
        tabFragment.setSelectedPosition(position);
    }

    @OnClick({R.id.fragment_watermark_frame, R.id.fragment_watermark_emptyBtn, R.id.fragment_watermark_emptyImg, R.id.fragment_watermark_switchProjectBtn})
    public void onClick(View view) {
        // Only the frame and switch button cases reach the final syncPagerWithTab; the empty
        // button and empty image cases return before it.
        switch (view.getId()) {
            case R.id.fragment_watermark_frame:
                notifyPositionChanged(itemType, position);
                break;
            case R.id.fragment_watermark_emptyBtn:
                ((WaterMarkItemFragment) fragments.get(currentTab)).clearSelection();
                // Reports -1/-1 so that the host, the switch button, the frame and the saved
                // preferences all drop the current watermark.
                onWatermarkChanged(-1, -1);
                return;
            case R.id.fragment_watermark_emptyImg:
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).setWaterMarkVisible(false);
                else if (getActivity() instanceof LocalEditActivity)
                    ((LocalEditActivity) getActivity()).toggleWaterMarkView(false);
                return;
            case R.id.fragment_watermark_switchProjectBtn:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).toggleSwitchProject(true);

                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).toggleSwitchProject(true);
                }
                break;
        }
        syncPagerWithTab();
    }

    private void syncPagerWithTab() {
        // Moves to the page with smooth scrolling; the loop below then keeps at most one tab with
        // a highlighted item.
        mXViewPager.setCurrentItem(currentTab, true);
        for (int i = 0; i < titles.length; i++) {
            if (i == currentTab) continue;
            ((WaterMarkItemFragment) fragments.get(i)).clearSelection();
        }
    }

    public void applyTheme() {
        // Does nothing until a watermark view has been set.
        if (watermarkView != null) watermarkView.setTheme();
    }

    public void applyLocation(String locationText) {
        if (watermarkView != null) watermarkView.setLocation(locationText);
    }

    /**
     * Stores the pair first, so that updateSwitchButton, called below, and later frame taps see
     * the new values.
     */
    public void onWatermarkChanged(int itemType, int position) {
        this.itemType = itemType;
        this.position = position;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setWaterMarkParams(itemType, position);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).setWaterMark(itemType, position);
        }
        if (WatermarkTypeUtils.isSupportedCombination(itemType, position)) {
            switchProjectBtn.setVisibility(View.VISIBLE);
            updateSwitchButton();
        } else {
            switchProjectBtn.setVisibility(View.GONE);
        }
        // setWatermarkView handles a null result from the factory by hiding the frame.
        setWatermarkView(WatermarkViewFactory.createView(getActivity(), itemType, position));
        PreferenceHelper.getInstance().putInt("key_watermark_itemtype", itemType);
        PreferenceHelper.getInstance().putInt("key_watermark_position", position);
    }

    public void updateSwitchButton() {
        // The button shows the add icon when hasEnoughItems is false and the switch icon
        // otherwise.
        if (!WatermarkTypeUtils.hasEnoughItems(itemType, position)) {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_add_new);
        } else {
            switchProjectBtn.setBackgroundResource(R.drawable.icon_switch);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_watermark;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerEvent) {

    }

    public void notifyPositionChanged(int itemType, int position) {
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).openEditorByType(itemType, position);
        else if (getActivity() instanceof LocalEditActivity)
            ((LocalEditActivity) getActivity()).openEditorByType(itemType, position);
    }

    /**
     * The frame's old view is always removed first, so at most one watermark view sits in the
     * frame.
     */
    public void setWatermarkView(BaseWaterMarkView watermarkView) {
        this.watermarkView = watermarkView;
        mFrameLayout.removeAllViews();
        if (watermarkView == null) {
            mFrameLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // When rotation is 270 the view is still added and filled, but the frame stays invisible.
        if (rotation == 270) {
            mFrameLayout.setVisibility(View.INVISIBLE);
        } else {
            showFrame();
        }
        mFrameLayout.addView(watermarkView);
        // The view is filled with data only after it has been attached to the frame.
        watermarkView.setData();
    }

    public void refreshWatermark() {
        if (watermarkView != null) watermarkView.setData();
        // The null check covers the time after the binder's unbind has cleared the field; the icon
        // is refreshed only while the button is visible.
        if (switchProjectBtn != null && switchProjectBtn.getVisibility() == View.VISIBLE) {
            updateSwitchButton();
        }
    }

    /**
     * Runs only inside MainActivity. maxHeight stays 0 unless the screen is tall and the space
     * left under the preview is larger than the bottom bar.
     */
    public void updateLayout() {
        if (getActivity() instanceof MainActivity) {
            double ratio = CameraFragment.ratio;
            int maxWidth = ScreenUtil.getScreenWidth();
            int maxHeight = 0;
            if (ratio == 1.0) {
                mFrameLayout.setVisibility(View.VISIBLE);
            } else if (ScreenUtil.isTallScreen(getActivity())) {

                int relHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.watermark_bottomRel_height);
                // Space left under a 3:4 preview. For example, width 1080 gives a preview 1440
                // high; a screen 2340 high leaves 900, and with a bar 300 high maxHeight becomes
                // 600.
                int remain = ScreenUtil.getScreenHeight() - (int) (maxWidth / (3f) * 4);
                if (remain > relHeight) {
                    maxHeight = remain - relHeight;
                }
            } else {
                mFrameLayout.setVisibility(View.VISIBLE);
            }

            // The empty bottom view takes the full screen width and the computed height, which is
            // 0 in the other branches.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) emptyBottomView.getLayoutParams();
            lp.height = maxHeight;
            lp.width = maxWidth;
            emptyBottomView.setLayoutParams(lp);

        }
    }

    private void showFrame() {
        mFrameLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleMessage(Message msg) {

    }

    // ViewPager 页面滑动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // ViewPager 页面选中，同步标题栏
    @Override
    public void onPageSelected(int position) {
        // The swipe path also highlights the title and scrolls the strip to it.
        currentTab = position;
        syncPagerWithTab();
        titleAdapter.setSelectedIndex(position);
        layoutManager.scrollToPosition(position);
    }

    // ViewPager 滑动状态变化
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onIndexChanged(int position) {
        // A title tap only changes the tab; the pager move then brings onPageSelected, which
        // updates the title strip.
        currentTab = position;
        syncPagerWithTab();
    }
}
