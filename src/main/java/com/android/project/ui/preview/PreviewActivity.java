/*
 * Full-screen pager over album items, opened either with a list from AlbumActivity or with the
 * whole repository. initActivity rebuilds the adapter, page listener, title bar and share bar from
 * the chosen list, and onResume runs it before refreshEmptyState. The share bar's first item opens
 * the text-edit fragment for the current page and its second deletes the current item. Leaving by
 * back or close returns the possibly shortened list under "aLbumBeans" with RESULT_OK.
 */
package com.android.project.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.PreviewPagerAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.file.FileUtil;
import com.android.project.view.ShareView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {
    @BindView(R.id.activity_preview_viewpage)
    ViewPager viewPager;
    @BindView(R.id.activity_preview_empty)
    View emptyView;
    @BindView(R.id.activity_preview_shareView)
    ShareView shareView;
    @BindView(R.id.activity_preview_textContainer)
    FrameLayout textContainer;
    private PreviewPagerAdapter pagerAdapter;
    private ArrayList<AlbumBean> albumBeans;//数据源
    /**
     * Index into albumBeans of the page shown; set from the intent, by the page listener, or reset
     * to 0 by resetPreview.
     */
    private int currentPosition;//显示第几个
    private boolean isEdit;//是否编辑
    /**
     * True when the list came in the intent; it hides the album button and the share bar's close
     * control.
     */
    private boolean fromIntent;//是否从Intent跳转进来

    private TextEditFragment textEditFragment;

    public static void startPreview(Activity activity) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The extra keys, including the "aLbumBeans" spelling, must match what initActivity reads and
     * what AlbumActivity reads back from the result.
     */
    public static void startPreviewForResult(Activity activity, ArrayList<AlbumBean> albumBeans, int position, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("aLbumBeans", albumBeans);
        intent.putExtra("position", position);
        intent.putExtra("isEdit", isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    //返回Activity 布局id
    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_preview;
    }

    //Activity业务逻辑处理
    @Override
    protected void initViewsAndEvents() {
        // The fragment is added once here, not on resume, so resuming does not stack copies in
        // textContainer.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        textEditFragment = new TextEditFragment();
        transaction.add(R.id.activity_preview_textContainer, textEditFragment).commit();
    }

    /**
     * Runs initActivity on every resume, so the adapter and page listener are rebuilt each time;
     * initActivity drops the old listener first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initActivity();
        refreshEmptyState();
    }

    public void initActivity() {
        MobclickAgent.onEvent(this, "camera_page", "PreviewActivity");

        // Read on every resume, so in intent mode currentPosition returns to the "position" extra
        // each time the screen resumes.
        ArrayList<AlbumBean> passedBeans = (ArrayList<AlbumBean>) getIntent().getSerializableExtra("aLbumBeans");
        if (passedBeans != null) {
            currentPosition = getIntent().getIntExtra("position", 0);
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            fromIntent = true;
            albumBeans = passedBeans;
        } else {
            fromIntent = false;
            // isEdit is not set here, so repository mode keeps its last value, false until an
            // intent sets it.
            albumBeans = (ArrayList<AlbumBean>) AlbumRepository.getAll();
        }
        // Reports 0 items when no list is available.
        MobclickAgent.onEvent(this, "take_works_size", "" + (albumBeans != null ? albumBeans.size() : 0));
        pagerAdapter = new PreviewPagerAdapter(this, albumBeans, isEdit);
        viewPager.setAdapter(pagerAdapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pagerAdapter.setCurrentPosition(position);
                // The share target follows the selected page, and the text-edit item is hidden
                // again if that page is type 1.
                shareView.setShareData(albumBeans.get(position).path);
                updateShareVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The guard below skips share data when the index is past the list's end, e.g. a position
        // of 3 on a 2-item list.
        viewPager.setCurrentItem(currentPosition);
        if (albumBeans != null && currentPosition < albumBeans.size()) {
            shareView.setShareData(albumBeans.get(currentPosition).path);
        }
        setupTitleBar();
        updateShareVisibility();
        shareView.setClickListener(new ShareView.ShareListener() {
            @Override
            public void onItemSelected(int position) {
                // Share bar index 0 opens text editing; index 1 deletes the current item.
                if (position == 0) {
                    showTextEdit();
                } else if (position == 1) {
                    deleteCurrent();
                }
            }
        });

    }

    private void setupTitleBar() {
        headerView.setLeftButton(R.drawable.icon_close_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // The album button appears only when items came from the repository; in intent mode the
        // share bar is hidden instead.
        if (!fromIntent) {
            headerView.setRightButton(R.drawable.more_picture_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlbumActivity.start(PreviewActivity.this);
                }
            });
        } else {
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the first share item, the one that opens text editing, when the current item's type is
     * 1.
     */
    private void updateShareVisibility() {
        if (!isCurrentVideo()) {
            shareView.firstItem.setVisibility(View.VISIBLE);
        } else {
            shareView.firstItem.setVisibility(View.GONE);
        }
    }

    private void showTextEdit() {
        textContainer.setVisibility(View.VISIBLE);
        textEditFragment.setImagePath(albumBeans.get(currentPosition).path);
    }

    /**
     * Hides the text editor and rebuilds the pager at its first page.
     */
    public void resetPreview() {
        textContainer.setVisibility(View.GONE);
        currentPosition = 0;
        initActivity();
    }

    /**
     * Deletes the record and file, then the list entry; currentPosition is not adjusted here: when
     * the last page is removed, the pager moves to the one before it and the page listener sets
     * currentPosition to it.
     */
    private void deleteCurrent() {
        MobclickAgent.onEvent(this, "preview_click", "preview_deleteItem");

        AlbumRepository.delete(albumBeans.get(currentPosition));
        FileUtil.deleteFile(albumBeans.get(currentPosition).path);
        albumBeans.remove(currentPosition);
        pagerAdapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    private void refreshEmptyState() {
        if (albumBeans != null && albumBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Shows the bars when hidden; bars already shown stay as they are.
            if (shareView.getVisibility() != View.VISIBLE) {
                toggleShareView();
            }
        } else {
            // With nothing left to show, "key_lastimg" is set to an empty string.
            PreferenceHelper.getInstance().putString("key_lastimg", "");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for an empty list; otherwise it shows or hides the share bar and header
     * together. In intent mode setupTitleBar hides the bar and refreshEmptyState brings it back
     * through here with the close control off.
     */
    public void toggleShareView() {
        if (albumBeans == null || albumBeans.size() <= 0) {
            return;
        }
        if (shareView.getVisibility() == View.VISIBLE) {
            shareView.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        } else {
            shareView.setVisibility(View.VISIBLE);
            if (!fromIntent) {
                shareView.setCloseVisible(true);
            } else {
                shareView.setCloseVisible(false);
            }
            headerView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isCurrentVideo() {
        // Null, empty or out-of-range positions count as not type 1.
        if (albumBeans == null || albumBeans.isEmpty() || currentPosition >= albumBeans.size()) {
            return false;
        }
        return (albumBeans.get(currentPosition).type == 1);
    }

    /**
     * Sends back the list including deletions made here; AlbumActivity replaces its own list with
     * it.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("aLbumBeans", albumBeans);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns the list the same way as the close button; other keys keep default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers for bus events, though subBusComming does nothing with them.
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }


}
