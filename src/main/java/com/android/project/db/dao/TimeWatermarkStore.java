package com.android.project.db.dao;

import com.android.project.db.DatabaseHelper;
import com.android.project.db.entity.TimeWatermarkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The time watermark's templates (kind 2), in the order they were added.
 * Their rows are kept by WatermarkItemStore.
 */
public class TimeWatermarkStore {

    private static final String TABLE = DatabaseHelper.TABLE_TIME_WATERMARK;

    public static List<TimeWatermarkItem> queryAll() {
        List<TimeWatermarkItem> list = new ArrayList<>();
        for (String[] row : ProjectTable.queryAll(TABLE)) {
            TimeWatermarkItem item = new TimeWatermarkItem();
            item.id = row[0];
            item.name = row[1];
            list.add(item);
        }
        return list;
    }

    public static void insert(TimeWatermarkItem item) {
        ProjectTable.insert(TABLE, item.id, item.name);
    }

    /** Renames the project with the item's id. */
    public static void update(TimeWatermarkItem item) {
        // Matches by id, so all rows with this id are renamed. An unknown id changes nothing.
        ProjectTable.update(TABLE, item.id, item.name);
    }

    public static void delete(TimeWatermarkItem item) {
        // Only the template row goes. Its WatermarkItems need WatermarkItemStore.deleteByProject.
        ProjectTable.delete(TABLE, item.id);
    }
}
