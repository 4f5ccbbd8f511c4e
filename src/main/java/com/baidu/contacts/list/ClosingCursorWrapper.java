/*
 * Wraps one cursor and closes a second, optional cursor together with it.
 */
package com.baidu.contacts.list;

import android.database.Cursor;
import android.database.CursorWrapper;

public class ClosingCursorWrapper extends CursorWrapper {
    public final Cursor resourceCursor;

    public ClosingCursorWrapper(Cursor cursor, Cursor resourceCursor) {
        super(cursor);
        this.resourceCursor = resourceCursor;
    }

    @Override
    public void close() {
        // The finally block still closes the wrapped cursor if closing the second cursor throws.
        try {
            if (resourceCursor != null) {
                resourceCursor.close();
            }
        } finally {
            super.close();
        }
    }
}
