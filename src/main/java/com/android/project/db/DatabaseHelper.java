package com.android.project.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.project.application.BaseApplication;

/**
 * The app's SQLite database and its schema: the watermark rows, the three kinds of project, the
 * saved addresses and the album. Every table keeps its insertion order in the autoincrement _id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = "watermark.db";
    /**
     * onUpgrade does nothing, so raising VERSION alters no table. A schema change needs its
     * statements there.
     */
    private static final int VERSION = 1;

    /** The project tables, one per kind: custom, engineering and time template. */
    public static final String TABLE_CUSTOM = "custom_item";
    public static final String TABLE_BUILD_PROJECT = "build_project";
    public static final String TABLE_TIME_WATERMARK = "time_watermark";

    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /** One helper per application (a test run makes a new application for each test). */
    public static synchronized DatabaseHelper getInstance() {
        Context context = BaseApplication.getAppContext();
        // A different app context means a new application. The old helper is closed first so its
        // connection is released before a new one opens the same file.
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.close();
            }
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        // The first call creates the file and runs onCreate. Later calls return the same open
        // database while the helper lives.
        return getInstance().getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is TEXT and not unique. Order comes only from _id.
        db.execSQL("CREATE TABLE watermark_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,"
                + " type INTEGER, position INTEGER, project_id TEXT, title TEXT, content TEXT,"
                + " checked INTEGER, editable INTEGER, time_format_index INTEGER,"
                + " coordinate_format_index INTEGER, tag TEXT, remark TEXT)");
        for (String table : new String[]{TABLE_CUSTOM, TABLE_BUILD_PROJECT, TABLE_TIME_WATERMARK}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT)");
        }
        db.execSQL("CREATE TABLE address (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE album (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
