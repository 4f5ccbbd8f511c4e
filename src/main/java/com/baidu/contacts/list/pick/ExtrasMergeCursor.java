package com.baidu.contacts.list.pick;

import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;

/**
 * A merge cursor that returns the extras of its base cursor and hands them to the receiver.
 */
class ExtrasMergeCursor extends MergeCursor {
    final ExtrasReceiver extrasReceiver;
    final Cursor baseCursor;

    ExtrasMergeCursor(ExtrasReceiver extrasReceiver, Cursor[] cursors, Cursor inCursor) {
        super(cursors);
        this.extrasReceiver = extrasReceiver;
        this.baseCursor = inCursor;
    }

    /**
     * Extras come from baseCursor, not from the merged cursors. Every call also hands them to the
     * receiver again.
     */
    @Override
    public Bundle getExtras() {
        Bundle extras = baseCursor.getExtras();
        this.extrasReceiver.receiveExtras(extras);
        return extras;
    }
}
