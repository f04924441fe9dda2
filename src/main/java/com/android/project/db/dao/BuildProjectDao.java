package com.android.project.db.dao;

import com.android.project.db.DatabaseHelper;
import com.android.project.db.entity.BuildProject;

import java.util.ArrayList;
import java.util.List;

/**
 * The engineering watermark's projects (kind 1), in the order they were added.
 * Their rows are kept by WatermarkItemStore.
 */
public class BuildProjectDao {

    private static final String TABLE = DatabaseHelper.TABLE_BUILD_PROJECT;

    public static List<BuildProject> queryAll() {
        List<BuildProject> list = new ArrayList<>();
        for (String[] row : ProjectTable.queryAll(TABLE)) {
            BuildProject item = new BuildProject();
            item.id = row[0];
            item.name = row[1];
            list.add(item);
        }
        return list;
    }

    public static void insert(BuildProject item) {
        ProjectTable.insert(TABLE, item.id, item.name);
    }

    /** Renames the project with the item's id. */
    public static void update(BuildProject item) {
        // Renames every row with this id; an unknown id changes nothing.
        ProjectTable.update(TABLE, item.id, item.name);
    }

    public static void delete(BuildProject item) {
        // Removes the project row only. Its rows are removed through
        // WatermarkItemStore.deleteByProject.
        ProjectTable.delete(TABLE, item.id);
    }
}
