/*
 * Shows every saved album item in a three-column grid and lets the user select and delete them, or
 * open one in PreviewActivity. albumBeans is the single list that the adapter, the selection
 * counter and the delete step all read; refreshUi rebuilds the screen from it after each change.
 * Deletion removes repository records and files on a worker thread, then posts the dialog
 * dismissal and refresh through handler. Opening an item uses request code 1000, and the list
 * PreviewActivity returns replaces albumBeans.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.preview.adapter.AlbumAdapter;
import com.android.project.util.DialogUtils;
import com.android.project.util.file.FileUtil;
import com.android.project.view.recycler.MyRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements AlbumAdapter.OnItemClickListener {

    @BindView(R.id.activity_album_deleteRel)
    RelativeLayout deleteRel;
    @BindView(R.id.activity_album_empty)
    View emptyView;
    @BindView(R.id.activity_album_selectNum)
    TextView selectNum;
    @BindView(R.id.activity_album_selectIcon)
    ImageView selectIcon;
    @BindView(R.id.activity_album_MyRecyclerView)
    MyRecyclerView myRecyclerView;
    private AlbumAdapter albumAdapter;
    private List<AlbumBean> albumBeans;
    /**
     * When true the counter shows the list size without counting; it is cleared whenever edit mode
     * ends, the list empties, a single item is toggled or a preview returns.
     */
    private boolean allSelected;//是否全选
    /**
     * Stays null when the repository returned no list, which is why every text update checks it.
     */
    private Button editButton;


    public static void start(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    //返回Activity 布局id
    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_album;
    }

    //Activity业务逻辑处理
    @Override
    protected void initViewsAndEvents() {
        // If the repository returns null, the empty view is shown and no Edit button is created.
        albumBeans = AlbumRepository.getAll();
        initActivity();
    }


    private void initActivity() {
        MobclickAgent.onEvent(this, "camera_page", "AlbumActivity");

        initTitleBar();
        albumAdapter = new AlbumAdapter();
        albumAdapter.addData(albumBeans);
        albumAdapter.setOnItemClickListener(this);
        myRecyclerView.setupLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setRecyclerAdapter(albumAdapter);
        // Both are turned off because the whole list is loaded at once.
        myRecyclerView.setPullRefreshEnabled(false);
        myRecyclerView.setLoadMoreEnabled(false);

        refreshUi();
    }


    //初始化标题栏
    private void initTitleBar() {
        headerView.setLeftButton(R.drawable.icon_close);
        headerView.setTitle(getString(R.string.Gallery));
        if (albumBeans != null) {
            editButton = headerView.setRightTextButton(getString(R.string.Edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the adapter's edit flag; refreshUi reads it to show the delete bar and
                    // switch the button between Edit and Complete.
                    albumAdapter.isEditMode = !albumAdapter.isEditMode;
                    refreshUi();
                }
            });
        }
    }

    /**
     * Called after every change, it reloads the adapter from albumBeans each time, so the grid
     * always mirrors the list's current contents and selection flags.
     */
    private void refreshUi() {
        if (albumBeans != null && albumBeans.size() != 0) {
            //不为空
            emptyView.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);
            if (albumAdapter.isEditMode) {
                deleteRel.setVisibility(View.VISIBLE);
                if (editButton != null)
                    editButton.setText(getString(R.string.Complete));
            } else {
                // Only the select-all flag is reset; each item's selected field stays as it is, so
                // countSelected still counts those items next time.
                allSelected = false;
                deleteRel.setVisibility(View.GONE);
                if (editButton != null)
                    editButton.setText(getString(R.string.Edit));
            }
            updateSelectBar();
            albumAdapter.clearData();
            albumAdapter.addData(albumBeans);
            albumAdapter.notifyDataSetChanged();
        } else {
            //空
            emptyView.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
            allSelected = false;
            deleteRel.setVisibility(View.GONE);
            if (editButton != null)
                editButton.setText(getString(R.string.Edit));
        }
    }

    /**
     * With select-all on, the count is the list size, e.g. 7 items shows "7"; otherwise it counts
     * flags, e.g. 2 of 7 selected shows "2".
     */
    private void updateSelectBar() {
        if (allSelected) {
            selectNum.setText("" + albumBeans.size());
            selectIcon.setBackgroundResource(R.drawable.icon_select);
        } else {
            selectIcon.setBackgroundResource(R.drawable.icon_unselect);
            selectNum.setText("" + countSelected());
        }
    }

    @OnClick({R.id.activity_album_deleteBtn, R.id.activity_album_selectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_album_selectAll:
                // The flag flips before applySelectAll copies it onto every item, so a second tap
                // clears all selections.
                allSelected = !allSelected;
                applySelectAll();
                refreshUi();
                break;
            case R.id.activity_album_deleteBtn:
                DialogUtils.showConfirmDialog(AlbumActivity.this, new DialogUtils.DialogCallback() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            // The dialog is shown on the calling thread; repository and file
                            // deletes run on the new thread, and the dialog dismissal and
                            // refreshUi are posted back through handler.
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    MobclickAgent.onEvent(AlbumActivity.this, "preview_click", "album_deleteSelectItem");
                                    long time = System.currentTimeMillis();
                                    deleteSelected();
                                    Log.e("ceshi", "run: time = " + (System.currentTimeMillis() - time));
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("ceshi", "run: 11111time = " + (System.currentTimeMillis() - time));
                                            progressDialog.cancel();
                                            refreshUi();
                                        }
                                    });
                                }
                            }).start();

                        }
                    }
                });
                break;

        }
    }

    /**
     * Matches are collected and removed after the loop, so the indices stay valid while iterating;
     * removing inside the loop would skip the item after each deleted one.
     */
    private void deleteSelected() {
        List<AlbumBean> deleteAlbumBeans = new ArrayList<>();//要删除的
        for (int i = 0; i < albumBeans.size(); i++) {
            if (albumBeans.get(i).selected) {
                AlbumRepository.delete(albumBeans.get(i));
                FileUtil.deleteFile(albumBeans.get(i).path);
                deleteAlbumBeans.add(albumBeans.get(i));
            }

        }
        albumBeans.removeAll(deleteAlbumBeans);
        // Leaving edit mode here makes the posted refreshUi show the normal grid and reset the
        // select-all flag.
        albumAdapter.isEditMode = false;

    }


    private void applySelectAll() {
        for (int i = 0; i < albumBeans.size(); i++) {
            albumBeans.get(i).selected = allSelected;
        }
    }

    /**
     * A null list counts as 0 selected.
     */
    private int countSelected() {
        if (albumBeans == null) return 0;
        int sum = 0;
        for (int i = 0; i < albumBeans.size(); i++) {
            if (albumBeans.get(i).selected) {
                sum++;
            }
        }
        return sum;
    }

    @Override
    public void onItemChildClick(View view, int itemPosition) {
        switch (view.getId()) {
            case R.id.item_album_image:
                // Passes the live list, its edit mode and the tapped index; the cast only holds
                // when albumBeans is an ArrayList, and request code 1000 is matched in
                // onActivityResult.
                PreviewActivity.startPreviewForResult(AlbumActivity.this, (ArrayList<AlbumBean>) albumBeans, itemPosition, albumAdapter.isEditMode, 1000);
                break;
            case R.id.item_album_deleteRel:
                // Toggling one item turns the select-all mode off, so the counter counts flags
                // again, e.g. unticking one of 5 gives "4".
                allSelected = false;
                albumBeans.get(itemPosition).selected = !albumBeans.get(itemPosition).selected;
                refreshUi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1000:
                // The returned list can differ in size and selection, so the select-all flag no
                // longer applies.
                allSelected = false;
                // Replaces the list with the copy returned by PreviewActivity, keeping deletions
                // made there; data is null if that screen ended without a result, and the list
                // stays as it was.
                if (data != null)
                    albumBeans = (ArrayList<AlbumBean>) data.getSerializableExtra("aLbumBeans");
                albumAdapter.clearData();
                albumAdapter.addData(albumBeans);
                refreshUi();
                break;
        }
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not register for bus events.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
