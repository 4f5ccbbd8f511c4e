/*
 * Backs up and restores CallLogProvider rows, one backup entity per row keyed by its _id, and
 * hands each backup and restore to an anti-disturbance agent before doing its own work. onCreate
 * must run before either callback, because it creates the timestamp file and the delegate that
 * both use. The state written after a backup or restore is a single long: the last-modified time
 * of files/saved_data. onBackup compares the old state with that time to decide whether to skip. A
 * SharedPreferences string set remembers which keys were written, so the next backup can delete
 * them before it writes the current rows.
 */
package com.android.contacts.calllog;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.baidu.antidisturbance.backup.AntiDisturbanceBackupAgent;
import com.tordarex.lite.provider.CallLogProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class CallLogBackupAgent extends BackupAgent {
    /**
     * onBackup reads these columns by index, so their order matters: _id is 0, number 1, date 2,
     * duration 3, type 4, name 5 and ringonce 8.
     */
    private static final String[] PROJECTION = new String[] {
        "_id",
        "number",
        "date",
        "duration",
        "type",
        "name",
        "numbertype",
        "numberlabel",
        "ringonce"
    };
    private static final Object[] EMPTY_ARGS = new Object[0];
    /**
     * Only its last-modified time is used, as the saved state and as the value the next backup
     * compares against.
     */
    private File savedDataFile;
    private AntiDisturbanceBackupAgent antiDisturbanceAgent;

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
            ParcelFileDescriptor newState) throws IOException {
        Log.d("CallLogBackupAgent", "onBackup()");
        FileInputStream fis = new FileInputStream(oldState.getFileDescriptor());
        DataInputStream dis = new DataInputStream(fis);
        
        // This runs before the state check, so the anti-disturbance data is passed on even when
        // the call log is skipped.
        // It closes the state it is given, so it gets a copy of the descriptor, not this one.
        antiDisturbanceAgent.onBackup2(this, oldState, data, newState.dup());
        
        // The old state holds one long. On a first backup it is empty, so readLong throws, the
        // IOException is swallowed and a full backup follows.
        try {
            long stateModified = dis.readLong();
            // Equal times mean the state is current, so the method returns without writing any
            // entity or any new state.
            if (stateModified == savedDataFile.lastModified()) {
                return;
            }
        } catch (IOException e) {
        }
        
        // The keys the last backup or restore left in the backup set are deleted; the rows
        // still in the log are written again below, so a row deleted or renumbered since
        // leaves no entity behind.
        SharedPreferences backedUp = getSharedPreferences("calllog_backup", MODE_PRIVATE);
        for (String key : backedUp.getStringSet("keys", new HashSet<String>())) {
            data.writeEntityHeader(key, -1);
        }
        // Collects the ids written below; it replaces the stored set only after every row has been
        // written.
        Set<String> keys = new HashSet<String>();
        Cursor cursor = queryCallLogs(this);
        if (cursor != null) {
            try {
                Log.d("CallLogBackupAgent", "backup "
                        + String.valueOf(cursor.getCount()));
                if (cursor.getCount() != 0) {
                    // create buffer stream and data output stream for our data
                    ByteArrayOutputStream bufStream = new ByteArrayOutputStream();
                    DataOutputStream outWriter = new DataOutputStream(bufStream);
                    // Write structured data, and
                    // Send the data to the Backup Transport
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
                            .moveToNext()) {
                        long id = cursor.getLong(0);
                        String number = cursor.getString(1);
                        long date = cursor.getLong(2);
                        long duration = cursor.getLong(3);
                        int type = cursor.getInt(4);
                        String name = cursor.getString(5);
                        int ringonce  = cursor.getInt(8);

                        // Each entity must hold exactly one record. The shared buffer starts empty
                        // for the first row and is cleared before every later row; without the
                        // reset, records would pile up in one entity.
                        if (!cursor.isFirst()) {
                            bufStream.reset();
                        }

                        // Record layout, which onRestore reads back in the same order: number as
                        // modified UTF-8 with a 2-byte length, date and duration as 8-byte longs,
                        // type and ringonce as 4-byte ints. An 11-digit number gives 2 + 11 + 8 +
                        // 8 + 4 + 4 = 37 bytes.
                        outWriter.writeUTF(number);
                        outWriter.writeLong(date);
                        outWriter.writeLong(duration);
                        outWriter.writeInt(type);
                        outWriter.writeInt(ringonce);

                        Log.d("CallLogBackupAgent", "backup " + number);
                        byte[] buf = bufStream.toByteArray();
                        int len = buf.length;
                        // The key is the row _id as a decimal string, for example "42", so a row
                        // keeps its entity until it is deleted or renumbered.
                        data.writeEntityHeader(String.valueOf(id), len);
                        data.writeEntityData(buf, len);
                        keys.add(String.valueOf(id));
                    }
                    backedUp.edit().putStringSet("keys", keys).commit();
                } else {
                    // An empty call log leaves the saved state unchanged
                    return;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Reached after a non-empty backup, or when the query returned no cursor. The timestamp
        // written here becomes the old state for the next onBackup.
        FileOutputStream stateOutput = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream streamWriter = new DataOutputStream(stateOutput);
        streamWriter.writeLong(savedDataFile.lastModified());
    }
    
    @Override
    public void onCreate() {
        // The delegate is created here, so onBackup and onRestore rely on this having run first.
        savedDataFile = new File(getFilesDir(), "saved_data");
        antiDisturbanceAgent = new AntiDisturbanceBackupAgent();
        antiDisturbanceAgent.logVersion();
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        // As in onBackup, the delegate runs before the call log and receives a duplicate of
        // newState.
        antiDisturbanceAgent.onRestore2(this, data, appVersionCode, newState.dup());

        Log.d("CallLogBackupAgent", "onRestore()");
        // Every current row is removed before any insert, so the restored records replace the log
        // instead of merging with it.
        deleteAllCallLogs(this);
        Set<String> keys = new HashSet<String>();
        while (data.readNextHeader()) {
            String key = data.getKey();
            keys.add(key);
            int dataSize = data.getDataSize();
            Log.d("CallLogBackupAgent", "restore key " + key);
            byte[] buf = new byte[dataSize];
            data.readEntityData(buf, 0, dataSize);
            ByteArrayInputStream bufStream = new ByteArrayInputStream(buf);
            DataInputStream reader = new DataInputStream(bufStream);
            // Fields are read in the order onBackup wrote them. An entity shorter than that throws
            // an EOFException, which propagates out of onRestore.
            String number = reader.readUTF();
            long date = reader.readLong();
            long duration = reader.readLong();
            int type = reader.readInt();
            int ringonce = reader.readInt();
            
            // Name, numbertype and numberlabel are not in the record, so restored rows carry only
            // these five values.
            ContentValues values = new ContentValues(4);
            values.put("number", number);
            values.put("date", date);
            values.put("duration", duration);
            values.put("type", type);
            values.put("ringonce", ringonce);
            getContentResolver().insert(CallLogProvider.CONTENT_URI, values);
        }
        // The restored rows have new ids: the next backup deletes these keys.
        getSharedPreferences("calllog_backup", MODE_PRIVATE).edit().putStringSet("keys", keys)
                .commit();

        // Stores the same timestamp onBackup uses, so the next backup compares against this state.
        FileOutputStream stateOutput = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream streamWriter = new DataOutputStream(stateOutput);
        streamWriter.writeLong(savedDataFile.lastModified());
    }


    /**
     * Rows come newest first. A null cursor makes onBackup skip writing entities but still write
     * the new state.
     */
    private Cursor queryCallLogs(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        return resolver.query(CallLogProvider.CONTENT_URI, PROJECTION, null, null,
                "date DESC");
    }

    /**
     * Passes no selection, and onRestore relies on this to empty the log before it inserts.
     */
    private void deleteAllCallLogs(Context context) {
        final ContentResolver resolver = context.getContentResolver();
        resolver.delete(CallLogProvider.CONTENT_URI, null, null);
    }
}
