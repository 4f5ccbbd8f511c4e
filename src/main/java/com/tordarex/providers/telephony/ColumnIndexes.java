package com.tordarex.providers.telephony;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.android.sim.DualSimSwitch;
import com.android.sim.SimSettings;

/**
 * Maps each SMS column name to its index in one cursor so rows can be copied without repeated
 * lookups. A column the cursor lacks is logged and left at 0, not -1, so its reads fall back to
 * column 0.
 */
public class ColumnIndexes {

    public int addressColumn;
    public int personColumn;
    public int dateColumn;
    public int dateSentColumn;
    public int protocolColumn;
    public int readColumn;
    public int statusColumn;
    public int typeColumn;
    public int replyPathPresentColumn;
    public int subjectColumn;
    public int bodyColumn;
    public int serviceCenterColumn;
    public int lockedColumn;
    public int errorCodeColumn;
    public int seenColumn;
    public int simIdColumn = -1;

    /**
     * When syncSimColumn is true, the SIM column is looked up under SimColumns.simIdColumn.
     * Otherwise the name cached in SyncMmsSmsManager.defaultTag is used, or discovered if it is
     * still empty.
     */
    public ColumnIndexes(Cursor c, boolean syncSimColumn) {
        try {
            personColumn = c.getColumnIndexOrThrow("person");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            protocolColumn = c.getColumnIndexOrThrow("protocol");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            readColumn = c.getColumnIndexOrThrow("read");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            replyPathPresentColumn = c.getColumnIndexOrThrow("reply_path_present");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            serviceCenterColumn = c.getColumnIndexOrThrow("service_center");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            seenColumn = c.getColumnIndexOrThrow("seen");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            subjectColumn = c.getColumnIndexOrThrow("subject");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            addressColumn = c.getColumnIndexOrThrow("address");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            bodyColumn = c.getColumnIndexOrThrow("body");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            dateColumn = c.getColumnIndexOrThrow("date");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            dateSentColumn = c.getColumnIndexOrThrow("date_sent");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            typeColumn = c.getColumnIndexOrThrow("type");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            statusColumn = c.getColumnIndexOrThrow("status");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            lockedColumn = c.getColumnIndexOrThrow("locked");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        try {
            errorCodeColumn = c.getColumnIndexOrThrow("error_code");
        } catch (IllegalArgumentException e) {
            Log.w("colsMap", e.getMessage());
        }
        // On single-card devices simIdColumn stays -1, which SmsItem treats as "no SIM column".
        if (DualSimSwitch.isDualCard) {
            if (syncSimColumn) {
                try {
                    simIdColumn = c.getColumnIndexOrThrow(SimSettings.simIdColumn);
                } catch (IllegalArgumentException e) {
                    Log.w("colsMap", e.getMessage());
                }
            } else if (TextUtils.isEmpty(SyncMmsSmsManager.defaultTag)) {
                // remember the first candidate SIM column this cursor actually has
                for (String columnName : SyncMmsSmsManager.providerNames) {
                    // getColumnIndex returns -1 instead of throwing, so absent candidates are just
                    // skipped.
                    int index = c.getColumnIndex(columnName);
                    if (index >= 0) {
                        // The discovered name is cached in a static field, so later cursors take
                        // the else branch and look up this name directly. The candidates are not
                        // searched again while the name stays set.
                        SyncMmsSmsManager.defaultTag = columnName;
                        simIdColumn = index;
                        break;
                    }
                }
            } else {
                try {
                    simIdColumn = c.getColumnIndexOrThrow(SyncMmsSmsManager.defaultTag);
                } catch (IllegalArgumentException e) {
                    Log.w("colsMap", e.getMessage());
                }
            }
        }
    }

}
