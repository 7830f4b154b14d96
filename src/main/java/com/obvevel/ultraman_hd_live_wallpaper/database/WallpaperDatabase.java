/*
 * Keeps a SQLite file, wallpaper.db at schema version 1, with one table of category name and image
 * URL pairs. The table is created on first open and dropped and rebuilt whenever the version
 * number changes, so its rows do not survive such a change. addWallpaper appends a row per call
 * and never merges duplicates.
 */
package com.obvevel.ultraman_hd_live_wallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvevel.ultraman_hd_live_wallpaper.models.WallpaperItem;

/**
 * Keeps the wallpapers listed on the Recent page in the table "wallpaper".
 */
public class WallpaperDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "wallpaper";

    public WallpaperDatabase(Context context) {
        super(context, "wallpaper.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " category_name TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change, up or down, goes through this drop-and-recreate path.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addWallpaper(WallpaperItem wallpaper) {
        ContentValues values = new ContentValues();
        values.put("category_name", wallpaper.getCategoryName());
        values.put("image", wallpaper.getImageUrl());
        // Opening the writable database here creates the file and table on first use.
        getWritableDatabase().insert(TABLE, null, values);
    }
}
