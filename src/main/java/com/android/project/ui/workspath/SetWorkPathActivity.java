/*
 * Folder browser for choosing where work files go. It opens on the parent of the current work path
 * and lists subfolders of currentPath whose names contain no dot. Tapping a row steps into that
 * folder, while the path header and the back key step up. A dialog creates a new folder, and a
 * row's select icon stores that folder's full path under "key_workpath_filepath". currentPath is
 * the state all these actions share, and loadDirectory's boolean result decides whether a move
 * sticks; stepping up to a level with nothing listable closes the screen.
 */
package com.android.project.ui.workspath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtils;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.file.ImageFileUtil;
import com.android.project.view.recycler.BaseRecyclerAdapter;
import com.android.project.view.recycler.BaseViewHolder;
import com.android.project.view.recycler.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetWorkPathActivity extends BaseActivity {

    @BindView(R.id.activity_setworkpath_recycle)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.activity_setworkpath_rootPath)
    TextView rootPathText;

    /**
     * Full path of the chosen folder; each row compares its own full path against it to pick the
     * icon.
     */
    private String selectedPath;
    /**
     * Kept without a trailing slash, since every child path is built as currentPath + "/" + name.
     */
    private String currentPath;

    private WorkPathAdapter pathAdapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, SetWorkPathActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        setFullScreen();
        return R.layout.activity_setworkpath;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close_grey);
        headerView.setTitle("设置路径");

        selectedPath = ImageFileUtil.getWorkPath();
        // Starting one level up puts the selected folder in the list; "/sdcard/A/B" opens
        // "/sdcard/A".
        currentPath = getParentPath(selectedPath);

        pathAdapter = new WorkPathAdapter();
        myRecyclerView.setRecyclerAdapter(pathAdapter);
        // The list is shown as a plain list, with no pull-to-refresh, footer or load-more.
        myRecyclerView.setPullRefreshEnabled(false);
        myRecyclerView.setFooterEnabled(false);
        myRecyclerView.setLoadMoreEnabled(false);

        loadDirectory(currentPath);
    }

    /**
     * Clears the list before listing, so on a false result the list stays empty and the header
     * keeps its old text; callers either reload another level or finish.
     */
    private boolean loadDirectory(String folderPath) {
        pathAdapter.clearData();
        List<String> pathList = listSubDirectories(folderPath);
        // An empty folder counts as a failure, just like a missing or unreadable one.
        if (pathList == null || pathList.size() == 0) {
            return false;
        }

        pathAdapter.addData(pathList);
        pathAdapter.notifyDataSetChanged();
        rootPathText.setText(folderPath);

        return true;
    }

    @OnClick({R.id.activity_setworkpath_rootPath, R.id.activity_setworkpath_newCreateBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setworkpath_rootPath:
                goUpDirectory();
                break;
            case R.id.activity_setworkpath_newCreateBtn:
                // The folder is created only when the dialog is confirmed.
                DialogUtils.showFileNameDialog(this, new DialogUtils.FileNameCallback() {
                    @Override
                    public void onResult(boolean isConfirm, String content) {
                        if (isConfirm) {
                            createFolder(content);
                        }
                    }
                });

                break;
        }
    }

    private void goUpDirectory() {
        // For example "/sdcard" becomes an empty string, which lists nothing, so the screen
        // finishes.
        currentPath = getParentPath(currentPath);
        if (!loadDirectory(currentPath)) {
            finish();
        }
    }

    private void enterDirectory(String name) {
        currentPath = currentPath + "/" + name;
        // A folder with no visible subfolders is not entered: the path goes back one level and
        // that level's list, which loadDirectory cleared, is shown again.
        if (!loadDirectory(currentPath)) {
            currentPath = getParentPath(currentPath);
            loadDirectory(currentPath);
        }
    }

    private void createFolder(String folderName) {
        String folderPath = currentPath + "/" + folderName;

        // mkdirs also creates any missing parents; an existing folder only causes a reload. A name
        // containing a dot is created but not listed.
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        loadDirectory(currentPath);
    }

    private String getParentPath(String path) {
        // Null or empty input is returned unchanged; "/a/b/c" gives "/a/b".
        if (TextUtils.isEmpty(path)) return path;

        return path.substring(0, path.lastIndexOf("/"));
    }

    public List<String> listSubDirectories(String path) {
        List<String> subFolders = new ArrayList<>();
        // An empty path gives an empty list, which loadDirectory treats as failure.
        if (TextUtils.isEmpty(path)) return subFolders;

        File f = new File(path);
        if (f.isFile() || !f.exists()) {
            return subFolders;
        }
        // listFiles returns null when the folder cannot be read, and that case also gives an empty
        // list.
        File[] files = f.listFiles();
        if (files == null) {
            return subFolders;
        }

        for (File thisFile : files) {
            if (!thisFile.isDirectory()) {
                continue;   //不是目录，则跳过
            }

            String folderName = getFolderName(thisFile.getAbsolutePath());
            // Any name containing a dot is skipped, so both ".thumbnails" and "v1.2" are left out.
            if (!TextUtils.isEmpty(folderName) && !folderName.contains(".")) {  //添加非隐藏目录
                subFolders.add(folderName);
            }
        }

        return subFolders;
    }

    private String getFolderName(String path) {
        if (TextUtils.isEmpty(path)) return null;

        // Takes the text after the last slash; "/a/b" gives "b".
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves up one level instead of closing; the screen only closes when goUpDirectory
        // finds nothing to list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goUpDirectory();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }


    public class WorkPathAdapter extends BaseRecyclerAdapter {

        boolean showSelectIcon;

        @Override
        public RecyclerView.ViewHolder createHeader(ViewGroup parent) {
            return createEmptyHolder(parent);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            bindPathHolder((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder createItem(ViewGroup parent) {
            return newPathHolder(parent);
        }

        public BaseViewHolder newPathHolder(ViewGroup parent) {
            return new WorkPathViewHolder(parent);
        }

        public void bindPathHolder(BaseViewHolder baseViewHolder, int position) {
            WorkPathViewHolder workPathViewHolder = (WorkPathViewHolder) baseViewHolder;
            // Items are the folder names added by loadDirectory, so each is cast back to String.
            workPathViewHolder.bindItem((String) getItem(position), position, showSelectIcon);
        }

        public BaseViewHolder createEmptyHolder(ViewGroup parent) {
            return null;
        }

        public class WorkPathViewHolder extends BaseViewHolder implements View.OnClickListener {

            private RelativeLayout rootRel;
            private ImageView selectImg;
            private TextView pathText;
            private RelativeLayout selectRel;

            /**
             * Set on each bind so the click handler acts on the folder this row currently shows.
             */
            private String folderName;

            public WorkPathViewHolder(ViewGroup viewGroup) {
                this(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workpathlist, viewGroup, false));
            }

            public WorkPathViewHolder(Context context, View view) {
                super(view);
                rootRel = view.findViewById(R.id.item_workpathlist_rootRel);
                rootRel.setOnClickListener(this);

                selectImg = view.findViewById(R.id.item_workpathlist_selectImg);

                selectRel = view.findViewById(R.id.item_workpathlist_selectRel);
                selectRel.setOnClickListener(this);

                pathText = view.findViewById(R.id.item_workpathlist_filepath);
            }

            public void bindItem(String itemStr, int position, boolean showSelectIcon) {
                folderName = itemStr;
                pathText.setText(folderName);

                String path = currentPath + "/" + folderName;
                // The icon is selected only on an exact string match; currentPath "/sdcard/A" with
                // row "B" matches selectedPath "/sdcard/A/B".
                if (path != null && path.equals(selectedPath)) {
                    selectImg.setImageResource(R.drawable.icon_select);
                } else {
                    selectImg.setImageResource(R.drawable.icon_unselect);
                }
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_workpathlist_rootRel:
                        enterDirectory(folderName);
                        break;
                    case R.id.item_workpathlist_selectRel:
                        // Saves the choice and then rebinds every row, so the previously selected
                        // row loses its icon and this one gains it.
                        selectedPath = currentPath + "/" + folderName;
                        PreferenceHelper.getInstance().put("key_workpath_filepath", selectedPath);

                        pathAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
