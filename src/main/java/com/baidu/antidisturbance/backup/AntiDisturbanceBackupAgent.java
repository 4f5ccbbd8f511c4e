/*
 * Backs up three anti-disturbance tables (the phone number list, blocked calls and blocked SMS)
 * through the Android backup API and restores them from it. onBackup2 writes a version entity
 * first, then one entity per row for each table, each section closed by a zero-length divider
 * entity. onRestore2 reads the stream in that same order: it checks the version, then replaces
 * each table's rows section by section. Both methods save the set of row keys they handled in the
 * "antidisturbance_backup" preferences, and the next backup deletes those keys from the backup set
 * before writing the current rows.
 */
package com.baidu.antidisturbance.backup;

import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;

import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.provider.DisturbanceSmsColumns;
import com.baidu.antidisturbance.provider.PhoneNumberListColumns;
import com.baidu.antidisturbance.provider.DisturbanceCallColumns;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Copies three tables through the backup API in a fixed order: a version entity, the phone number
 * list, the disturbance calls, then the disturbance SMS, with a "divider" entity closing each
 * table's records. Restore reads the entities back strictly in this order. The backup set keeps one
 * entity per key, so every key names its table as well as its row, and each divider its table.
 */
public class AntiDisturbanceBackupAgent {
    private static final String TAG = "AntiDisturbanceBackupAgent";
    
    /**
     * Written as the first entity of every backup. onRestore2 goes on only when the stored value
     * equals this one; for any other value it leaves all three tables as they are.
     */
    private static final int VERSION = 6;

    /**
     * Key of the version entity, and also the only content written to the newState file by both
     * methods.
     */
    private static final String VERSIONKEY = "versionKey";
    /**
     * Every section ends with an entity whose key starts with this prefix, and restore ends a
     * section on that prefix alone. Row keys must therefore never begin with it; here they begin
     * with a table name.
     */
    private static final String DIVIDERKEY = "divider";
    
    /**
     * Joins four bytes big-endian, the inverse of intToBytes. Masking with 0xFF stops sign
     * extension: bytes {0x80,0,0,6} give 0x80000006, not a value padded with ones. {0,0,0,6} gives
     * 6.
     */
    private int bytesToInt(byte[] bytes) {
        int value = 0;
        value |= ((int) bytes[0] & 0xFF) << 24;
        value |= ((int) bytes[1] & 0xFF) << 16;
        value |= ((int) bytes[2] & 0xFF) << 8;
        value |= (int) bytes[3] & 0xFF;
        return value;
    }

    /**
     * Splits an int into four bytes, high byte first; 6 becomes {0,0,0,6}, which bytesToInt turns
     * back into 6.
     */
    private byte[] intToBytes(int value) {
        byte[] bytes = { (byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF) };
        return bytes;
    }
    
    public void logVersion(){
        LightLog.log(TAG, "VERSION = " + VERSION);
    }
    
    /**
     * Reads the backup in the order onBackup2 wrote it: the version entity, then the phone number,
     * call and SMS sections. Each section's loop stops at a divider, and the next loop goes on
     * from the entity after it. The table for a section is emptied before that section is read, so
     * its rows are replaced rather than merged.
     */
    public void onRestore2(Context context, BackupDataInput data, int appVersionCode, 
            ParcelFileDescriptor newState) throws IOException {
        LightLog.log(TAG, "onRestore()");
        // Stays 0 when the stream holds no entity at all, so the check below fails and nothing is
        // restored.
        int beginKey = 0;
        
        // the first entity holds the version
        if (data.readNextHeader()) {
            LightLog.log(TAG, " onRestore, the backup version key is:" + data.getKey());
            final int dataSize = data.getDataSize();
            byte[] versionBytes = new byte[4];
            // The version entity holds the four bytes made by intToBytes, and bytesToInt reads
            // exactly those four.
            data.readEntityData(versionBytes, 0, dataSize);
            beginKey = bytesToInt(versionBytes);
        }
        
        // The return comes before any delete, so a version mismatch leaves every table and the
        // saved key set unchanged, and newState is not written.
        if (VERSION != beginKey) {
            LightLog.log(TAG,
                    " do not restore, the backup data is not match the current request, please backup the newest data for future restoring...");
            return;
        }
        // Gathers the key of every row entity in all three sections. Divider keys never get here,
        // because the break comes before the add.
        Set<String> keys = new HashSet<String>();
        
        //phone number
        context.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, null, null);
        // read key
        while (data.readNextHeader()) {
            // Records are told apart by their position between dividers. The key is the table
            // name and the row's _id, as the same _id can appear in more than one table.
            final String key = data.getKey();
            final int dataSize = data.getDataSize();
            LightLog.log(TAG, "restore key " + key);

            // Ends this section. A divider has size 0, so nothing is left to read for it.
            if (key.startsWith(DIVIDERKEY)) {
                break;
            }
            keys.add(key);

            // Each entity holds exactly one record, so the whole entity is read into a buffer of
            // its own size.
            byte[] record = new byte[dataSize];
            data.readEntityData(record, 0, dataSize);
            
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);
            String number = null;
            String name = null;
            int type = 0;
            int phone = 0;
            int mms = 0;
            
            // Fields must be read in the order onBackup2 wrote them. For number "123", name "",
            // type 1, phone 1, mms 0 the entity is 19 bytes: 2+3 for the number, 2+0 for the name,
            // then 4 for each int.
            try {
                number = in.readUTF();
                name = in.readUTF();
                type = in.readInt();
                phone = in.readInt();
                mms = in.readInt();
            } finally {
                if (in != null) {
                    in.close();
                }
                if (bais != null) {
                    bais.close();
                }
            }
            
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("name", name);
            values.put("type", type);
            values.put("phone", phone);
            values.put("mms", mms);
            // The provider gives the inserted row its own _id, so the id inside the entity's key
            // need not match the new row.
            context.getContentResolver().insert(PhoneNumberListColumns.CONTENT_URI, values);
        }
                
        //disturbance call
        context.getContentResolver().delete(DisturbanceCallColumns.CONTENT_URI, null, null);
        // read key
        while (data.readNextHeader()) {
            final String key = data.getKey();
            final int dataSize = data.getDataSize();
            LightLog.log(TAG, "restore key " + key);

            if (key.startsWith(DIVIDERKEY)) {
                break;
            }
            keys.add(key);

            byte[] record = new byte[dataSize];
            data.readEntityData(record, 0, dataSize);
            
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);
            String number = null;
            String name = null;
            int filterReason = 0;
            long date = System.currentTimeMillis();
            String geocodedLocation = null;
            int notifyFlag = 0;
            int simId = 0;
            
            // Layout matches the call section of onBackup2: two UTF strings, an int, an 8-byte
            // long date, a UTF location, then two ints.
            try {
                number = in.readUTF();
                name = in.readUTF();
                filterReason = in.readInt();
                date = in.readLong();
                LightLog.log(TAG, "restore date = " + date);
                geocodedLocation = in.readUTF();
                notifyFlag = in.readInt();
                simId = in.readInt();
            } finally {
                if (in != null) {
                    in.close();
                }
                if (bais != null) {
                    bais.close();
                }
            }
            
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("name", name);
            values.put("filter_reason", filterReason);
            values.put("date", date);
            values.put("geocoded_location", geocodedLocation);
            values.put("need_notify", notifyFlag);
            // Holds -1 when the backing-up device was not dual-card, because onBackup2 then skips
            // the sim_id column.
            values.put("sim_id", simId);
            context.getContentResolver().insert(DisturbanceCallColumns.CONTENT_URI, values);
        }

        //disturbance sms
        context.getContentResolver().delete(DisturbanceSmsColumns.CONTENT_URI, null, null);
        // read key
        while (data.readNextHeader()) {
            // The last section ends at its divider too: the call log's records follow it.
            final String key = data.getKey();
            final int dataSize = data.getDataSize();
            LightLog.log(TAG, "restore key " + key);
            if (key.startsWith(DIVIDERKEY)) {
                break;
            }
            keys.add(key);

            byte[] record = new byte[dataSize];
            data.readEntityData(record, 0, dataSize);
            
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);
            
            String address = null;
            long date = 0;
            long dateSent = 0;
            String body = null;
            String centerNumber = null;
            int errCode = 0;
            int filterReason = 0;
            int notifyFlag = 0;
            int simId = 0;
            
            // SMS layout: address, two longs (date and date_sent), body and service centre
            // strings, then four ints, in the order onBackup2 writes them.
            try {
                address = in.readUTF();
                date = in.readLong();
                dateSent = in.readLong();
                body = in.readUTF();
                centerNumber = in.readUTF();
                errCode = in.readInt();
                filterReason = in.readInt();
                notifyFlag = in.readInt();
                simId = in.readInt();
            } finally {
                if (in != null) {
                    in.close();
                }
                if (bais != null) {
                    bais.close();
                }
            }
            
            ContentValues values = new ContentValues();
            values.put("address", address);
            values.put("date", date);
            values.put("date_sent", dateSent);
            values.put("body", body);
            values.put("service_center", centerNumber);
            values.put("error_code", errCode);
            values.put("filter_reason", filterReason);
            values.put("need_notify", notifyFlag);
            values.put("sim_id", simId);
            context.getContentResolver().insert(DisturbanceSmsColumns.CONTENT_URI, values);
        }

        // The restored rows have new ids: the next backup deletes these keys.
        context.getSharedPreferences("antidisturbance_backup", Context.MODE_PRIVATE).edit()
                .putStringSet("keys", keys).commit();

        // The new state holds only the version key string, with no per-row data.
        FileOutputStream outstream = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream out = new DataOutputStream(outstream);
        
        try {
            out.writeUTF(VERSIONKEY);
        } finally {
            if (out != null) {
                out.close();
            }
            if (outstream != null) {
                outstream.close();
            }
        }
    }
    
    /**
     * Writes the version entity, deletes the keys the last run saved, then writes each table as
     * one entity per row followed by a divider. The section order and the field order inside each
     * record must match the reads in onRestore2.
     */
    public void onBackup2(Context context, ParcelFileDescriptor oldState, BackupDataOutput data,
            ParcelFileDescriptor newState) throws IOException {
        LightLog.log(TAG, "onBackup()");

        // store version key
        byte[] versionBytes = intToBytes(VERSION);
        // Goes first so that the first readNextHeader in onRestore2 finds it.
        data.writeEntityHeader(VERSIONKEY, versionBytes.length);
        data.writeEntityData(versionBytes, versionBytes.length);

        // The keys the last backup or restore left in the backup set are deleted; the rows still
        // in the tables are written again below, so a row deleted or renumbered since leaves no
        // entity behind.
        SharedPreferences backedUp = context.getSharedPreferences("antidisturbance_backup",
                Context.MODE_PRIVATE);
        for (String key : backedUp.getStringSet("keys", new HashSet<String>())) {
            // A negative data size in the backup API deletes the entity with this key from the
            // backup set.
            data.writeEntityHeader(key, -1);
        }
        // The keys written in this run. They are saved at the end so the next backup can delete
        // them.
        Set<String> keys = new HashSet<String>();
 
        //phone number
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // One buffer is reused for every record of every table, and the stream writes into it.
        DataOutputStream stream = new DataOutputStream(bao);
        Cursor cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, null, null, null); 
        try {
            // When the query returns null, neither rows nor a divider are written for this table.
            if (cursor != null) {
                LightLog.log(TAG, "backup " + cursor.getCount());
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        
                        // The row id, after the table name, is used only as a unique entity key.
                        int id = cursor.getInt(
                                cursor.getColumnIndex("_id"));
                        String number = cursor.getString(
                                cursor.getColumnIndex("number"));
                        String name = cursor.getString(
                                cursor.getColumnIndex("name"));
                        // writeUTF throws on null, so a missing name is stored as "", and restore
                        // brings it back as "".
                        if (name == null) {
                            name = "";
                        }
                        int type = cursor.getInt(
                                cursor.getColumnIndex("type"));
                        int phone = cursor.getInt(
                                cursor.getColumnIndex("phone"));
                        int mms = cursor.getInt(
                                cursor.getColumnIndex("mms"));
                        
                        // Clears the previous record so each entity carries only one row. Without
                        // it, the second entity would hold rows one and two. The first row needs
                        // no reset, because the buffer is empty at that point.
                        if (!cursor.isFirst()) {
                            bao.reset();
                        }
                        
                        stream.writeUTF(number);
                        stream.writeUTF(name);
                        stream.writeInt(type);
                        stream.writeInt(phone);
                        stream.writeInt(mms);
                        
                        LightLog.log(TAG, "backup " + number);
                        
                        // Copies the bytes of this one record, so the next reset does not change
                        // them.
                        byte[] entity = bao.toByteArray();

                        // write header
                        data.writeEntityHeader("phonenumberlist_" + id, entity.length);
                        keys.add("phonenumberlist_" + id);

                        // write body
                        data.writeEntityData(entity, entity.length);
                        cursor.moveToNext();
                    }
                    
                    //divider key
                    data.writeEntityHeader(DIVIDERKEY + "_phonenumberlist", 0);
                } else {
                    // An empty table still closes its section, so what follows stays apart.
                    data.writeEntityHeader(DIVIDERKEY + "_phonenumberlist", 0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        //disturbance call
        bao.reset();
        cursor = context.getContentResolver().query(DisturbanceCallColumns.CONTENT_URI, null, null, null, 
                "date desc"); 
        try {
            if (cursor != null) {
                LightLog.log(TAG, "backup " + cursor.getCount());
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(
                                cursor.getColumnIndex("_id"));
                        String number = cursor.getString(
                                cursor.getColumnIndex("number"));
                        String name = cursor.getString(
                                cursor.getColumnIndex("name"));
                        if (name == null) {
                            name = "";
                        }
                        int filterReason = cursor.getInt(
                                cursor.getColumnIndex("filter_reason"));
                        long date = cursor.getLong(
                                cursor.getColumnIndex("date"));
                        LightLog.log(TAG, "backup date = " + date);
                        String geocodedLocation = cursor.getString(
                                cursor.getColumnIndex("geocoded_location"));
                        int notificationFlag = cursor.getInt(
                                cursor.getColumnIndex("need_notify"));
                        // On a device that is not dual-card, the sim_id column is not read and -1
                        // is stored instead.
                        int simId = -1;
                        if (DualSimSwitch.isDualCard) {
                            simId = cursor.getInt(
                                    cursor.getColumnIndex("sim_id"));
                        }
                        
                        if (!cursor.isFirst()) {
                            bao.reset();
                        }
                        
                        stream.writeUTF(number);
                        stream.writeUTF(name);
                        stream.writeInt(filterReason);
                        stream.writeLong(date);
                        stream.writeUTF(geocodedLocation);
                        stream.writeInt(notificationFlag);
                        stream.writeInt(simId);
                        
                        LightLog.log(TAG, "backup " + number);
                        byte[] entity = bao.toByteArray();

                        // write header
                        data.writeEntityHeader("disturbancecall_" + id, entity.length);
                        keys.add("disturbancecall_" + id);

                        // write body
                        data.writeEntityData(entity, entity.length);
                        cursor.moveToNext();
                    }
                    
                    //divider key
                    data.writeEntityHeader(DIVIDERKEY + "_disturbancecall", 0);
                } else {
                    // An empty table still closes its section, so what follows stays apart.
                    data.writeEntityHeader(DIVIDERKEY + "_disturbancecall", 0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        //disturbance sms
        bao.reset();
        cursor = context.getContentResolver().query(DisturbanceSmsColumns.CONTENT_URI, null, null, null, 
                "date desc"); 
        try {
            if (cursor != null) {
                LightLog.log(TAG, "backup " + cursor.getCount());
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(
                                cursor.getColumnIndex("_id"));
                        String address = cursor.getString(
                                cursor.getColumnIndex("address"));
                        long date = cursor.getLong(
                                cursor.getColumnIndex("date"));
                        long dateSent = cursor.getLong(
                                cursor.getColumnIndex("date_sent"));
                        String body = cursor.getString(
                                cursor.getColumnIndex("body"));
                        // Body and service centre can be null in the table, but writeUTF needs a
                        // string, so each is stored as "".
                        if (body == null) {
                            body = "";
                        }
                        String centerNumber = cursor.getString(
                                cursor.getColumnIndex("service_center"));
                        if (centerNumber == null) {
                            centerNumber = "";
                        }
                        int errCode = cursor.getInt(
                                cursor.getColumnIndex("error_code"));
                        int filterReason = cursor.getInt(
                                cursor.getColumnIndex("filter_reason"));
                        int notificationFlag = cursor.getInt(
                                cursor.getColumnIndex("need_notify"));
                        int simId = -1;
                        if (DualSimSwitch.isDualCard) {
                            simId = cursor.getInt(
                                    cursor.getColumnIndex("sim_id"));
                        }
                        
                        if (!cursor.isFirst()) {
                            bao.reset();
                        }
                        
                        stream.writeUTF(address);
                        stream.writeLong(date);
                        stream.writeLong(dateSent);
                        stream.writeUTF(body);
                        stream.writeUTF(centerNumber);
                        stream.writeInt(errCode);
                        stream.writeInt(filterReason);
                        stream.writeInt(notificationFlag);
                        stream.writeInt(simId);
                        
                        LightLog.log(TAG, "backup " + address);
                        byte[] entity = bao.toByteArray();

                        // write header
                        data.writeEntityHeader("disturbancesms_" + id, entity.length);
                        keys.add("disturbancesms_" + id);

                        // write body
                        data.writeEntityData(entity, entity.length);
                        cursor.moveToNext();
                    }
                    
                    //divider key
                    data.writeEntityHeader(DIVIDERKEY + "_disturbancesms", 0);
                } else {
                    // An empty table still closes its section, so what follows stays apart.
                    data.writeEntityHeader(DIVIDERKEY + "_disturbancesms", 0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Closed only after all three sections, because every section shares this buffer and
        // stream.
        if (stream != null) {
            stream.close();
        }
        if (bao != null) {
            bao.close();
        }
        // Replaces the saved set with only this run's keys. The next backup deletes them before it
        // writes the rows again, so a row removed since then leaves no entity behind.
        backedUp.edit().putStringSet("keys", keys).commit();

        // As in onRestore2, the state file records only the version key.
        FileOutputStream outstream = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream int2str = new DataOutputStream(outstream);
        
        try {
            // write version key
            int2str.writeUTF(VERSIONKEY);
        } finally {
            if (int2str != null) {
                int2str.close();
            }
            if (outstream != null) {
                outstream.close();
            }
        }
    }
}
