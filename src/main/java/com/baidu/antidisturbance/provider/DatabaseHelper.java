/*
 * Creates and migrates the SQLite file antidisturbance.db at schema version 6. A fresh install
 * runs onCreate, which builds all three tables in their current shape. Existing installs run
 * onUpgrade, which applies each missing ALTER step in ascending order. The two paths must stay in
 * step: a column added by an upgrade helper must also appear in onCreate, and the version passed
 * to the superclass must equal the last step onUpgrade reaches.
 */
package com.baidu.antidisturbance.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 防打扰助手, 完成了对短信与电话数据表的创建与升级.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    final AntiDisturbProvider provider;

    public DatabaseHelper(AntiDisturbProvider provider, Context context) {
        // SQLiteOpenHelper compares version 6 with the version stored in the file to choose
        // between onCreate and onUpgrade.
        super(context, "antidisturbance.db", null, 6);
        this.provider = provider;
    }

    /**
     * Runs when no database file exists, or from onUpgrade after the tables are dropped. It must
     * produce the full version 6 schema, because no upgrade step runs after it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // 创建黑白号码列表
        db.execSQL("CREATE TABLE phonenumberlist ("
                + "_id INTEGER PRIMARY KEY,"
                + "number TEXT,"
                + "phone INTEGER,"
                + "mms INTEGER,"
                + "name TEXT,"
                + "type INTEGER DEFAULT 0"
                + ");");
        // 创建短信,电话黑名单数据表
        db.execSQL("CREATE TABLE disturbancesms (" + "_id INTEGER PRIMARY KEY,"
                + "address TEXT," + "date INTEGER," + "date_sent INTEGER,"
                + "body TEXT," + "service_center TEXT,"
                + "error_code INTEGER DEFAULT 0,"
                + "filter_reason INTEGER DEFAULT -1,"
                + "need_notify INTEGER DEFAULT 0,"
                + "address_id INTEGER DEFAULT 0,"
                + "sim_id INTEGER DEFAULT -1"
                + ");");

        db.execSQL("CREATE TABLE disturbancecall (" + "_id INTEGER PRIMARY KEY,"
                + "number TEXT," + "date INTEGER," + "name INTEGER,"
                + "address_id INTEGER DEFAULT 0,"
                + "filter_reason INTEGER DEFAULT -1,"
                + "need_notify INTEGER DEFAULT 0,"
                + "geocoded_location TEXT,"
                + "origin_id INTEGER,"
                + "sim_id INTEGER DEFAULT -1"
                + ");");
    }

    private void addGeocodedLocationColumn(SQLiteDatabase db) {
        // 添加归属地字段
        db.execSQL("ALTER TABLE disturbancecall ADD geocoded_location TEXT;");
    }

    private void addNameColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE phonenumberlist ADD name TEXT;");
    }

    private void addFilterAndNotifyColumns(SQLiteDatabase db) {
        // sms字段追加
        db.execSQL("ALTER TABLE disturbancesms ADD filter_reason INTEGER DEFAULT -1;");
        db.execSQL("ALTER TABLE disturbancesms ADD need_notify INTEGER DEFAULT 0;");
        // call字段追加
        db.execSQL("ALTER TABLE disturbancecall ADD filter_reason INTEGER DEFAULT -1;");
        db.execSQL("ALTER TABLE disturbancecall ADD need_notify INTEGER DEFAULT 0;");
    }

    /**
     * 版本6更新：sim_id
     *
     * @param db
     */
    private void addSimIdColumns(SQLiteDatabase db) {
        // Existing rows receive -1, the same default that onCreate gives new tables.
        db.execSQL("ALTER TABLE disturbancesms ADD sim_id INTEGER DEFAULT -1;");
        db.execSQL("ALTER TABLE disturbancecall ADD sim_id INTEGER DEFAULT -1;");
    }

    /**
     * Each block upgrades one version and advances oldVersion, so the next block sees the new
     * level. Starting from 3, it adds name (4), the filter and notify columns (5) and sim_id (6),
     * ending equal to 6.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // 版本号小于2时重建所有数据表
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS phonenumberlist");
            db.execSQL("DROP TABLE IF EXISTS disturbancesms");
            db.execSQL("DROP TABLE IF EXISTS disturbancecall");
            onCreate(db);
            return;
        }

        if (oldVersion < 3) {
            addGeocodedLocationColumn(db);
            oldVersion = 3;
        }

        if (oldVersion < 4) {
            addNameColumn(db);
            oldVersion = 4;
        }

        if (oldVersion < 5) {
            addFilterAndNotifyColumns(db);
            oldVersion = 5;
        }

        if (oldVersion < 6) {
            // sim_id
            addSimIdColumns(db);
            oldVersion = 6;
        }

        // Throws when newVersion goes past the last step. For example, raising the constructor
        // version to 7 without a new block leaves oldVersion at 6, so opening the database fails.
        if (oldVersion != newVersion) {
            throw new IllegalStateException(
                    "error upgrading the database to version " + newVersion);
        }
    }

}
