/*
 * Deletes the call rows of the selected items in a single provider delete, then ends multi-select
 * mode and signals the fragment's update handler. It uses the adapter's current cursor to turn
 * each item's first position and row count into row ids.
 */
package com.android.contacts.calllog;

import android.content.DialogInterface;
import android.database.Cursor;

import com.tordarex.lite.provider.CallLogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Deletes the confirmed items, each a run of call rows (first position to row count), and ends
 * the multi-select mode; the list then loads again.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CallLogFragment fragment;
    final HashMap<Integer, Integer> deleteItems;

    DeleteConfirmListener(CallLogFragment fragment, HashMap<Integer, Integer> deleteItems) {
        this.fragment = fragment;
        this.deleteItems = deleteItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positions in deleteItems must come from this same cursor, or they name other rows.
        Cursor cursor = fragment.adapter.getCurrentCursor();
        StringBuilder where = new StringBuilder();
        ArrayList<String> ids = new ArrayList<String>();
        for (Map.Entry<Integer, Integer> item : deleteItems.entrySet()) {
            for (int i = 0; i < item.getValue(); i++) {
                // A position past the end of the cursor is skipped. Example: {0=3, 5=1} collects
                // the ids of rows 0, 1, 2 and 5 and the clause "?, ?, ?, ?".
                if (cursor.moveToPosition(item.getKey() + i)) {
                    where.append(where.length() == 0 ? "?" : ", ?");
                    ids.add(cursor.getString(CallLogColumns.ID));
                }
            }
        }
        // With no ids collected, no delete is issued, but multi-select mode still ends.
        if (!ids.isEmpty()) {
            fragment.getActivity().getContentResolver().delete(CallLogs.CONTENT_URI,
                    "_id IN (" + where + ")", ids.toArray(new String[ids.size()]));
        }
        fragment.clearMultiSelect();
        fragment.updateHandler.sendEmptyMessage(0);
    }
}
