/*
 * Keeps the engineering watermark projects and their rows in local storage. It uses BuildProject
 * records, the KEY_BUILDPROJECT_SELECT index and item type 1 for every row. getEngineeringItems
 * gets the selected project id from getSelectedEngineeringId, which creates a project named with
 * the Engineering_name string when none exist and clamps an out-of-range saved index. It then
 * loads that project's rows, builds and stores the seventeen defaults from buildEngineeringItems
 * when there are none, and returns the rows ordered by position. Positions 5 to 9 (shooting time,
 * weather, address, altitude and coordinates) are the rows that BuildEditClickHelper routes and
 * fills specially.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.dao.BuildProjectDao;
import com.android.project.db.entity.BuildProject;
import com.android.project.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EngineeringWatermarkUtil {

    /**
     * Drops the rows of every engineering project at once. The BuildProject records are not
     * touched here.
     */
    public static void clearEngineering() {
        WatermarkItemStore.deleteByType(1);
    }

    /**
     * Deletes the rows of one project only, selected by type 1 and its id.
     */
    public static void deleteEngineering(String id) {
        WatermarkItemStore.deleteByProject(1, id);
    }

    /**
     * Returns the stored rows, or on first use the defaults just inserted, sorted ascending by
     * position in either case.
     */
    public static List<WatermarkItem> getEngineeringItems() {
        String id = getSelectedEngineeringId();
        List<WatermarkItem> dataList = WatermarkItemStore.queryItems(1, id);
        // A first project has no rows yet: it starts with the default ones.
        if (dataList.isEmpty()) {
            dataList = buildEngineeringItems(id);
            WatermarkItemStore.insertAll(dataList);
        }
        // Sorting by position lines the rows up with the fixed row numbers the click helpers
        // switch on; for example stored positions 9, 0, 5 come back as 0, 5, 9.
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

    /**
     * Always returns an id, because a new project is created when the list is null or empty.
     */
    public static String getSelectedEngineeringId() {
        List<BuildProject> projectList = BuildProjectDao.queryAll();
        if (projectList == null || projectList.size() == 0) {
            String name = BaseApplication.getResString(R.string.Engineering_name);
            return EngineeringWatermarkUtil.createEngineering(name);
        } else {
            // The index is stored as a long and narrowed to int.
            int position = (int) PreferenceHelper.getInstance().getLong("KEY_BUILDPROJECT_SELECT", 0L);
            // Clamps an index past the end and saves the result back; for example a saved 6 with
            // four projects becomes 3.
            if (position >= projectList.size()) {
                position = projectList.size() - 1;
                PreferenceHelper.getInstance().put("KEY_BUILDPROJECT_SELECT", position);
            }
            // Reports the project count under the same event name that CustomizeWatermarkUtil
            // uses.
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "watermark_work1_size", "" + projectList.size());
            return projectList.get(position).id;
        }
    }

    public static String createEngineering(String name) {
        BuildProject buildProject = new BuildProject();
        // The id is the creation time in milliseconds as text.
        buildProject.id = "" + System.currentTimeMillis();
        buildProject.name = name;
        BuildProjectDao.insert(buildProject);
        return buildProject.id;
    }

    /**
     * Builds seventeen rows in a fixed order. Only the project name row starts with real content,
     * the Engineering_name string. Every other row starts with the Hidden placeholder until a fill
     * method or an edit replaces it. Name, shooting time, weather and address start checked, and
     * all other rows start unchecked.
     */
    public static List<WatermarkItem> buildEngineeringItems(String ownerId) {
        List<WatermarkItem> list = new ArrayList<>();
        WatermarkItem item_0 = new WatermarkItem();
        item_0.editable = true;
        item_0.checked = true;
        item_0.title = BaseApplication.getResString(R.string.Engineering_name);
        item_0.content = BaseApplication.getResString(R.string.Engineering_name);
        WatermarkItem item_1 = new WatermarkItem();
        item_1.editable = true;
        item_1.checked = false;
        item_1.title = BaseApplication.getResString(R.string.Engineering_location);
        item_1.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_2 = new WatermarkItem();
        item_2.editable = true;
        item_2.checked = false;
        item_2.title = BaseApplication.getResString(R.string.Engineering_content);
        item_2.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_3 = new WatermarkItem();
        item_3.editable = true;
        item_3.checked = false;
        item_3.title = BaseApplication.getResString(R.string.Constructor);
        item_3.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_4 = new WatermarkItem();
        item_4.editable = true;
        item_4.checked = false;
        item_4.title = BaseApplication.getResString(R.string.Supervisor);
        item_4.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_5 = new WatermarkItem();
        item_5.editable = true;
        item_5.checked = true;
        item_5.title = BaseApplication.getResString(R.string.Shooting_time);
        item_5.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_6 = new WatermarkItem();
        // Weather starts not editable though checked; altitude below starts both not editable
        // and unchecked.
        item_6.editable = false;
        item_6.checked = true;
        item_6.title = BaseApplication.getResString(R.string.Weather);
        item_6.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_7 = new WatermarkItem();
        item_7.editable = true;
        item_7.checked = true;
        item_7.title = BaseApplication.getResString(R.string.Address);
        item_7.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_8 = new WatermarkItem();
        item_8.editable = false;
        item_8.checked = false;
        item_8.title = BaseApplication.getResString(R.string.altitude);
        item_8.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_9 = new WatermarkItem();
        item_9.editable = true;
        item_9.checked = false;
        item_9.title = BaseApplication.getResString(R.string.Coordinates);
        item_9.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_10 = new WatermarkItem();
        item_10.editable = true;
        item_10.checked = false;
        item_10.title = BaseApplication.getResString(R.string.Remark);
        item_10.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_11 = new WatermarkItem();
        item_11.editable = true;
        item_11.checked = false;
        item_11.title = BaseApplication.getResString(R.string.Construction_unit);
        item_11.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_12 = new WatermarkItem();
        item_12.editable = true;
        item_12.checked = false;
        item_12.title = BaseApplication.getResString(R.string.Supervision_unit);
        item_12.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_13 = new WatermarkItem();
        item_13.editable = true;
        item_13.checked = false;
        item_13.title = BaseApplication.getResString(R.string.Operating_unit);
        item_13.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_14 = new WatermarkItem();
        item_14.editable = true;
        item_14.checked = false;
        item_14.title = BaseApplication.getResString(R.string.Design_unit);
        item_14.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_15 = new WatermarkItem();
        item_15.editable = true;
        item_15.checked = false;
        item_15.title = BaseApplication.getResString(R.string.Survey_unit);
        item_15.content = BaseApplication.getResString(R.string.Hidden);
        WatermarkItem item_16 = new WatermarkItem();
        item_16.editable = true;
        item_16.checked = false;
        item_16.title = BaseApplication.getResString(R.string.Purchasing_unit);
        item_16.content = BaseApplication.getResString(R.string.Hidden);

        // The order of adding sets each row's position, for example item_5 becomes position 5, the
        // shooting time row that case 5 in BuildEditClickHelper fills. Reordering these lines
        // would move rows away from the numbers that helper expects.
        list.add(item_0);
        list.add(item_1);
        list.add(item_2);
        list.add(item_3);
        list.add(item_4);
        list.add(item_5);
        list.add(item_6);
        list.add(item_7);
        list.add(item_8);
        list.add(item_9);
        list.add(item_10);
        list.add(item_11);
        list.add(item_12);
        list.add(item_13);
        list.add(item_14);
        list.add(item_15);
        list.add(item_16);


        // Each row id is a timestamp read for that row followed by its index, so time 1000 and
        // index 12 give "100012". Every row gets type 1 and the owning project id.
        for (int i = 0; i < list.size(); i++) {
            WatermarkItem item = list.get(i);
            item.id = "" + System.currentTimeMillis() + i;
            item.type = 1;
            item.position = i;
            item.projectId = ownerId;
        }
        return list;
    }

}
