/*
 * Shows local media in a two-page pager: page 0 is a PictureFragment in picture mode and page 1 a
 * second PictureFragment in video mode, under a header with an album tab and a video tab. tabIndex
 * mirrors the visible page. Swipes set it through onPageSelected, header taps set it and call
 * switchToPage, and every change ends in updateTabState to restyle the header. Albums arrive
 * through onAlbumsLoaded, which creates the AlbumPresenter with this activity as its listener, and
 * onAlbumSelected then applies a chosen album to page 0.
 */
package com.android.project.ui.Localalbum;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.AlbumInfo;
import com.android.project.ui.Localalbum.bean.MediaItem;
import com.android.project.ui.Localalbum.presenter.AlbumPresenter;
import com.android.project.ui.Localalbum.fragment.PictureFragment;
import com.android.project.ui.adapter.FragmentListAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.view.XViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Album browser: page 0 shows pictures, page 1 the videos.
 */
public class LocalAlbumActivity extends BaseActivity implements AlbumPresenter.OnAlbumSelectedListener {
    @BindView(R.id.activity_localpicture_albumNameText)
    TextView albumNameText;
    @BindView(R.id.activity_localpicture_albumNameImg)
    ImageView albumNameImg;
    @BindView(R.id.activity_localpicture_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_localpicture_videoText)
    TextView videoText;

    @BindView(R.id.activity_localpicture_viewpage)
    XViewPager mXViewPager;
    @BindView(R.id.activity_localpicture_space_line)
    View view_space_line;
    /**
     * Kept as a field because album selection and the all-photos lookup go to page 0 only; the
     * video fragment is reachable only through fragments.
     */
    private PictureFragment pictureFragment;
    private List<BaseFragment> fragments;

    private AlbumPresenter presenter;
    private List<AlbumInfo> albumList;
    /**
     * Stays null until onAlbumsLoaded or onAlbumSelected sets it; updateTabLabels leaves the album
     * name text alone while it is null.
     */
    private AlbumInfo currentAlbum;
    /**
     * 0 is the picture tab and 1 the video tab; updateTabState and updateTabLabels branch on these
     * two values only.
     */
    private int tabIndex = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocalAlbumActivity.class));
    }

    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_localpicture;
    }

    @Override
    protected void initViewsAndEvents() {
        initViewPager();
    }

    private void initViewPager() {
        MobclickAgent.onEvent(this, "camera_page", "LocalAlbumActivity");
        pictureFragment = new PictureFragment();

        fragments = new ArrayList<>();
        fragments.add(pictureFragment);
        PictureFragment videoFragment = new PictureFragment();
        videoFragment.setVideoMode(true);
        fragments.add(videoFragment);

        mXViewPager.setEnableScroll(true);
        // A limit equal to the page count of 2 keeps both fragments alive, so switching tabs does
        // not recreate them.
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // tabIndex is still 0 here, so the picture page opens first.
        mXViewPager.setCurrentItem(tabIndex, true);

        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tabIndex in step with swipes, not just with header taps.
                tabIndex = position;
                updateTabState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The listener was added after setCurrentItem, so it has not run for the first page; this
        // applies the initial header look.
        updateTabState();
    }

    /**
     * Any index other than 0 or 1 leaves the arrow image as it was, but the colours still update
     * through updateTabLabels.
     */
    private void updateTabState() {
        if (tabIndex == 0) {
            albumNameImg.setVisibility(View.VISIBLE);
        } else if (tabIndex == 1) {
            albumNameImg.setVisibility(View.GONE);
        }
        updateTabLabels();
    }

    /**
     * Null or empty input returns early and keeps any earlier albumList. Example: with
     * showAllPhotosFirst true and findAllPhotosIndex returning 3, albumList.get(3) becomes
     * current; otherwise index 0 is used. The header text is not refreshed here but on the next
     * updateTabLabels call.
     */
    public void onAlbumsLoaded(boolean showAllPhotosFirst, List<AlbumInfo> albumList, ArrayList<MediaItem> medias) {
        if (albumList == null || medias == null) {
            return;
        }

        if (albumList.isEmpty() || medias.isEmpty()) {
            return;
        }

        this.albumList = albumList;

        int position = 0;
        if (showAllPhotosFirst) {

            position = pictureFragment.findAllPhotosIndex(albumList);
        }
        currentAlbum = albumList.get(position);
        // Only the first successful load creates the presenter; later loads update this.albumList
        // but pass nothing new to it.
        initPresenter();
    }

    /**
     * The selected tab gets color_select_blue and the other gets color_select_n. The album label
     * reads name(count), so an album named A with 12 items shows A(12).
     */
    public void updateTabLabels() {
        if (tabIndex == 1) {
            albumNameText.setTextColor(ContextCompat.getColor(this, R.color.color_select_n));
            videoText.setTextColor(ContextCompat.getColor(this, R.color.color_select_blue));
        } else {
            albumNameText.setTextColor(ContextCompat.getColor(this, R.color.color_select_blue));
            videoText.setTextColor(ContextCompat.getColor(this, R.color.color_select_n));
        }
        if (currentAlbum != null)
            albumNameText.setText(currentAlbum.name + "(" + currentAlbum.count + ")");
    }

    public void setVideoCount(int number) {
        // For example, a count of 5 sets the label to 所有视频(5).
        videoText.setText("所有视频(" + number + ")");
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new AlbumPresenter(this, albumList);
            presenter.setOnAlbumSelectedListener(this);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.activity_localpicture_albumNameLinear, R.id.activity_localpicture_cancelImg, R.id.activity_localpicture_videoRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_localpicture_albumNameLinear:
                //处于显示视频模式时，再点一次pictureTab就切回显示图片
                if (tabIndex == 1) {
                    tabIndex = 0;
                    switchToPage();
                    return;
                }
                // Before onAlbumsLoaded succeeds there is no presenter, so tapping the album tab
                // does nothing.
                if (presenter == null || albumList == null)
                    return;
                // The popup is anchored to the spacer line under the header.
                presenter.showAlbumPopup(view_space_line);
                break;
            case R.id.activity_localpicture_cancelImg:
                finish();
                break;
            case R.id.activity_localpicture_videoRel:
                // From page 0 this moves to page 1; when already on page 1 it just reapplies the
                // same page and state.
                if (tabIndex == 0) {
                    tabIndex = 1;
                }
                switchToPage();
                break;
        }
    }

    private void switchToPage() {
        // updateTabState is called directly because setCurrentItem to the page already shown does
        // not fire onPageSelected.
        mXViewPager.setCurrentItem(tabIndex, true);
        updateTabState();
    }

    @Override
    public void onAlbumSelected(AlbumInfo album) {

        currentAlbum = album;

        updateTabLabels();
        // The name 所有照片 is matched literally. That album resets page 0 to picture mode instead of
        // loading a folder, while any other album loads album.path as a folder into page 0 only.
        if (album.name.equals("所有照片")) {
            pictureFragment.setVideoMode(false);
        } else {
            File albumFolder = new File(album.path);
            pictureFragment.loadAlbum(albumFolder);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
