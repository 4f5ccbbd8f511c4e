/*
 * Tests the backup agent named in the app's manifest. Rows are inserted through the app's
 * providers, one agent writes a BackupDataOutput, and the test rebuilds a BackupDataInput from the
 * recorded entities. A fresh agent restores from that input, and the tables are read back. state()
 * gives the agent its old and new state descriptors as cache files. calls() renders the call log
 * as one string, so a single assertion checks the whole table. The last test instead checks that a
 * second pass by the same agent emits delete entities for rows removed since its first pass.
 */
package com.android.contacts.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;

import com.baidu.antidisturbance.provider.DisturbanceCallColumns;
import com.baidu.antidisturbance.provider.PhoneNumberListColumns;
import com.tordarex.lite.provider.CallLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The application's backup agent keeps the call log through a backup and a restore. */
@RunWith(RobolectricTestRunner.class)
public class CallLogBackupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates the cache file if needed and opens it read-write. Passing the same name again
     * reopens the same file, so state("old") never holds anything the agent wrote as a new state.
     */
    private ParcelFileDescriptor state(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        file.createNewFile();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    /**
     * Each row becomes number/type, joined by spaces in date order, for example "5550101/1
     * 5550102/2". An empty table gives "".
     */
    private String calls() {
        Cursor c = app.getContentResolver().query(CallLogs.CONTENT_URI, new String[] {"number", "type"},
                null, null, "date");
        StringBuilder calls = new StringBuilder();
        while (c.moveToNext()) {
            calls.append(c.getString(0)).append('/').append(c.getInt(1)).append(' ');
        }
        c.close();
        return calls.toString().trim();
    }

    @Test
    public void theCallLogComesBackFromItsBackup() throws Exception {
        // With i=1 this inserts 5550101, date 1000, type 1, and with i=2 it inserts 5550102, date
        // 2000, type 2. The expected string follows from these dates.
        for (int i = 1; i <= 2; i++) {
            ContentValues call = new ContentValues();
            call.put("number", "555010" + i);
            call.put("date", 1000L * i);
            call.put("duration", 60L);
            call.put("type", i);
            app.getContentResolver().insert(CallLogs.CONTENT_URI, call);
        }
        // The agent the system finds in the manifest's application.
        Class<? extends BackupAgent> declared = Class.forName(app.getApplicationInfo().backupAgentName)
                .asSubclass(BackupAgent.class);
        // Building and creating the agent runs its onCreate before onBackup, as the system would.
        BackupAgent agent = Robolectric.buildBackupAgent(declared).create().get();
        BackupDataOutput backup = BackupDataOutputFactory.newInstance();
        agent.onBackup(state("old"), backup, state("new"));

        // Emptying the table first proves that the rows checked later come from the restore and
        // were not left over.
        app.getContentResolver().delete(CallLogs.CONTENT_URI, null, null);
        assertEquals("", calls());
        BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
        // Every recorded entity is restored as is, including any duplicate keys.
        for (BackupDataEntity entity : shadowOf(backup).getEntities()) {
            restore.addEntity(entity);
        }
        BackupDataInput input = restore.build();
        // A second, separate agent restores, so nothing kept in the first agent's fields can make
        // this pass. The 1 is the app version code that onRestore receives.
        Robolectric.buildBackupAgent(declared).create().get().onRestore(input, 1, state("restored"));
        // The calls come back in date order with their types.
        assertEquals("5550101/1 5550102/2", calls());
    }

    /** The blocker's black list and blocked calls, whose first rows share an id, each come back to their own table. */
    @Test
    public void blockedNumbersAndCallsComeBackFromTheKeyedBackupSet() throws Exception {
        // Each insert is the first row of an empty table, so both rows get the same id. The backup
        // keys therefore have to name the table to keep the two rows apart.
        ContentValues number = new ContentValues();
        number.put("number", "13800138000");
        number.put("type", 1);
        number.put("phone", 1);
        number.put("mms", 1);
        app.getContentResolver().insert(PhoneNumberListColumns.CONTENT_URI, number);
        ContentValues blocked = new ContentValues();
        blocked.put("number", "13900139000");
        blocked.put("date", 2000L);
        blocked.put("filter_reason", 3);
        blocked.put("geocoded_location", "");
        app.getContentResolver().insert(DisturbanceCallColumns.CONTENT_URI, blocked);
        Class<? extends BackupAgent> declared = Class.forName(app.getApplicationInfo().backupAgentName)
                .asSubclass(BackupAgent.class);
        BackupDataOutput backup = BackupDataOutputFactory.newInstance();
        Robolectric.buildBackupAgent(declared).create().get().onBackup(state("old"), backup, state("new"));

        // The transport keeps one entity for each key: a later entity under a key replaces the earlier one.
        Map<String, BackupDataEntity> set = new LinkedHashMap<>();
        // If both rows were written under one key, the map would keep only the later one, and one
        // table would restore empty.
        for (BackupDataEntity entity : shadowOf(backup).getEntities()) {
            set.put(entity.key(), entity);
        }
        app.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, null, null);
        app.getContentResolver().delete(DisturbanceCallColumns.CONTENT_URI, null, null);
        BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
        for (BackupDataEntity entity : set.values()) {
            restore.addEntity(entity);
        }
        Robolectric.buildBackupAgent(declared).create().get().onRestore(restore.build(), 1, state("restored"));
        Cursor c = app.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, new String[] {"number"},
                null, null, null);
        // Exactly one row per table means neither row was lost or restored into the other table.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13800138000", c.getString(0));
        c.close();
        c = app.getContentResolver().query(DisturbanceCallColumns.CONTENT_URI, new String[] {"number"},
                null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13900139000", c.getString(0));
        c.close();
    }

    @Test
    public void rowsDeletedAfterABackupLeaveTheNextBackup() throws Exception {
        ContentValues call = new ContentValues();
        call.put("number", "5550101");
        call.put("date", 1000L);
        call.put("type", 1);
        // The id is kept so the test can delete this one call later and look for its key.
        long deleted = ContentUris.parseId(app.getContentResolver().insert(CallLogs.CONTENT_URI, call));
        call.put("number", "5550102");
        call.put("date", 2000L);
        app.getContentResolver().insert(CallLogs.CONTENT_URI, call);
        ContentValues number = new ContentValues();
        number.put("number", "13800138000");
        long blackListed = ContentUris.parseId(
                app.getContentResolver().insert(PhoneNumberListColumns.CONTENT_URI, number));
        Class<? extends BackupAgent> declared = Class.forName(app.getApplicationInfo().backupAgentName)
                .asSubclass(BackupAgent.class);
        BackupAgent agent = Robolectric.buildBackupAgent(declared).create().get();
        // Only this same agent instance makes both passes; the output of the first pass is not
        // inspected.
        agent.onBackup(state("old"), BackupDataOutputFactory.newInstance(), state("new"));

        // This removes one call by its id and clears the whole black list, while the second call
        // stays.
        app.getContentResolver().delete(ContentUris.withAppendedId(CallLogs.CONTENT_URI, deleted), null, null);
        app.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, null, null);
        BackupDataOutput backup = BackupDataOutputFactory.newInstance();
        // A later pass, whose old state records no backup to skip to.
        agent.onBackup(state("old"), backup, state("newer"));
        // The backup set keeps each key until a backup deletes it.
        assertTrue("the deleted call's key is deleted", shadowOf(backup).getEntities()
                .contains(BackupDataEntity.createDeletedEntity(String.valueOf(deleted))));
        // Black-list keys are the table name plus the row id, for example "phonenumberlist_" + 1.
        // Call keys are the bare id, as the assertion above shows.
        assertTrue("the black-listed number's key is deleted", shadowOf(backup).getEntities()
                .contains(BackupDataEntity.createDeletedEntity("phonenumberlist_" + blackListed)));
    }
}
