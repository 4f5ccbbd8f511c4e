/*
 * Call log entry read from a Cursor row, extending NumberRecord with the caller name, call
 * duration and call type.
 */
package com.daldato.optimizer.engine.antispam.model;

import android.database.Cursor;

public class SystemCallLog extends NumberRecord {
    private String name;

    private long duration;

    private int type;

    private SystemCallLog() {

    }

    public static SystemCallLog fromCursor(Cursor cursor) {
        SystemCallLog systemCallLog = new SystemCallLog();

        // Expects columns in the order id, name, number, date, duration, type; id, number and date
        // go into inherited fields.
        systemCallLog.id = cursor.getLong(0);
        systemCallLog.name = cursor.getString(1);
        systemCallLog.number = cursor.getString(2);
        systemCallLog.date = cursor.getLong(3);
        systemCallLog.duration = cursor.getLong(4);
        systemCallLog.type = cursor.getInt(5);

        return systemCallLog;
    }

    /**
     * Only the name has a getter; duration and type are visible only through toString.
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SystemCallLog [mName=" + name + ", mDuration=" + duration + ", mType=" + type + ", mId=" + id
                + ", mNumber=" + number + ", mDate=" + date + "]";
    }
}
