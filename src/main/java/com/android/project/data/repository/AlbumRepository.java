package com.android.project.data.repository;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.project.data.bean.AlbumBean;
import com.android.project.db.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The works the camera saved, photos and videos, newest first.
 */
public class AlbumRepository {

    private static final String TABLE = "album";

    /**
     * Run at start-up: drops the works whose file is gone (deleted outside the app). A row still
     * waiting for its path stays.
     */
    public static void load() {
        for (AlbumBean bean : getAll()) {
            // getAll leaves out rows with an empty path, so placeholder rows are never checked or
            // dropped here.
            if (!new File(bean.path).exists()) {
                delete(bean);
            }
        }
    }

    /**
     * With id -1, adds a photo and returns its row id; a path of "" keeps the row out of getAll
     * until CameraProcessor has written the stamped picture and fills the row by calling this
     * again with its path and the row id.
     */
    public static long insert(String path, long id) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // Only the path changes. The type set when the row was added stays.
        if (id != -1) {
            DatabaseHelper.getDatabase().update(TABLE, values, "_id = ?", new String[]{"" + id});
            return id;
        }
        values.put("type", 0);
        // SQLiteDatabase.insert returns -1 when the row could not be written.
        return DatabaseHelper.getDatabase().insert(TABLE, null, values);
    }

    /** Adds a video. */
    public static void addMedia(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("type", 1);
        DatabaseHelper.getDatabase().insert(TABLE, null, values);
    }

    /** The works that have a file, newest first. */
    public static List<AlbumBean> getAll() {
        ArrayList<AlbumBean> list = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getDatabase().query(TABLE, new String[]{"_id", "path", "type"},
                "path <> ''", null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                AlbumBean bean = new AlbumBean();
                bean.id = cursor.getLong(0);
                bean.path = cursor.getString(1);
                bean.type = cursor.getInt(2);
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void delete(AlbumBean bean) {
        DatabaseHelper.getDatabase().delete(TABLE, "_id = ?", new String[]{"" + bean.id});
    }
}
