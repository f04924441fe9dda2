/*
 * Keeps the custom watermark projects and their rows in local storage, with every row stored as
 * item type 0. getCustomizeItems gets the selected project id from getSelectedCustomizeId, which
 * creates a first project when none exist and clamps a stale saved index. It then loads that
 * project's rows; if there are none, it builds the six defaults from buildCustomizeItems and saves
 * them. The rows are returned sorted by position. Project ids and row ids are both built from
 * System.currentTimeMillis().
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.dao.CustomItemStore;
import com.android.project.db.entity.CustomItem;
import com.android.project.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomizeWatermarkUtil {

    /**
     * Deletes the rows of every custom project. Only WatermarkItemStore is touched, so
     * CustomItemStore entries stay.
     */
    public static void clearCustomize() {
        WatermarkItemStore.deleteByType(0);
    }

    /**
     * Deletes the rows of one project, selected by type 0 and its id.
     */
    public static void deleteCustomize(String id) {
        WatermarkItemStore.deleteByProject(0, id);
    }

    public static List<WatermarkItem> getCustomizeItems() {
        String id = getSelectedCustomizeId();
        List<WatermarkItem> dataList = WatermarkItemStore.queryItems(0 , id);
        // A first project has no rows yet: it starts with the default ones.
        if (dataList.isEmpty()) {
            dataList = buildCustomizeItems(id);
            WatermarkItemStore.insertAll(dataList);
        }
        // Sorts ascending by position, so stored positions 3, 0, 1 come back as 0, 1, 3.
        Collections.sort(dataList, new Comparator() {
            @Override
            public int compare(Object list1, Object list2) {
                WatermarkItem d1 = (WatermarkItem) list1;
                WatermarkItem d2 = (WatermarkItem) list2;
                return d1.position - d2.position;
            }
        });
        return dataList;
    }

    public static String getSelectedCustomizeId() {
        List<CustomItem> projectList = CustomItemStore.queryAll();
        // With no projects, one named with the Customize string is created and its id returned.
        // The saved index is not read, so it keeps its default of 0.
        if (projectList == null || projectList.size() == 0) {
            String name = BaseApplication.getResString(R.string.Customize);
            return CustomizeWatermarkUtil.createCustomize(name);
        } else {
            // A saved index past the end is clamped and written back, so later reads agree; for
            // example a saved 4 with three projects becomes 2.
            int position = (int) PreferenceHelper.getInstance().getLong("key_buildcustom_select", 0L);
            if (position >= projectList.size()) {
                position = projectList.size() - 1;
                PreferenceHelper.getInstance().put("key_buildcustom_select", position);
            }
            // Reports the project count to analytics each time a project is resolved.
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "watermark_work1_size", "" + projectList.size());
            return projectList.get(position).id;
        }
    }

    public static String createCustomize(String name) {
        CustomItem customItem = new CustomItem();
        // The id is the current time in milliseconds as text, so it differs only between creations
        // made in different milliseconds.
        customItem.id = "" + System.currentTimeMillis();
        customItem.name = name;
        CustomItemStore.insert(customItem);
        return customItem.id;
    }

    /**
     * The rows get positions 0 to 5 in the order they are added, matching the row numbers
     * BuildEditItemHelper switches on. Every row starts with the Hidden placeholder as content.
     * Clock, address and coordinates start checked; the custom title row starts unchecked.
     */
    public static List<WatermarkItem> buildCustomizeItems(String ownerId) {
        List<WatermarkItem> list = new ArrayList<>();
        WatermarkItem item_0 = new WatermarkItem();
        item_0.editable = true;
        item_0.checked = false;
        item_0.title = BaseApplication.getResString(R.string.Customize);
        item_0.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_1 = new WatermarkItem();
        item_1.editable = true;
        item_1.checked = true;
        item_1.title = BaseApplication.getResString(R.string.Clock);
        item_1.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_2 = new WatermarkItem();
        item_2.editable = true;
        item_2.checked = true;
        item_2.title = BaseApplication.getResString(R.string.Address);
        item_2.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_3 = new WatermarkItem();
        item_3.editable = true;
        item_3.checked = true;
        item_3.title = BaseApplication.getResString(R.string.Coordinates);
        item_3.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_4 = new WatermarkItem();
        // Altitude and weather start not editable and unchecked.
        item_4.editable = false;
        item_4.checked = false;
        item_4.title = BaseApplication.getResString(R.string.altitude);
        item_4.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_5 = new WatermarkItem();
        item_5.editable = false;
        item_5.checked = false;
        item_5.title = BaseApplication.getResString(R.string.Weather);
        item_5.content = BaseApplication.getResString(R.string.Hidden);
        list.add(item_0);
        list.add(item_1);
        list.add(item_2);
        list.add(item_3);
        list.add(item_4);
        list.add(item_5);
        for (int i = 0; i < list.size(); i++) {
            WatermarkItem item = list.get(i);
            // The loop index is appended as text to a timestamp read for each row, so time 1000
            // and row 3 give "10003".
            item.id = "" + System.currentTimeMillis() + i;
            item.type = 0;
            item.position = i;
            item.projectId = ownerId;
        }
        return list;
    }

}
