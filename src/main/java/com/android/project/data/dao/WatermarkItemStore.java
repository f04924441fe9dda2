package com.android.project.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.project.data.bean.WatermarkItem;
import com.android.project.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable watermarks' rows, by kind (type) and project. Queries return the rows in the order
 * they were added, in a list the caller may sort.
 */
public class WatermarkItemStore {

    private static final String TABLE = "watermark_item";
    private static final String[] COLUMNS = {"id", "type", "position", "project_id", "title",
            "content", "checked", "editable", "time_format_index", "coordinate_format_index",
            "tag", "remark"};

    /** The rows of one project; empty when it has none yet. */
    public static List<WatermarkItem> queryItems(int type, String projectId) {
        // Binding a null projectId as a selection argument makes SQLiteDatabase throw
        // IllegalArgumentException, so a project id is required.
        return query("type = ? AND project_id = ?", new String[]{"" + type, projectId});
    }

    public static List<WatermarkItem> queryByType(int type) {
        return query("type = ?", new String[]{"" + type});
    }

    public static void insertAll(List<WatermarkItem> items) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        // One transaction: the list is written whole or not at all, and all the inserts share one
        // commit instead of one each.
        db.beginTransaction();
        try {
            for (WatermarkItem item : items) {
                db.insert(TABLE, null, toValues(item));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Writes each row over the stored row of its kind with the same id. */
    public static void updateAll(List<WatermarkItem> items) {
        SQLiteDatabase db = DatabaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (WatermarkItem item : items) {
                // Matched by id and type only. Every stored row of that kind with the id takes
                // these values, its project_id included, whichever project it was in. An item with
                // no stored row is not added.
                db.update(TABLE, toValues(item), "id = ? AND type = ?", new String[]{item.id, "" + item.type});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes every row of a kind; each of its projects then starts again from the default rows. */
    public static void deleteByType(int type) {
        DatabaseHelper.getDatabase().delete(TABLE, "type = ?", new String[]{"" + type});
    }

    /** Deletes the rows of one project, once the project itself is deleted. */
    public static void deleteByProject(int type, String projectId) {
        DatabaseHelper.getDatabase().delete(TABLE, "type = ? AND project_id = ?", new String[]{"" + type, projectId});
    }

    private static List<WatermarkItem> query(String selection, String[] args) {
        List<WatermarkItem> list = new ArrayList<>();
        // _id is the insertion order, so rows come back in the order insertAll was given them.
        Cursor cursor = DatabaseHelper.getDatabase().query(TABLE, COLUMNS, selection, args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                WatermarkItem item = new WatermarkItem();
                item.id = cursor.getString(0);
                item.type = cursor.getInt(1);
                item.position = cursor.getInt(2);
                item.projectId = cursor.getString(3);
                item.title = cursor.getString(4);
                item.content = cursor.getString(5);
                // Stored as 1 or 0; any other value reads as false.
                item.checked = cursor.getInt(6) == 1;
                item.editable = cursor.getInt(7) == 1;
                item.timeFormatIndex = cursor.getInt(8);
                item.coordinateFormatIndex = cursor.getInt(9);
                item.tag = cursor.getString(10);
                item.remark = cursor.getString(11);
                list.add(item);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * selected is not stored. Every queried item starts with it false.
     */
    private static ContentValues toValues(WatermarkItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("type", item.type);
        values.put("position", item.position);
        values.put("project_id", item.projectId);
        values.put("title", item.title);
        values.put("content", item.content);
        values.put("checked", item.checked ? 1 : 0);
        values.put("editable", item.editable ? 1 : 0);
        values.put("time_format_index", item.timeFormatIndex);
        values.put("coordinate_format_index", item.coordinateFormatIndex);
        values.put("tag", item.tag);
        values.put("remark", item.remark);
        return values;
    }
}
