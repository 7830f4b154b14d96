/*
 * Keeps a SQLite file, category.db at schema version 1, with one table of wallpaper rows each
 * tagged with a category name, image URL and cid. onCreate builds the table on first open, and a
 * change of version number drops and recreates it, losing every stored row. insertCategory appends
 * one row per call with no check for an equal row already stored, so storing the same wallpaper
 * twice yields two rows.
 */
package com.obvevel.ultraman_hd_live_wallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvevel.ultraman_hd_live_wallpaper.models.CategoryModel;

/**
 * Keeps the wallpapers listed on the category screen in the table "category".
 */
public class CategoryDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "category";

    public CategoryDatabase(Context context) {
        super(context, "category.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id grows with each insert, so ordering by id returns rows in the order
        // they were stored.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " category_name TEXT, image TEXT, cid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertCategory(CategoryModel category) {
        ContentValues values = new ContentValues();
        values.put("category_name", category.getCategoryName());
        values.put("image", category.getImageUrl());
        values.put("cid", category.getCategoryId());
        // The first call to getWritableDatabase creates the file and runs onCreate before the
        // insert.
        getWritableDatabase().insert(TABLE, null, values);
    }
}
