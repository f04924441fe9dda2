package com.android.project.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.project.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a project table (id, name) in the order they were added; the list index of a
 * project is what the callers keep as the selected one.
 */
class ProjectTable {

    /** Each row as {id, name}. */
    static List<String[]> queryAll(String table) {
        List<String[]> rows = new ArrayList<>();
        // Insertion order keeps a project's index stable until an earlier project is deleted. Each
        // deletion shifts the later indexes down by one.
        Cursor cursor = DatabaseHelper.getDatabase().query(table, new String[]{"id", "name"},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    static void insert(String table, String id, String name) {
        DatabaseHelper.getDatabase().insert(table, null, values(id, name));
    }

    static void update(String table, String id, String name) {
        // id is written back unchanged along with the new name. All rows sharing the id are
        // updated.
        DatabaseHelper.getDatabase().update(table, values(id, name), "id = ?", new String[]{id});
    }

    static void delete(String table, String id) {
        DatabaseHelper.getDatabase().delete(table, "id = ?", new String[]{id});
    }

    private static ContentValues values(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        return values;
    }
}
