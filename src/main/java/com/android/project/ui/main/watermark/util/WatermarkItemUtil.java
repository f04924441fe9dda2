/*
 * Keeps a list of templates and, for each template, its ordered rows of type 2 watermark items.
 * getSelectedTemplateId returns the template whose index is saved in preferences, and creates one
 * when none exist. getSortedItems loads that template's rows, seeding and inserting seven defaults
 * on first use, and returns them sorted by position. createDefaultItems fixes the order 0 to 6
 * that the edit code switches on: telephone, clock, address, coordinates, altitude, IMEI, remark.
 * The delete methods remove rows of type 2, either all of them or those of one template.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.dao.TimeWatermarkStore;
import com.android.project.db.entity.TimeWatermarkItem;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WatermarkItemUtil {

    /**
     * Preference key holding the selected template's index into TimeWatermarkStore.queryAll(),
     * stored as a long.
     */
    private static final String KEYWORDS_PREF_BUILD_SELECTED = "key_buildyuandao_select";

    /**
     * Deletes every stored item of type 2, across all templates.
     */
    public static void clearItems(){
        WatermarkItemStore.deleteByType(2);
    }

    /**
     * Performs the same deletion as clearItems.
     */
    public static void resetItems(){
        WatermarkItemStore.deleteByType(2);
    }

    public static void deleteTemplate(String id){
        // Removes only the type 2 item rows of the given template; this method makes no call to
        // TimeWatermarkStore.
        WatermarkItemStore.deleteByProject(2,id);
    }


    public static List<WatermarkItem> getSortedItems(){
        // Resolving the id may itself create a template, so the empty-list branch below also
        // covers a brand-new template.
        String id = getSelectedTemplateId();
        List<WatermarkItem> items = WatermarkItemStore.queryItems(2,id);
        // A first template has no rows yet: it starts with the default ones.
        if(items.isEmpty()){
            items = createDefaultItems(id);
            // Stored at once so the next call finds rows and does not seed another set with fresh
            // ids.
            WatermarkItemStore.insertAll(items);
        }
        // Sorts the list in place by ascending position, e.g. positions 3, 0, 6 become 0, 3, 6.
        Collections.sort(items, new Comparator() {

            @Override
            public int compare(Object o, Object o2) {
                WatermarkItem c1 = (WatermarkItem) o;
                WatermarkItem c2 = (WatermarkItem) o2;
                return compareByOrder(c1,c2);
            }

            public int compareByOrder(WatermarkItem c1, WatermarkItem c2) {
                return c1.position - c2.position;
            }
        });
        return items;
    }

    /**
     * Returns the selected template's id; when the store yields null or an empty list, it creates
     * a template named from the default string resource and returns that id.
     */
    public static String getSelectedTemplateId(){

        List<TimeWatermarkItem> templates = TimeWatermarkStore.queryAll();
        if(templates != null){
            if(templates.size() == 0){
                return createTemplate(BaseApplication.getResString(R.string.yuandaojingwei));
            }else{
                // A missing preference reads as 0, the first template; the stored long is cast to
                // int.
                int templateSelectedPosition = (int) PreferenceHelper.getInstance().getLong(KEYWORDS_PREF_BUILD_SELECTED,0L);
                // Clamps an index left over after templates were deleted, e.g. saved 4 with three
                // templates becomes 2, and saves the clamped value back.
                if(templateSelectedPosition >= templates.size()){
                    templateSelectedPosition = templates.size() -1;
                    PreferenceHelper.getInstance().put(KEYWORDS_PREF_BUILD_SELECTED,templateSelectedPosition);
                }
                // Sends the current template count as an analytics event on every call that finds
                // templates.
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "watermark_work2_size", "" + templates.size());
                TimeWatermarkItem item = templates.get(templateSelectedPosition);
                return item.id;
            }
        }else{
            return createTemplate(BaseApplication.getResString(R.string.yuandaojingwei));
        }
    }

    public static String createTemplate(String name){
        TimeWatermarkItem item = new TimeWatermarkItem();
        // The id is the current epoch milliseconds written as a decimal string.
        item.id = "" + System.currentTimeMillis();
        item.name = name;
        TimeWatermarkStore.insert(item);
        return item.id;
    }



    /**
     * Builds the seven starting rows for a template without storing them; the caller inserts them.
     * Each row's content starts as the Hidden string until fillItemValue or the editor replaces
     * it.
     */
    public static List<WatermarkItem> createDefaultItems(String templateId){

        List<WatermarkItem> items = new ArrayList<>();

        WatermarkItem telephone = new WatermarkItem();
        telephone.editable = true;
        telephone.checked = false;
        telephone.title = BaseApplication.getResString(R.string.Telephone_number);
        telephone.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem clock = new WatermarkItem();
        clock.editable = false;
        clock.checked = true;
        clock.title = BaseApplication.getResString(R.string.Clock);
        clock.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem address = new WatermarkItem();
        address.editable = true;
        address.checked = true;
        address.title = BaseApplication.getResString(R.string.Address);
        address.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem coordinate = new WatermarkItem();
        coordinate.editable = true;
        coordinate.checked = true;
        coordinate.title = BaseApplication.getResString(R.string.Coordinates);
        coordinate.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem altitude = new WatermarkItem();
        altitude.editable = false;
        altitude.checked = false;
        altitude.title = BaseApplication.getResString(R.string.altitude);
        altitude.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem imei = new WatermarkItem();
        imei.editable = false;
        // The IMEI row starts checked only when the device returns a non-empty IMEI.
        if(TextUtils.isEmpty(DeviceInfoUtil.getImei())){
            imei.checked = false;
        }else{
            imei.checked = true;
        }
        imei.title = BaseApplication.getResString(R.string.IMEI);
        imei.content = BaseApplication.getResString(R.string.Hidden);

        WatermarkItem remark = new WatermarkItem();
        remark.editable = true;
        remark.checked = false;
        remark.title = BaseApplication.getResString(R.string.Remark);
        remark.content = BaseApplication.getResString(R.string.Hidden);

        // The add order sets each row's position in the loop below: telephone 0, clock 1, address
        // 2, coordinates 3, altitude 4, IMEI 5, remark 6.
        items.add(telephone);
        items.add(clock);
        items.add(address);
        items.add(coordinate);
        items.add(altitude);
        items.add(imei);
        items.add(remark);

        for(int i=0;i<items.size();i++){
            WatermarkItem item = items.get(i);
            // Each id is the millisecond time with the index appended, e.g. time 1000 gives
            // "10000" to "10006". The time is read again for each row.
            item.id = "" + System.currentTimeMillis() + i;
            item.type = 2;
            item.position = i;
            item.projectId = templateId;
        }
        return items;
    }
}
