/*
 * Creates and migrates the theme.db SQLite file at schema version 11, with three tables: theme,
 * theme_content and wallpaper. SQLiteOpenHelper calls onCreate when the database is first created
 * and onUpgrade when the stored version is below 11. Both paths end with the same table layouts,
 * so a fresh install and an upgraded one hold the same schema.
 */
package com.baidu.launcher.thememanager.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class ThemeDatabaseHelper extends SQLiteOpenHelper {

    ThemeDatabaseHelper(Context context) {
        // Raising the version number passed here is what makes existing installs run onUpgrade.
        // The null factory gives default cursors.
        super(context, "theme.db", null, 11);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("ThemeProvider", "onCreate the db is created***************************");

        // UNIQUE (path) rejects a second row with the same path, so each theme path maps to one
        // row, and that row's _id is what theme_content.theme_id refers to.
        db.execSQL("CREATE TABLE IF NOT EXISTS theme ("
                + " _id INTEGER PRIMARY KEY," + "title TEXT," + "path TEXT,"
                + "uiVersion TEXT," + "version TEXT," + "author TEXT," + "key TEXT,"
                + "designer TEXT," + "themesize INTEGER," + "themeid INTEGER,"
                + "datemodify INTEGER,"
                + "theme_level INTEGER,"
                + "theme_type INTEGER,"
                + "thumbnail TEXT," + "UNIQUE (path)" + ");");

        // theme_content has no foreign key. Its rows are tied to a theme only through theme_id and
        // must be deleted separately when a theme row goes.
        db.execSQL("CREATE TABLE IF NOT EXISTS theme_content ("
                + " _id INTEGER PRIMARY KEY," + "theme_id INTEGER," + "title TEXT,"
                + "path TEXT," + "key TEXT," + "component TEXT," + "preview TEXT,"
                + "theme_level INTEGER,"
                + "theme_type INTEGER" + ");");
        // create table for wallpapers
        db.execSQL("CREATE TABLE IF NOT EXISTS wallpaper ("
                + "_id INTEGER PRIMARY KEY,"
                + "item_id "  + " INTEGER,"
                + "item_type "  + " INTEGER,"
                + "category_name "  + " TEXT,"
                + "item_name "  + " TEXT,"
                + "item_author "  + " TEXT,"
                + "item_thumbnail "  + " TEXT,"
                + "item_original "  + " TEXT,"
                + "item_path "  + " TEXT,"
                + "item_size "  + " INTEGER"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("ThemeProvider", "onUpgrade theme.db is update");

        // The helper is built with version 11, so onUpgrade only ever sees oldVersion below 11 and
        // this block runs on every upgrade. It drops the three tables and the update_theme_new
        // trigger, so all stored themes and wallpapers are lost.
        if (oldVersion < 11) {
            db.execSQL("DROP TABLE IF EXISTS theme");
            db.execSQL("DROP TABLE IF EXISTS theme_content");
            db.execSQL("DROP TRIGGER IF EXISTS update_theme_new");
            db.execSQL("DROP TABLE IF EXISTS wallpaper");
            // These statements must stay identical to onCreate; a column added in only one place
            // would differ between upgraded and fresh installs.
            db.execSQL("CREATE TABLE IF NOT EXISTS theme ("
                    + " _id INTEGER PRIMARY KEY," + "title TEXT," + "path TEXT,"
                    + "uiVersion TEXT," + "version TEXT," + "author TEXT," + "key TEXT,"
                    + "designer TEXT," + "themesize INTEGER," + "themeid INTEGER,"
                    + "datemodify INTEGER,"
                    + "theme_level INTEGER,"
                    + "theme_type INTEGER,"
                    + "thumbnail TEXT," + "UNIQUE (path)" + ");");
            db.execSQL("CREATE TABLE IF NOT EXISTS theme_content ("
                    + " _id INTEGER PRIMARY KEY," + "theme_id INTEGER," + "title TEXT,"
                    + "path TEXT," + "key TEXT," + "component TEXT," + "preview TEXT,"
                    + "theme_level INTEGER,"
                    + "theme_type INTEGER" + ");");
            db.execSQL("CREATE TABLE IF NOT EXISTS wallpaper ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "item_id "  + " INTEGER,"
                    + "item_type "  + " INTEGER,"
                    + "category_name "  + " TEXT,"
                    + "item_name "  + " TEXT,"
                    + "item_author "  + " TEXT,"
                    + "item_thumbnail "  + " TEXT,"
                    + "item_original "  + " TEXT,"
                    + "item_path "  + " TEXT,"
                    + "item_size "  + " INTEGER"
                    + ");");
        }

    }

}
