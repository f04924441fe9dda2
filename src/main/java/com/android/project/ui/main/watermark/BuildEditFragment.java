/*
 * Edits the item list of one watermark kind, chosen by buildType 0 to 3, and saves it when the
 * editor is closed or confirmed. initViewsAndEvents creates the adapter and click handlers, and
 * setup must come after it because loadBuildType and refreshItems use the bound views and that
 * adapter. A tapped row is marked selected and, if editable, handed to its kind's helper; a pick
 * in stringListView, opened through showStringList, writes a format index into the item at
 * selectedIndex. On close or confirm the items are either copied into a new project or written
 * back with the project renamed, then the theme choice is saved and the listener receives
 * watermarkText. The size and colour preferences are keyed per kind by the pairs (0, 1) for kind
 * 0, (1, 1) for kind 1 and (1, 2) for kind 2.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.dao.BuildProjectDao;
import com.android.project.db.dao.CustomItemStore;
import com.android.project.db.dao.TimeWatermarkStore;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.entity.BuildProject;
import com.android.project.db.entity.CustomItem;
import com.android.project.db.entity.TimeWatermarkItem;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.adapter.ItemListAdapter;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.BuildEditClickHelper;
import com.android.project.ui.main.watermark.util.BuildEditDialogHelper;
import com.android.project.ui.main.watermark.util.BuildEditItemHelper;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.CustomizeWatermarkUtil;
import com.android.project.ui.main.watermark.util.EngineeringWatermarkUtil;
import com.android.project.ui.main.watermark.util.WatermarkEditUtil;
import com.android.project.ui.main.watermark.util.WatermarkItemUtil;
import com.android.project.ui.main.watermark.util.WatermarkListUtils;
import com.android.project.ui.main.watermark.util.WatermarkSelectionPanel;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.PreferenceHelper;
import com.android.project.view.BuildContentView;

import java.util.ArrayList;
import java.util.List;

public class BuildEditFragment extends BaseFragment {

    @BindView(R.id.fragment_build_edit_stringListView)
    StringListView stringListView;
    @BindView(R.id.fragment_build_edit_buildingEditRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.fragment_build_edit_title)
    TextView title;
    @BindView(R.id.fragment_build_edit_buildingTheme)
    LinearLayout buildingTheme;
    @BindView(R.id.fragment_build_edit_yuandaoColorView)
    View yuandaoColorView;
    @BindView(R.id.fragment_build_edit_textColorView)
    TextColorView textColorView;
    @BindView(R.id.fragment_build_edit_buildContentView)
    public BuildContentView buildContentView;
    @BindView(R.id.fragment_build_edit_sizeContent)
    TextView sizeContent;
    @BindView(R.id.fragment_build_edit_viewSizeView)
    ViewSizeView viewSizeView;

    /**
     * Index of the item that string-list picks write into; setup resets it to 0 and each row tap
     * sets it.
     */
    public int selectedIndex;
    /**
     * Text handed to the listener on close or confirm; setup seeds it from
     * BaseWaterMarkView.location and setWatermarkText replaces it.
     */
    public String watermarkText;
    private WatermarkTextListener listener;
    /**
     * Kind being edited, 0 to 3; it picks the item source, the click helper, the preference keys
     * and the project table.
     */
    public int buildType;
    private WatermarkSelectionPanel themeHelper;
    private ItemListAdapter adapter;
    /**
     * Items shown by the adapter and saved on close; null until setup loads them, then read by
     * index throughout.
     */
    public List<WatermarkItem> items;
    /**
     * When true, closing or confirming for kinds 0 to 2 stores a new project instead of updating
     * the current one; kind 3 always updates.
     */
    public boolean saveAsNew;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_build_edit;
    }

    @Override
    protected void initViewsAndEvents() {
        // The theme panel is created here but shown only for kind 1, in loadBuildType; its
        // selection is saved on close whatever the kind.
        themeHelper = new WatermarkSelectionPanel(buildingTheme);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ItemListAdapter(getContext(), this);
        myRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The tapped row's action runs once, by its index, which the helpers read the
                // items by.
                selectedIndex = pos;
                WatermarkItem item = items.get(selectedIndex);
                item.selected = true;
                adapter.refresh();
                applyItemStyle(pos);
            }
        });

        stringListView.setClickListener(new StringListView.ItemClickListener() {
            @Override
            public void onItemClick(int position, int listKind) {
                // listKind 0 sets the title choice, listKind 1 the content choice, for the selected
                // item; other values only refresh.
                if (listKind == 0) {
                    items.get(selectedIndex).timeFormatIndex = position;
                } else if (listKind == 1) {
                    items.get(selectedIndex).coordinateFormatIndex = position;
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Does nothing when items is null, the item isn't editable or buildType is outside 0 to 3;
     * otherwise the kind's helper handles the row at pos, which must be in range.
     */
    public void applyItemStyle(int pos) {
        if (items != null && items.get(pos).editable) {
            switch (buildType) {
                case 0:
                    BuildEditItemHelper.dispatchBuildItemClick(this, pos);
                    break;
                case 1:
                    BuildEditClickHelper.dispatchBuildClick(this, pos);
                    break;
                case 2:
                    WatermarkEditUtil.onEditAction(this, pos);
                    break;
                case 3:
                    BuildEditDialogHelper.dispatchDialogClick(this, pos);
                    break;
            }
        }
    }

    public void setWatermarkText(String text) {
        watermarkText = text;
        adapter.refresh();
    }

    /**
     * Uses the current kind as the list type, so for kind 2 the first item gets no list.
     */
    public void showDefaultStringList(int itemIndex) {
        showStringList(itemIndex, buildType);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returns with the list view unchanged for type 2 at item 0; otherwise shows the list and
     * loads it for that item and type.
     */
    public void showStringList(int itemIndex, int resType) {
        if(resType == 2 && itemIndex == 0) {
            return;
        }
        stringListView.setVisibility(View.VISIBLE);
        stringListView.setType(itemIndex, resType);
    }

    /**
     * Resets the selection to the first item, loads the kind's items and preferences, then hands
     * the items to the adapter.
     */
    public void setup(int buildType, WatermarkTextListener listener) {
        selectedIndex = 0;
        this.watermarkText = BaseWaterMarkView.location;
        this.buildType = buildType;
        this.listener = listener;
        loadBuildType();
        refreshItems();
    }

    private void loadBuildType() {
        // Hidden first so that only kind 1 shows the theme panel, even when setup runs again with
        // another kind.
        buildingTheme.setVisibility(View.GONE);
        switch (buildType) {
            case 0: {
                applyColor(BackColorPrefs.getBackColorPosition(0, 1));
                items = CustomizeWatermarkUtil.getCustomizeItems();
            }
            break;
            case 1: {
                buildingTheme.setVisibility(View.VISIBLE);
                items = EngineeringWatermarkUtil.getEngineeringItems();
                applyColor(BackColorPrefs.getBackColorPosition(1, 1));
            }
            break;
            case 2: {
                applyColor(BackColorPrefs.getBackColorPosition(1, 2));
                items = WatermarkItemUtil.getSortedItems();
            }
            break;
            // Kind 3 reads no colour preference, so the colour swatch keeps whatever background it
            // had.
            case 3:
                items = WatermarkListUtils.loadSortedWatermarkItems();
                break;
        }

        // Refreshed here because each kind has its own size preference.
        updateSizeText();

        title.setText(getStrId(R.string.Edit_details));
    }

    public void refreshItems() {
        adapter.setItems(items);
    }

    /**
     * Close and confirm share one path, so closing saves as well.
     */
    @OnClick({R.id.fragment_build_edit_closeImg, R.id.fragment_build_edit_confirm, R.id.fragment_build_edit_sizeRel, R.id.fragment_build_edit_yuandaoColorRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_confirm:
                // Saving as new copies every item under a fresh project id; ids are time plus index,
                // so item 3 at time 1700 becomes "17003".
                if ((buildType == 0 || buildType == 1 || buildType == 2) && saveAsNew) {
                    String id = createProject();
                    ArrayList<WatermarkItem> itemList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        WatermarkItem item = new WatermarkItem();
                        item.id = "" + System.currentTimeMillis() + i;
                        item.type = buildType;
                        item.position = i;
                        item.projectId = id;
                        item.tag = items.get(i).tag;
                        item.remark = items.get(i).remark;

                        item.editable = items.get(i).editable;
                        item.selected = items.get(i).selected;
                        item.checked = items.get(i).checked;
                        item.title = items.get(i).title;
                        item.content = items.get(i).content;
                        item.timeFormatIndex = items.get(i).timeFormatIndex;
                        item.coordinateFormatIndex = items.get(i).coordinateFormatIndex;

                        itemList.add(item);
                    }
                    // Only the copies are inserted; the items the editor was opened with are not
                    // written in this branch.
                    WatermarkItemStore.insertAll(itemList);
                } else {
                    // Writes the edited items back, then renames the project whose id matches the
                    // first item's projectId, using resolveName.
                    WatermarkItemStore.updateAll(items);
                    if (buildType == 1) {
                        List<BuildProject> projectList = BuildProjectDao.queryAll();
                        if (projectList != null && projectList.size() > 0) {
                            for (int i = 0; i < projectList.size(); i++) {
                                BuildProject item = projectList.get(i);
                                if (item.id.equals(items.get(0).projectId)) {
                                    item.name = resolveName();
                                    BuildProjectDao.update(item);
                                }
                            }
                        }
                    } else if (buildType == 0) {
                        List<CustomItem> projectList = CustomItemStore.queryAll();
                        if (projectList != null && projectList.size() > 0) {
                            for (int i = 0; i < projectList.size(); i++) {
                                CustomItem item = projectList.get(i);
                                // For kinds 0 and 2 the rename happens only when there is more
                                // than one item.
                                if (items.size() > 1) {
                                    if (item.id.equals(items.get(0).projectId)) {
                                        item.name = resolveName();
                                        CustomItemStore.update(item);
                                    }
                                }
                            }
                        }
                    } else if (buildType == 2) {
                        List<TimeWatermarkItem> projectList = TimeWatermarkStore.queryAll();
                        if (projectList != null && projectList.size() > 0) {
                            for (int i = 0; i < projectList.size(); i++) {
                                TimeWatermarkItem item = projectList.get(i);
                                if (items.size() > 1) {
                                    if (item.id.equals(items.get(0).projectId)) {
                                        item.name = resolveName();
                                        TimeWatermarkStore.update(item);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs on both save paths, after the items are stored.
                themeHelper.saveSelection();
                if (listener != null) {
                    listener.onWatermarkTextChanged(watermarkText);
                }
                break;
            case R.id.fragment_build_edit_sizeRel: {
                // Kind 3 keeps these defaults, the same pair as kind 0.
                int style = 0;
                int type = 1;
                switch (buildType) {
                    case 0:
                        style = 0;
                        type = 1;
                        break;
                    case 1:
                        style = 1;
                        type = 1;
                        break;
                    case 2:
                        style = 1;
                        type = 2;
                        break;
                }
                // The callback rereads the stored value so the label shows the new size.
                viewSizeView.show(style, type, new ViewSizeView.SizeSelectListener() {
                    @Override
                    public void onSizeSelected() {
                        updateSizeText();
                    }
                });
            }
            break;
            case R.id.fragment_build_edit_yuandaoColorRel:
                // The picked index is saved under the current kind's key and painted on the
                // swatch.
                textColorView.show(new TextColorView.ColorPickListener() {
                    @Override
                    public void onColorPicked(int selectIndex, int type) {
                        applyColor(selectIndex);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reads the kind's stored size factor: exactly 1 shows as "1（standard）" with the localized
     * word, anything else as the float, e.g. 1.5 shows "1.5". Kind 3 reads the same pair as kind
     * 0.
     */
    private void updateSizeText() {
        int styleId = 0;
        int typeId = 1;
        switch (buildType) {
            case 0:
                styleId = 0;
                typeId = 1;
                break;
            case 1:
                styleId = 1;
                typeId = 1;
                break;
            case 2:
                styleId = 1;
                typeId = 2;
                break;
        }
        float value = ViewSizePrefs.getViewSizeValue(styleId, typeId);
        if (value == 1) {
            String standard = getResources().getString(R.string.standard);
            sizeContent.setText("1（" + standard + "）");
        } else {
            sizeContent.setText("" + value);
        }
    }

    /**
     * Saves the index for kinds 0 to 2 and paints the swatch with that entry of textColorResIds,
     * so selectIndex must be a valid index into that array; for kind 3 it only paints.
     */
    private void applyColor(int selectIndex) {
        switch (buildType) {
            case 0:
                BackColorPrefs.setBackColorPosition(0, 1, selectIndex);
                break;
            case 1:
                BackColorPrefs.setBackColorPosition(1, 1, selectIndex);
                break;
            case 2:
                BackColorPrefs.setBackColorPosition(1, 2, selectIndex);
                break;
        }
        yuandaoColorView.setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[selectIndex]));
    }

    /**
     * Creates the project record for kinds 0 to 2, returns its id, and stores the last position in
     * that kind's project list as the selected one, e.g. 4 projects give 3, while an empty or null
     * list gives 0. onClick calls it only for kinds 0 to 2.
     */
    private String createProject() {
        String id = "" + System.currentTimeMillis();
        if (buildType == 1) {
            id = EngineeringWatermarkUtil.createEngineering(resolveName());
            List<BuildProject> projectList = BuildProjectDao.queryAll();
            int select = 0;
            if (projectList != null && projectList.size() > 0) {
                select = projectList.size() - 1;
            }
            PreferenceHelper.getInstance().putInt("KEY_BUILDPROJECT_SELECT", select);
        } else if (buildType == 0) {
            id = CustomizeWatermarkUtil.createCustomize(resolveName());
            List<CustomItem> projectList = CustomItemStore.queryAll();
            int select = 0;
            if (projectList != null && projectList.size() > 0) {
                select = projectList.size() - 1;
            }
            PreferenceHelper.getInstance().putInt("key_buildcustom_select", select);
        } else if (buildType == 2) {
            id = WatermarkItemUtil.createTemplate(resolveName());
            List<TimeWatermarkItem> projectList = TimeWatermarkStore.queryAll();
            int select = 0;
            if (projectList != null && projectList.size() > 0) {
                select = projectList.size() - 1;
            }
            PreferenceHelper.getInstance().putInt("key_buildyuandao_select", select);
        }
        return id;
    }

    /**
     * Takes the name from the first item, or from the last one for kind 2; a value equal to the
     * Hidden string counts as empty, and an empty name falls back to the kind's default string.
     * Example: kind 1 with first content equal to Hidden gets the Engineering_name string. Kind 3
     * has no fallback, so it can return null or empty. items must not be empty.
     */
    private String resolveName() {
        String name = items.get(0).content;
        if (buildType == 2) {
            name = items.get(items.size() - 1).content;
        }
        if (!TextUtils.isEmpty(name) && name.equals(BaseApplication.getResString(R.string.Hidden))) {
            name = null;
        }
        if (TextUtils.isEmpty(name)) {
            if (buildType == 1) {
                name = BaseApplication.getResString(R.string.Engineering_name);
            } else if (buildType == 0) {
                name = BaseApplication.getResString(R.string.Customize);
            } else if (buildType == 2) {
                name = BaseApplication.getResString(R.string.yuandaojingwei);
            }
        }
        return name;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    /**
     * Receives watermarkText each time close or confirm has finished saving.
     */
    public interface WatermarkTextListener {
        void onWatermarkTextChanged(String text);
    }
}
