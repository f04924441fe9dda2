package com.android.project.ui.main.watermark.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.project.application.BaseApplication;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.DatabaseHelper;
import com.android.project.db.dao.BuildProjectDao;
import com.android.project.db.dao.CustomItemStore;
import com.android.project.db.dao.TimeWatermarkStore;
import com.android.project.db.entity.BuildProject;
import com.android.project.db.entity.CustomItem;
import com.android.project.db.entity.TimeWatermarkItem;
import com.android.project.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The projects of the three editable watermarks (buildType 0 custom, 1 engineering, 2 time
 * template), driven as BuildEditFragment (load, confirm, save as new) and SwitchProjectFragment
 * (select, delete) drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectItemsTest {

    private static final String[] SELECT_KEYS = {"key_buildcustom_select", "KEY_BUILDPROJECT_SELECT", "key_buildyuandao_select"};

    /** BuildEditFragment.loadBuildType. */
    private static List<WatermarkItem> load(int buildType) {
        switch (buildType) {
            case 0:
                return CustomizeWatermarkUtil.getCustomizeItems();
            case 1:
                return EngineeringWatermarkUtil.getEngineeringItems();
            default:
                return WatermarkItemUtil.getSortedItems();
        }
    }

    /** The store's queryAll, as {id, name}, as SwitchProjectFragment.loadProjects lists it. */
    private static List<String[]> projects(int buildType) {
        List<String[]> list = new ArrayList<>();
        if (buildType == 0) {
            for (CustomItem p : CustomItemStore.queryAll()) list.add(new String[]{p.id, p.name});
        } else if (buildType == 1) {
            for (BuildProject p : BuildProjectDao.queryAll()) list.add(new String[]{p.id, p.name});
        } else {
            for (TimeWatermarkItem p : TimeWatermarkStore.queryAll()) list.add(new String[]{p.id, p.name});
        }
        return list;
    }

    /** BuildEditFragment's confirm: rows written back, the project renamed. */
    private static void confirm(int buildType, List<WatermarkItem> items, String name) {
        WatermarkItemStore.updateAll(items);
        if (buildType == 0) {
            CustomItem p = CustomItemStore.queryAll().get(0);
            p.name = name;
            CustomItemStore.update(p);
        } else if (buildType == 1) {
            BuildProject p = BuildProjectDao.queryAll().get(0);
            p.name = name;
            BuildProjectDao.update(p);
        } else {
            TimeWatermarkItem p = TimeWatermarkStore.queryAll().get(0);
            p.name = name;
            TimeWatermarkStore.update(p);
        }
    }

    /** BuildEditFragment's confirm in save-as-new mode: the rows copied under a new project. */
    private static void saveAsNew(int buildType, List<WatermarkItem> items, String name) {
        String id = buildType == 0 ? CustomizeWatermarkUtil.createCustomize(name)
                : buildType == 1 ? EngineeringWatermarkUtil.createEngineering(name)
                : WatermarkItemUtil.createTemplate(name);
        PreferenceHelper.getInstance().putInt(SELECT_KEYS[buildType], projects(buildType).size() - 1);
        ArrayList<WatermarkItem> itemList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            WatermarkItem item = new WatermarkItem();
            item.id = "" + System.currentTimeMillis() + i;
            item.type = buildType;
            item.position = i;
            item.projectId = id;
            item.editable = items.get(i).editable;
            item.checked = items.get(i).checked;
            item.title = items.get(i).title;
            item.content = items.get(i).content;
            item.timeFormatIndex = items.get(i).timeFormatIndex;
            item.coordinateFormatIndex = items.get(i).coordinateFormatIndex;
            itemList.add(item);
        }
        WatermarkItemStore.insertAll(itemList);
    }

    /** SwitchProjectFragment.deleteProject. */
    private static void delete(int buildType, int position) {
        if (buildType == 0) {
            CustomItem p = CustomItemStore.queryAll().get(position);
            CustomItemStore.delete(p);
            CustomizeWatermarkUtil.selectCustomize(p.id);
        } else if (buildType == 1) {
            BuildProject p = BuildProjectDao.queryAll().get(position);
            BuildProjectDao.delete(p);
            EngineeringWatermarkUtil.selectEngineering(p.id);
        } else {
            TimeWatermarkItem p = TimeWatermarkStore.queryAll().get(position);
            TimeWatermarkStore.delete(p);
            WatermarkItemUtil.saveTemplate(p.id);
        }
    }

    private static List<String> titles(List<WatermarkItem> items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i, items.get(i).position);
            titles.add(items.get(i).title);
        }
        return titles;
    }

    private static void liveThrough(int buildType, int rows, String firstTitle) {
        // The (tag, type) of the style that edits this kind
        int tag = buildType == 0 ? 0 : 1;
        int style = buildType == 0 ? 1 : buildType;
        // BuildEditFragment.resolveName reads the first row, or the last for a time template
        int nameRow = buildType == 2 ? rows - 1 : 0;

        // The first use makes the default project with its default rows
        List<WatermarkItem> items = load(buildType);
        assertEquals(rows, items.size());
        assertEquals(firstTitle, items.get(0).title);
        List<String> titles = titles(items);
        assertEquals(1, projects(buildType).size());
        String firstId = projects(buildType).get(0)[0];
        assertEquals(firstId, items.get(0).projectId);
        assertFalse(WatermarkTypeUtils.hasEnoughItems(tag, style));

        // Edit a row and confirm
        items.get(nameRow).content = "Site A";
        items.get(nameRow).checked = true;
        items.get(1).timeFormatIndex = 3;
        confirm(buildType, items, "Site A");

        // Reopened, the store gives the same rows in the same order
        DatabaseHelper.getInstance().close();
        items = load(buildType);
        assertEquals(titles, titles(items));
        assertEquals("Site A", items.get(nameRow).content);
        assertTrue(items.get(nameRow).checked);
        assertEquals(3, items.get(1).timeFormatIndex);
        assertEquals("Site A", projects(buildType).get(0)[1]);

        // Save as new, then switch between the two projects by list index
        items.get(nameRow).content = "Site B";
        saveAsNew(buildType, items, "Site B");
        assertTrue(WatermarkTypeUtils.hasEnoughItems(tag, style));
        assertEquals("Site B", load(buildType).get(nameRow).content);
        PreferenceHelper.getInstance().put(SELECT_KEYS[buildType], 0);
        assertEquals("Site A", load(buildType).get(nameRow).content);

        // Deleting the selected project deletes its rows; the selection falls to the other
        delete(buildType, 0);
        assertTrue(WatermarkItemStore.queryItems(buildType, firstId).isEmpty());
        assertEquals(1, projects(buildType).size());
        assertEquals("Site B", load(buildType).get(nameRow).content);

        // Clearing the kind brings back the default rows
        if (buildType == 0) {
            CustomizeWatermarkUtil.clearCustomize();
        } else if (buildType == 1) {
            EngineeringWatermarkUtil.clearEngineering();
        } else {
            WatermarkItemUtil.resetItems();
        }
        items = load(buildType);
        assertEquals(titles, titles(items));
        assertEquals("Hidden", items.get(nameRow == 0 ? 1 : nameRow).content);
    }

    @Test
    public void customProjectLifecycle() {
        liveThrough(0, 6, "Custom");
    }

    @Test
    public void engineeringProjectLifecycle() {
        liveThrough(1, 17, "Project name");
    }

    @Test
    public void timeTemplateLifecycle() {
        liveThrough(2, 7, "Telephone number");
    }

    @Test
    public void imeiRowIsShownOnlyWhenThePhoneGivesOne() {
        assertFalse(WatermarkItemUtil.createDefaultItems("t").get(5).checked);

        Context context = BaseApplication.getAppContext();
        Shadows.shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei("490154203237518");
        WatermarkItem imei = WatermarkItemUtil.createDefaultItems("t").get(5);
        assertEquals("IMEI", imei.title);
        assertTrue(imei.checked);
    }

    @Test
    public void dialogListRowsComeBackSortedAndClear() {
        List<WatermarkItem> rows = new ArrayList<>();
        for (int position : new int[]{2, 0, 1}) {
            WatermarkItem item = new WatermarkItem();
            item.id = "r" + position;
            item.type = 3;
            item.position = position;
            rows.add(item);
        }
        WatermarkItemStore.insertAll(rows);
        List<WatermarkItem> sorted = WatermarkListUtils.loadSortedWatermarkItems();
        assertEquals("r0", sorted.get(0).id);
        assertEquals("r2", sorted.get(2).id);

        WatermarkListUtils.clearWatermarkItems();
        assertTrue(WatermarkListUtils.loadSortedWatermarkItems().isEmpty());
    }
}
