/*
 * Lists the saved projects of one watermark kind, lets the user select one or delete one, and
 * keeps the selected index in PreferenceHelper. WatermarkTypeUtils.resolveItemType turns the type
 * and mode given to loadProjects into kind 0, 1 or 2, which picks the store (CustomItemStore,
 * BuildProjectDao or TimeWatermarkStore), the cleanup util and the preference key. loadProjects
 * fills projectNames in store order, so a row position is also an index into that kind's entity
 * list. deleteProject relies on this and on the selection read in restoreSelection, and each
 * delete is followed by a fresh loadProjects. The host activity shows and hides the panel through
 * toggleSwitchProject.
 */
package com.android.project.ui.main.watermark;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.dao.BuildProjectDao;
import com.android.project.db.dao.CustomItemStore;
import com.android.project.db.dao.TimeWatermarkStore;
import com.android.project.db.entity.BuildProject;
import com.android.project.db.entity.CustomItem;
import com.android.project.db.entity.TimeWatermarkItem;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.util.CustomizeWatermarkUtil;
import com.android.project.ui.main.watermark.util.EngineeringWatermarkUtil;
import com.android.project.ui.main.watermark.util.WatermarkItemUtil;
import com.android.project.ui.main.watermark.util.WatermarkTypeUtils;
import com.android.project.util.PreferenceHelper;
import com.android.project.view.recycler.BaseRecyclerAdapter;
import com.android.project.view.recycler.BaseViewHolder;
import com.android.project.view.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwitchProjectFragment extends BaseFragment {

    @BindView(R.id.fragment_switchproject_close)
    ImageView deleteImg;
    @BindView(R.id.fragment_switchproject_addProject)
    Button addProject;
    @BindView(R.id.fragment_switchproject_locationRecyclerView)
    MyRecyclerView myRecyclerView;

    /**
     * Defaults in effect until loadProjects supplies the real type and mode.
     */
    private int mode = 2;
    private ProjectAdapter adapter;
    private int projectType = 0;
    /**
     * Row index of the selected project, read from the kind's preference key and used by the view
     * holders to highlight their row.
     */
    private int selectedIndex;
    /**
     * Stays null until loadProjects runs; its order matches whichever entity list was loaded for
     * the current kind.
     */
    private List<String> projectNames;

    private List<BuildProject> projectList;
    private List<CustomItem> customProjects;
    private List<TimeWatermarkItem> yuandaoProjects;

    @Override
    protected void initViewsAndEvents() {
        // The adapter starts empty and gets data only when the host calls loadProjects.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new ProjectAdapter();
        myRecyclerView.setRecyclerAdapter(adapter);
        // Pull-to-refresh, load-more and the footer are all turned off, since the list is reloaded
        // only by loadProjects.
        myRecyclerView.setPullRefreshEnabled(false);
        myRecyclerView.setLoadMoreEnabled(false);
        myRecyclerView.setFooterEnabled(false);
        // The button text is the localized Add label with a plus sign in front.
        addProject.setText("+ " + getString(R.string.Add));
    }

    /**
     * Resets the name list, fills it from the store of the resolved kind, restores the selection
     * and then pushes the names to the adapter.
     */
    public void loadProjects(int type, int mode) {
        this.projectType = type;
        this.mode = mode;
        // A fresh list each time means a delete followed by a reload never shows stale names.
        projectNames = new ArrayList<>();
        // Only the entity list for this kind is refreshed; the other two keep whatever they held
        // before.
        switch (WatermarkTypeUtils.resolveItemType(type, mode)) {
            case 0:
                customProjects = CustomItemStore.queryAll();
                // A null query result leaves the name list empty.
                if (customProjects != null) {
                    for (int i = 0; i < customProjects.size(); i++) {
                        projectNames.add(customProjects.get(i).name);
                    }
                }
                break;
            case 1:
                projectList = BuildProjectDao.queryAll();
                if (projectList != null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectNames.add(projectList.get(i).name);
                    }
                }
                break;
            case 2:
                yuandaoProjects = TimeWatermarkStore.queryAll();
                if (yuandaoProjects != null) {
                    for (int i = 0; i < yuandaoProjects.size(); i++) {
                        projectNames.add(yuandaoProjects.get(i).name);
                    }
                }
                break;
        }
        // Must run after the names are filled, because the saved index is clamped to their count.
        restoreSelection();
        // The delete button appears only when there are at least two projects, so the last
        // remaining project cannot be deleted from this list.
        if (projectNames.size() > 1) {
            adapter.setShowDelete(true);
        } else {
            adapter.setShowDelete(false);
        }
        updateAdapter(projectNames);
    }

    /**
     * Reads the saved index for the current kind and, if it is past the end, clamps it to the last
     * row and saves the clamped value. With an empty list this stores -1, so no row is
     * highlighted.
     */
    private void restoreSelection() {
        switch (WatermarkTypeUtils.resolveItemType(projectType, mode)) {
            case 0:
                // The value is stored as a long and narrowed to an int row index.
                selectedIndex = (int) PreferenceHelper.getInstance().getLong("key_buildcustom_select", 0L);
                if (selectedIndex >= projectNames.size()) {
                    selectedIndex = projectNames.size() - 1;
                    PreferenceHelper.getInstance().put("key_buildcustom_select", selectedIndex);
                }
                break;
            case 1:
                selectedIndex = (int) PreferenceHelper.getInstance().getLong("KEY_BUILDPROJECT_SELECT", 0L);
                if (selectedIndex >= projectNames.size()) {
                    selectedIndex = projectNames.size() - 1;
                    PreferenceHelper.getInstance().put("KEY_BUILDPROJECT_SELECT", selectedIndex);
                }
                break;
            case 2:
                selectedIndex = (int) PreferenceHelper.getInstance().getLong("key_buildyuandao_select", 0L);
                if (selectedIndex >= projectNames.size()) {
                    selectedIndex = projectNames.size() - 1;
                    PreferenceHelper.getInstance().put("key_buildyuandao_select", selectedIndex);
                }
                break;
        }
    }

    /**
     * Each removal is followed by a call to the kind's util with the removed id. The position must
     * come from the list loaded in loadProjects; a project removed above the selected one moves
     * the saved selection up with the list.
     */
    public void deleteProject(int position) {
        switch (WatermarkTypeUtils.resolveItemType(projectType, mode)) {
            case 0:
                // The position indexes the entity list from the last loadProjects, so the list and
                // the adapter rows must not have changed since.
                CustomItem customItem = customProjects.get(position);
                CustomItemStore.delete(customItem);
                CustomizeWatermarkUtil.deleteCustomize(customItem.id);
                // Example: with row 3 selected, deleting row 1 saves 2, so the same project stays
                // selected after the reload. Deleting the selected row itself keeps the index,
                // which then points at the next project, or is clamped to the new last row by
                // restoreSelection.
                if (position < selectedIndex) {
                    PreferenceHelper.getInstance().put("key_buildcustom_select", selectedIndex - 1);
                }
                break;
            case 1:
                BuildProject project = projectList.get(position);
                BuildProjectDao.delete(project);
                EngineeringWatermarkUtil.deleteEngineering(project.id);
                if (position < selectedIndex) {
                    PreferenceHelper.getInstance().put("KEY_BUILDPROJECT_SELECT", selectedIndex - 1);
                }
                break;
            case 2:
                TimeWatermarkItem yuandaoItem = yuandaoProjects.get(position);
                TimeWatermarkStore.delete(yuandaoItem);
                WatermarkItemUtil.deleteTemplate(yuandaoItem.id);
                if (position < selectedIndex) {
                    PreferenceHelper.getInstance().put("key_buildyuandao_select", selectedIndex - 1);
                }
                break;
        }
    }

    /**
     * Replaces the adapter's data entirely and redraws every row.
     */
    private void updateAdapter(List<String> items) {
        adapter.clearData();
        adapter.addData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_switchproject;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter busComming) {
    }

    @Override
    public void handleMessage(Message message) {
    }

    @OnClick({R.id.fragment_switchproject_close, R.id.fragment_switchproject_addProject, R.id.fragment_switchproject_empty})
    public void onClick(View v) {
        // Tapping close or the empty area only hides the panel.
        switch (v.getId()) {
            case R.id.fragment_switchproject_close:
            case R.id.fragment_switchproject_empty:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).toggleSwitchProject(false);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).toggleSwitchProject(false);
                }
                break;
            // Opens the project editor with true and then hides this panel.
            case R.id.fragment_switchproject_addProject:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showBuildEditor(true);
                    ((MainActivity) getActivity()).toggleSwitchProject(false);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).showBuildEditor(true);
                    ((LocalEditActivity) getActivity()).toggleSwitchProject(false);
                }
                break;
        }
    }

    /**
     * Shows one row per project name and reads the outer fragment's selection for highlighting.
     */
    public class ProjectAdapter extends BaseRecyclerAdapter {

        /**
         * Set before each data reload; every bound row uses it to show or hide its delete button.
         */
        boolean showDelete;

        public ProjectAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder createHeader(ViewGroup parent) {
            // No header view is supplied here; onCreateHeaderHolder returns null.
            return onCreateHeaderHolder(parent);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            onBindItemHolder((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder createItem(ViewGroup parent) {
            return onCreateItemHolder(parent);
        }

        public BaseViewHolder onCreateItemHolder(ViewGroup parent) {
            return new ProjectViewHolder(parent);
        }

        /**
         * Items are the project name strings added by updateAdapter.
         */
        public void onBindItemHolder(BaseViewHolder holder, int position) {
            ((ProjectViewHolder) holder).bind((String) getItem(position), position, showDelete);
        }

        public void setShowDelete(boolean state) {
            showDelete = state;
        }

        public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
            return null;
        }

        /**
         * Handles both the row tap, which selects a project, and the delete tap for the row it is
         * bound to.
         */
        public class ProjectViewHolder extends BaseViewHolder implements View.OnClickListener {

            /**
             * The adapter position from the last bind, used by both click paths to know which
             * project was tapped.
             */
            private int position;
            private RelativeLayout rootLayout;
            private TextView nameText;
            private ImageView deleteButton;

            public ProjectViewHolder(ViewGroup itemView) {
                // The row layout is inflated against the parent for its layout parameters but is
                // not attached to it.
                this(itemView.getContext(), LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_projectlist, itemView, false));
            }

            public ProjectViewHolder(Context context, View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(R.id.item_project_rootRel);
                rootLayout.setOnClickListener(this);
                deleteButton = itemView.findViewById(R.id.item_project_delete);
                deleteButton.setOnClickListener(this);
                nameText = itemView.findViewById(R.id.item_project_projectName);
            }

            public void bind(String name, int position, boolean visible) {
                this.position = position;
                nameText.setText(name);
                // The selected row gets the translucent dark background and every other row gets
                // white, so a rebind after a selection change moves the highlight.
                if (selectedIndex == position) {
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.color_23000000));
                } else {
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (visible) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_project_rootRel:
                        // The index is saved under the key for the current kind so
                        // restoreSelection finds it on the next load.
                        selectedIndex = position;
                        switch (WatermarkTypeUtils.resolveItemType(projectType, mode)) {
                            case 0:
                                PreferenceHelper.getInstance().put("key_buildcustom_select", selectedIndex);
                                break;
                            case 1:
                                PreferenceHelper.getInstance().put("KEY_BUILDPROJECT_SELECT", selectedIndex);
                                break;
                            case 2:
                                PreferenceHelper.getInstance().put("key_buildyuandao_select", selectedIndex);
                                break;
                        }

                        // Rebinding every row moves the highlight before the panel is hidden.
                        adapter.notifyDataSetChanged();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).toggleSwitchProject(false);
                        } else if (getActivity() instanceof LocalEditActivity) {
                            ((LocalEditActivity) getActivity()).toggleSwitchProject(false);
                        }
                        break;
                    case R.id.item_project_delete:
                        // Deletes first and then reloads, which rebuilds the rows and rereads the
                        // adjusted selection from the preference.
                        deleteProject(position);
                        loadProjects(projectType, mode);
                        break;
                }
            }
        }
    }
}
