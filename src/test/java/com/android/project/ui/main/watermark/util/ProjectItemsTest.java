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
 * The projects of the three editable watermarks, driven as BuildEditFragment (load, confirm,
 * save as new) and SwitchProjectFragment (select, delete) drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectItemsTest {

    /** One kind of project: its util, store and selection key. */
    private abstract static class Kind {
        final int type;
        final String selectKey;
        final String firstTitle;
        final int rows;

        Kind(int type, String selectKey, String firstTitle, int rows) {
            this.type = type;
            this.selectKey = selectKey;
            this.firstTitle = firstTitle;
            this.rows = rows;
        }

        /** BuildEditFragment.loadBuildType. */
        abstract List<WatermarkItem> load();

        /** The store's queryAll, as {id, name}. */
        abstract List<String[]> projects();

        /** BuildEditFragment.generateKey. */
        abstract String create(String name);

        /** The rename on confirm. */
        abstract void rename(String id, String name);

        /** SwitchProjectFragment.deleteProject. */
        abstract void delete(String id);

        abstract void clear();

        /** BuildEditFragment.resolveName reads the first row, or the last for a time template. */
        int nameRow() {
            return type == 2 ? rows - 1 : 0;
        }
    }

    private final Kind custom = new Kind(0, "key_buildcustom_select", "Custom", 6) {
        List<WatermarkItem> load() {
            return CustomizeWatermarkUtil.getCustomizeItems();
        }

        List<String[]> projects() {
            List<String[]> list = new ArrayList<>();
            for (CustomItem item : CustomItemStore.queryAll()) {
                list.add(new String[]{item.id, item.name});
            }
            return list;
        }

        String create(String name) {
            return CustomizeWatermarkUtil.createCustomize(name);
        }

        void rename(String id, String name) {
            CustomItem item = new CustomItem();
            item.id = id;
            item.name = name;
            CustomItemStore.update(item);
        }

        void delete(String id) {
            CustomItem item = new CustomItem();
            item.id = id;
            CustomItemStore.delete(item);
            CustomizeWatermarkUtil.selectCustomize(id);
        }

        void clear() {
            CustomizeWatermarkUtil.clearCustomize();
        }
    };

    private final Kind engineering = new Kind(1, "KEY_BUILDPROJECT_SELECT", "Project name", 17) {
        List<WatermarkItem> load() {
            return EngineeringWatermarkUtil.getEngineeringItems();
        }

        List<String[]> projects() {
            List<String[]> list = new ArrayList<>();
            for (BuildProject item : BuildProjectDao.queryAll()) {
                list.add(new String[]{item.id, item.name});
            }
            return list;
        }

        String create(String name) {
            return EngineeringWatermarkUtil.createEngineering(name);
        }

        void rename(String id, String name) {
            BuildProject item = new BuildProject();
            item.id = id;
            item.name = name;
            BuildProjectDao.update(item);
        }

        void delete(String id) {
            BuildProject item = new BuildProject();
            item.id = id;
            BuildProjectDao.delete(item);
            EngineeringWatermarkUtil.selectEngineering(id);
        }

        void clear() {
            EngineeringWatermarkUtil.clearEngineering();
        }
    };

    private final Kind template = new Kind(2, "key_buildyuandao_select", "Telephone number", 7) {
        List<WatermarkItem> load() {
            return WatermarkItemUtil.getSortedItems();
        }

        List<String[]> projects() {
            List<String[]> list = new ArrayList<>();
            for (TimeWatermarkItem item : TimeWatermarkStore.queryAll()) {
                list.add(new String[]{item.id, item.name});
            }
            return list;
        }

        String create(String name) {
            return WatermarkItemUtil.createTemplate(name);
        }

        void rename(String id, String name) {
            TimeWatermarkItem item = new TimeWatermarkItem();
            item.id = id;
            item.name = name;
            TimeWatermarkStore.update(item);
        }

        void delete(String id) {
            TimeWatermarkItem item = new TimeWatermarkItem();
            item.id = id;
            TimeWatermarkStore.delete(item);
            WatermarkItemUtil.saveTemplate(id);
        }

        void clear() {
            WatermarkItemUtil.resetItems();
        }
    };

    /** The (tag, type) of the watermark style that edits this kind. */
    private static boolean canSwitch(Kind kind) {
        return kind.type == 0 ? WatermarkTypeUtils.hasEnoughItems(0, 1)
                : WatermarkTypeUtils.hasEnoughItems(1, kind.type);
    }

    /** BuildEditFragment's confirm in save-as-new mode: the rows copied under a new project. */
    private static void saveAsNew(Kind kind, List<WatermarkItem> items, String name) {
        String id = kind.create(name);
        PreferenceHelper.getInstance().putInt(kind.selectKey, kind.projects().size() - 1);
        ArrayList<WatermarkItem> itemList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            WatermarkItem item = new WatermarkItem();
            item.id = "" + System.currentTimeMillis() + i;
            item.type = kind.type;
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

    private static List<String> titles(List<WatermarkItem> items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i, items.get(i).position);
            titles.add(items.get(i).title);
        }
        return titles;
    }

    private void liveThrough(Kind kind) {
        // The first use makes the default project with its default rows
        List<WatermarkItem> items = kind.load();
        assertEquals(kind.rows, items.size());
        assertEquals(kind.firstTitle, items.get(0).title);
        List<String> titles = titles(items);
        assertEquals(1, kind.projects().size());
        String firstId = kind.projects().get(0)[0];
        assertFalse(canSwitch(kind));

        // Edit a row and confirm: the rows are written back and the project takes the name
        WatermarkItem row = items.get(kind.nameRow());
        row.content = "Site A";
        row.checked = true;
        items.get(1).timeFormatIndex = 3;
        WatermarkItemStore.updateAll(items);
        kind.rename(items.get(0).projectId, "Site A");

        // Reopened, the store gives the same rows in the same order
        DatabaseHelper.getInstance().close();
        items = kind.load();
        assertEquals(titles, titles(items));
        assertEquals("Site A", items.get(kind.nameRow()).content);
        assertTrue(items.get(kind.nameRow()).checked);
        assertEquals(3, items.get(1).timeFormatIndex);
        assertEquals("Site A", kind.projects().get(0)[1]);

        // Save as new, then switch between the two projects by list index
        items.get(kind.nameRow()).content = "Site B";
        saveAsNew(kind, items, "Site B");
        assertTrue(canSwitch(kind));
        assertEquals("Site B", kind.load().get(kind.nameRow()).content);
        PreferenceHelper.getInstance().put(kind.selectKey, 0);
        assertEquals("Site A", kind.load().get(kind.nameRow()).content);

        // Deleting the selected project deletes its rows; the selection falls to the other
        kind.delete(firstId);
        assertTrue(WatermarkItemStore.queryItems(kind.type, firstId).isEmpty());
        assertEquals(1, kind.projects().size());
        assertEquals("Site B", kind.load().get(kind.nameRow()).content);

        // Clearing the kind brings back the default rows
        kind.clear();
        items = kind.load();
        assertEquals(titles, titles(items));
        assertEquals("Hidden", items.get(kind.nameRow() == 0 ? 1 : kind.nameRow()).content);
    }

    @Test
    public void customProjectLifecycle() {
        liveThrough(custom);
    }

    @Test
    public void engineeringProjectLifecycle() {
        liveThrough(engineering);
    }

    @Test
    public void timeTemplateLifecycle() {
        liveThrough(template);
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
