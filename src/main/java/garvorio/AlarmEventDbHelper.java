/*
 * Opens the "al_events.db" SQLite file at schema version 1 and creates one events table that holds
 * an action name and trigger time per row. Upgrades only log the old and new versions and leave
 * the schema unchanged.
 */
package garvorio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AlarmEventDbHelper extends SQLiteOpenHelper {

    public AlarmEventDbHelper(Context context) {
        super(context, "al_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE events (_id INTEGER PRIMARY KEY,"
                + "action TEXT,"
                + "trigger_time INTEGER" + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        EngineLog.info("AEDBOpenHelper", "Upgrading the DB, old: " + oldVersion + ", new: " + newVersion);
    }
}
