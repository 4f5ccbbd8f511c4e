/*
 * Name/value pair read from a cursor row: the name from column 1 and the value from column 2, with
 * column 0 unread.
 */
package garvorio;

import android.database.Cursor;

public class NameValueRow {
    private String name;
    private String value;

    private NameValueRow() {
    }

    public static NameValueRow fromCursor(Cursor c) {
        NameValueRow row = new NameValueRow();
        row.name = c.getString(1);
        row.value = c.getString(2);
        return row;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
