package com.android.project.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.project.data.bean.AddressInfo;
import com.android.project.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses the user saved in the address panel, newest first (the panel puts a new one on
 * top). They come back as deletable rows (status 2).
 */
public class AddressDao {

    private static final String TABLE = "address";

    public static List<AddressInfo> getAll() {
        List<AddressInfo> list = new ArrayList<>();
        // Ordered by the autoincrement _id, newest first, so a freshly added address is on top.
        Cursor cursor = DatabaseHelper.getDatabase().query(TABLE, new String[]{"_id", "name"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(toInfo(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Saves a typed address; null when there is no text (the editor was cancelled). */
    public static AddressInfo add(String name) {
        // Null and "" both count as no text, and nothing is stored.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        long id = DatabaseHelper.getDatabase().insert(TABLE, null, values);
        return toInfo(id, name);
    }

    public static void delete(AddressInfo info) {
        // Matches on the row id only, so two saved rows with the same name are deleted one at a
        // time.
        DatabaseHelper.getDatabase().delete(TABLE, "_id = ?", new String[]{"" + info.id});
    }

    private static AddressInfo toInfo(long id, String name) {
        AddressInfo info = new AddressInfo();
        info.id = id;
        info.name = name;
        // Rows read back or just added are always status 2, deletable.
        info.status = 2;
        return info;
    }
}
