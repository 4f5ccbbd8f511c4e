/*
 * Deletes call-log records off the clicking thread, then reports back. With select-all off, the
 * constructor turns the selected positions into comma-separated call and geo id lists read from
 * the adapter's cursor. run() clears all records or deletes those ids, empties the fragment's
 * selections and sends message 1 to dialerHandler.
 */
package com.android.contacts.dialpad;

import android.database.Cursor;
import android.os.Message;

import com.android.contacts.calllog.CallLogColumns;
import com.android.contacts.sync.CallLogCleaner;

class DeleteCallLogsThread extends Thread {
    final DeleteCallLogsClickListener clickHandler;
    private String callIdList;
    private String geoIdList;

    DeleteCallLogsThread(DeleteCallLogsClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // With select-all on, both id lists stay null and run() clears every record instead.
        if (!this.clickHandler.fragment.isSelectAllEnabled()) {
            // The adapter's cursor is read here, on the thread that creates this one, not in run().
            Cursor cursor = this.clickHandler.fragment.getCallLogAdapter().getCurrentCursor();
            // Keys come out in HashMap order, so the ids are not sorted by position.
            Object[] rowArray = this.clickHandler.callLogIds.keySet().toArray();
            int length = rowArray.length;
            StringBuilder callIds = new StringBuilder();
            StringBuilder geoIds = new StringBuilder();

            // Keys are cursor positions, values the number of grouped rows starting there
            int index;
            // Example: a single entry 3→2 moves the cursor to row 3, reads rows 3 and 4, and
            // yields two ids joined by one comma in each list.
            for (index = 0; index < length; ++index) {
                int count = ((Integer) this.clickHandler.callLogIds.get(rowArray[index])).intValue();
                cursor.moveToPosition(((Integer) rowArray[index]).intValue());
                for (int i = 0; i < count; ++i) {
                    // Column 0 holds the call id and GEO_ID_INDEX the matching geo id, so both
                    // lists keep the same length and order.
                    long callId = cursor.getLong(0);
                    long geoId = cursor.getLong(CallLogColumns.GEO_ID_INDEX);
                    callIds.append(callId);
                    geoIds.append(geoId);
                    // A comma follows each id except the last row of the last key, so neither list
                    // ends with one.
                    if (index != length - 1 || i != count - 1) {
                        callIds.append(",");
                        geoIds.append(",");
                    }
                    cursor.moveToNext();
                }
            }

            if (callIds.toString().endsWith(",")) {
                callIds.substring(0, callIds.length() - 2);
            }

            if (geoIds.toString().endsWith(",")) {
                geoIds.substring(0, geoIds.length() - 2);
            }

            this.callIdList = callIds.toString();
            this.geoIdList = geoIds.toString();
        }
    }

    @Override
    public void run() {
        if (this.clickHandler.fragment.isSelectAllEnabled()) {
            CallLogCleaner.clearAllCallRecords(this.clickHandler.fragment.appContext);
        } else {
            CallLogCleaner.deleteCallRecordsByIds(this.clickHandler.fragment.appContext, this.callIdList, this.geoIdList);
        }

        // selectedIds is cleared under the same null check as selectedPositions.
        if (this.clickHandler.fragment.selectedPositions != null) {
            this.clickHandler.fragment.selectedPositions.clear();
            this.clickHandler.fragment.selectedIds.clear();
        }

        // What code 1 reports the finished deletion; the message is posted from this worker thread
        // and handled on the handler's own thread.
        Message message = new Message();
        message.what = 1;
        this.clickHandler.fragment.dialerHandler.sendMessage(message);
    }
}
