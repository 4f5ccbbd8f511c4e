/*
 * Keeps one process-wide list of call-log matches and pushes it to registered listeners.
 * addListener loads the list on first use and hands the current one to the new listener at once,
 * and notifyChanged reloads it and broadcasts it. Loading and delivery happen under the same lock.
 * The rows are built in SmartDataLoader's column layout, so ContactMatch reads them the same way
 * it reads contact rows.
 */
package com.baidu.contacts.smart;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tordarex.contacts.ContactsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart search's second list: the numbers of the call log, one per number, as matches of
 * their own (negative ids). notifyChanged reloads it and hands it to every listener.
 */
public class ContactChangeNotifier {
    private static ContactChangeNotifier instance;
    private final ArrayList<SmartDataListener> listeners = new ArrayList<SmartDataListener>();
    /**
     * Null until the first listener arrives. Each reload replaces it with a new list and does not
     * change it in place, so a list already handed out keeps its contents.
     */
    private List<ContactMatch> matches;

    public static synchronized ContactChangeNotifier getInstance() {
        if (instance == null) {
            instance = new ContactChangeNotifier();
        }
        return instance;
    }

    public synchronized void addListener(SmartDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // The first listener pays for the provider query, and later listeners get the cached list.
        if (matches == null) {
            matches = load();
        }
        // Every call delivers the current list, even for a listener that was already registered,
        // so a new listener need not wait for the next change.
        listener.onContactsChanged(matches);
    }

    public synchronized void removeListener(SmartDataListener listener) {
        listeners.remove(listener);
    }

    /** kind tells what changed (2: the call log); every change reloads the list. */
    public synchronized void notifyChanged(int kind) {
        matches = load();
        // The loop walks the live listener list, so a listener must not add or remove listeners
        // from inside onContactsChanged.
        for (SmartDataListener listener : listeners) {
            listener.onContactsChanged(matches);
        }
    }

    private List<ContactMatch> load() {
        ArrayList<ContactMatch> list = new ArrayList<ContactMatch>();
        Context context = ContactsApplication.getInstance().getContext();
        Cursor calls = context.getContentResolver().query(
                Uri.parse("content://com.baidu.lightos.call_log/calls_recent"),
                new String[] {"_id", "number", "name", "date"}, null, null, null);
        // ContentResolver returns null when no provider answers, and that gives an empty list
        // here.
        if (calls == null) {
            return list;
        }
        // The values array below must follow SmartDataLoader.PROJECTION in order and length
        // (sixteen values).
        MatrixCursor rows = new MatrixCursor(SmartDataLoader.PROJECTION);
        while (calls.moveToNext()) {
            String number = calls.getString(1);
            if (TextUtils.isEmpty(number)) {
                continue;
            }
            // A call without a stored name shows its number as its name.
            String name = TextUtils.isEmpty(calls.getString(2)) ? number : calls.getString(2);
            // Call-log row 7 becomes id -7, which fills the first three id columns.
            long id = -calls.getLong(0);
            // Index 14 carries the call's date; the other values are fixed fillers.
            rows.addRow(new Object[] {id, id, id, 0, name, number, "", 0, -1, name, 0, null, 0, 0,
                    calls.getLong(3), -1});
        }
        // Every needed value has been copied into rows, so the source cursor can be closed before
        // the matches are built.
        calls.close();
        while (rows.moveToNext()) {
            // ContactMatch reads the cursor's current row, so one match is made per row.
            list.add(new ContactMatch(rows, false));
        }
        rows.close();
        return list;
    }
}
