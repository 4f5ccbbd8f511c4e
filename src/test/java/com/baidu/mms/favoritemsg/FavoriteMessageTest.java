package com.baidu.mms.favoritemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lightos.ContactsProcessStartTest;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A received SMS marked favourite (locked) is listed on the favourite-messages screen, in the app
 * started in its contacts process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcessStartTest.CspProcess.class)
public class FavoriteMessageTest {
    // A GSM deliver PDU from +31641600986 saying "How are you?".
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // An earlier test's quit worker thread stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    @Test
    public void favouriteSmsIsListed() {
        byte[] b = new byte[PDU.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(PDU.substring(2 * i, 2 * i + 2), 16);
        }
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { b }).putExtra("format", "3gpp"), null);
        idle();
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/inbox"),
                new String[] { "_id" }, null, null, null);
        assertTrue(c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        ContentValues locked = new ContentValues();
        locked.put("locked", 1);
        assertEquals(1, app.getContentResolver().update(Uri.parse("content://com.baidu.lightos.sms/" + id),
                locked, null, null));

        Activity activity = Robolectric.buildActivity(FavoriteMessageActivity.class,
                FavoriteMessageActivity.createIntent(app, false)).setup().get();
        idle();

        ListView list = (ListView) activity.findViewById(R.id.favorite_message_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());
    }
}
