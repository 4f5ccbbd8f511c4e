/*
 * Stores named alarms in the events table and registers them with AlarmManager, so each alarm
 * fires a service intent that carries the action name. Scheduling and rescheduling each run on a
 * new background thread, which calls back into saveAndSchedule or scheduleAllPending; cancelling
 * runs on the caller's thread. All database access goes through one lazily opened writable
 * SQLiteDatabase shared across threads. Each action keeps at most one stored row, because every
 * save deletes the old row before inserting.
 */
package garvorio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.daldato.optimizer.engine.EngineIntentService;

public class AlarmEventMgr {

    /**
     * Volatile so that the double-checked creation in getDatabase publishes the fully opened
     * database to other threads.
     */
    private static volatile SQLiteDatabase database;
    private static final boolean debug = EngineConfig.debugMode;
    private static Object dbLock = new Object();

    /**
     * Registers every stored alarm again. It uses the application context because the thread can
     * outlive the caller.
     */
    public static void startRescheduling(Context ctx) {
        ctx = ctx.getApplicationContext();
        new AlarmRescheduleThread(ctx).start();
    }

    public static void cancelEvent(Context ctx, String action) {
        EngineLog.info("AlarmEventMgr", "event canceled: " + action);
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Cancelling works because buildPendingIntent rebuilds an equal intent (same service
        // component, same action, request code 0) to the one that was scheduled.
        alarm.cancel(buildPendingIntent(ctx, action, 0));
        deleteEvent(ctx, action);
    }

    public static void scheduleEvent(Context ctx, String action, long triggerTime) {
        ctx = ctx.getApplicationContext();
        new AlarmScheduleThread(ctx, action, triggerTime).start();
    }

    private static void deleteEvent(Context ctx, String action) {
        try {
            SQLiteDatabase db = getDatabase(ctx);
            db.delete("events", "action=?", new String[]{action});
        } catch (SQLiteException e) {
            EngineLog.warn("AlarmEventMgr", "unexpected DB error when updating: " + e);
        }
    }

    /**
     * Double-checked locking: the first caller opens the database once, and later callers reuse it
     * without taking the lock.
     */
    private static SQLiteDatabase getDatabase(Context ctx) {
        if (database == null) {
            synchronized (dbLock) {
                if (database == null) {
                    database = new AlarmEventDbHelper(ctx).getWritableDatabase();
                }
            }
        }
        return database;
    }

    static void saveAndSchedule(Context context, String action, long triggerTime) {
        // The alarm is registered before the row is saved. A database failure is only logged, so
        // the alarm still fires but scheduleAllPending will not restore it.
        scheduleAlarm(context, action, triggerTime);
        saveEvent(context, action, triggerTime);
    }

    private static PendingIntent buildPendingIntent(Context ctx, String action, long trigger) {
        Intent intent = new Intent(ctx, EngineIntentService.class);
        intent.setAction(action);
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the same action. Scheduling an
        // action again therefore replaces its earlier alarm instead of adding a second one.
        return PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static void scheduleAllPending(Context ctx) {
        try {
            if (debug)
                EngineLog.debug("AlarmEventMgr", "schedule all pending events");
            // Reads every row without filtering on time. Rows whose trigger_time has already
            // passed are registered too, and RTC alarms set in the past fire right away.
            Cursor cursor = getDatabase(ctx).query("events", new String[]{"action", "trigger_time"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String action = cursor.getString(0);
                long triggerTime = cursor.getLong(1);
                scheduleAlarm(ctx, action, triggerTime);
            }
            cursor.close();
        } catch (SQLiteException e) {
            EngineLog.warn("AlarmEventMgr", "unexpected DB error when reading: " + e);
        }
    }

    private static void scheduleAlarm(Context ctx, String action, long triggerTime) {
        EngineLog.info("AlarmEventMgr", "event scheduled: " + action);
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock milliseconds and does not wake the device. The alarm is delivered
        // when the device next wakes.
        alarm.set(AlarmManager.RTC, triggerTime, buildPendingIntent(ctx, action, triggerTime));
    }

    private static void saveEvent(Context ctx, String action, long triggerTime) {
        try {
            SQLiteDatabase db = getDatabase(ctx);
            // Deleting first keeps one row per action, since the table has no unique constraint on
            // action.
            db.delete("events", "action=?", new String[]{action});
            ContentValues values = new ContentValues();
            values.put("action", action);
            values.put("trigger_time", triggerTime);
            db.insert("events", null, values);
        } catch (SQLiteException e) {
            EngineLog.warn("AlarmEventMgr", "unexpected DB error when updating: " + e);
        }
    }
}
