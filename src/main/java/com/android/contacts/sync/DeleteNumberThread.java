/*
 * Deletes all call records for one number from the CallRecords provider and then from the platform
 * call log, on its own thread so the caller does not block.
 */
package com.android.contacts.sync;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.CallLog.Calls;

import com.tordarex.lite.provider.CallRecords;

final class DeleteNumberThread extends Thread {

    final Context context;

    final String number;

    DeleteNumberThread(Context context, String number) {
        super();
        this.context = context;
        this.number = number;
    }

    @Override
    public void run() {
        super.run();
        ContentResolver cr = context.getContentResolver();
        // The number is bound as a selection argument, so only exact matches are deleted.
        cr.delete(CallRecords.CONTENT_URI, "number = ?", new String[]{number});
        cr.delete(Calls.CONTENT_URI, "number = ?", new String[]{number});
    }

}
