package com.android.project.db.dao;

import com.android.project.db.DatabaseHelper;
import com.android.project.db.entity.CustomItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom watermark's projects (kind 0), in the order they were added.
 * Their rows are kept by WatermarkItemStore.
 */
public class CustomItemStore {

    private static final String TABLE = DatabaseHelper.TABLE_CUSTOM;

    public static List<CustomItem> queryAll() {
        List<CustomItem> list = new ArrayList<>();
        for (String[] row : ProjectTable.queryAll(TABLE)) {
            CustomItem item = new CustomItem();
            item.id = row[0];
            item.name = row[1];
            list.add(item);
        }
        return list;
    }

    public static void insert(CustomItem item) {
        ProjectTable.insert(TABLE, item.id, item.name);
    }

    /** Renames the project with the item's id. */
    public static void update(CustomItem item) {
        // Every row with this id is renamed. An id with no row changes nothing.
        ProjectTable.update(TABLE, item.id, item.name);
    }

    public static void delete(CustomItem item) {
        // Deletes the project row only. Its WatermarkItems stay until
        // WatermarkItemStore.deleteByProject runs.
        ProjectTable.delete(TABLE, item.id);
    }
}
