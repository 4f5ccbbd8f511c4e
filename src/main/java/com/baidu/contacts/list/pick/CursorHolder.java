/*
 * Wraps one cursor for CursorExpandableAdapter, along with the index of its id column, and tells
 * the adapter when the cursor is replaced. Position lookups move the shared cursor in place and
 * return that same object, so a later lookup moves any cursor an earlier caller still holds.
 */
package com.baidu.contacts.list.pick;

import android.database.Cursor;

class CursorHolder {
    /**
     * closeCursor clears cursor but not this flag, which is why every reader tests both.
     */
    private boolean hasCursor;
    private Cursor cursor;
    private int idColumn;
    final CursorExpandableAdapter adapter;

    CursorHolder(CursorExpandableAdapter adapter, Cursor inCursor) {
        this(adapter, inCursor, -1);
    }

    CursorHolder(CursorExpandableAdapter adapter, Cursor inCursor, int inIdColumn) {
        this.adapter = adapter;
        hasCursor = inCursor != null;
        cursor = inCursor;
        if (hasCursor) {
            // An id column of -1 means look up "_id" by name; if that column is missing,
            // getColumnIndex gives -1 as well.
            idColumn = inIdColumn != -1 ? inIdColumn : inCursor.getColumnIndex("_id");
        } else {
            idColumn = -1;
        }
    }

    long getItemId(int position) {
        long id = 0L;
        // A missing cursor or a position that cannot be reached yields 0 rather than an exception.
        if (hasCursor && cursor != null && cursor.moveToPosition(position)) {
            id = cursor.getLong(idColumn);
        }
        return id;
    }

    Cursor getCursor() {
        return cursor;
    }

    void changeCursor(Cursor inCursor) {

        setCursor(inCursor, -1);
    }

    void setCursor(Cursor inCursor, int inIdColumn) {
        // Passing the cursor it already holds does nothing, so that cursor is neither closed nor
        // reported as changed.
        if (inCursor != cursor) {
            // The old cursor is closed before the new one takes its place, so this holder owns and
            // closes every cursor it is given.
            closeCursor();
            cursor = inCursor;
            if (inCursor != null) {
                idColumn = inIdColumn != -1 ? inIdColumn : inCursor.getColumnIndex("_id");
                hasCursor = true;
                // A new non-null cursor reports a data change; a null one reports the data as
                // invalidated.
                adapter.notifyDataSetChanged();
            } else {
                idColumn = -1;
                hasCursor = false;
                adapter.notifyDataSetInvalidated();
            }
        }
    }

    int getCount() {
        int count = 0;
        if (hasCursor && cursor != null) {
            count = cursor.getCount();
        }
        return count;
    }

    Cursor getCursorAt(int position) {
        Cursor cursoratpos = null;
        // Returns the holder's own cursor moved to the position, or null when the move fails.
        if (hasCursor && cursor != null && cursor.moveToPosition(position)) {
            cursoratpos = cursor;
        }
        return cursoratpos;
    }

    void closeCursor() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    boolean hasValidCursor() {
        return hasCursor && cursor != null;
    }

}
