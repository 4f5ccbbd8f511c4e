package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.lightos.ContactsProcessStartTest;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * A text written on the compose screen goes to the outbox, the SIM's SMS manager, then the sent box;
 * a thread opened on it shows its number and messages and is marked read. The app runs in its
 * contacts process, where messaging lives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcessStartTest.CspProcess.class)
public class ComposeSendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String body(String box) {
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/" + box),
                new String[] { "body" }, "address = '10086'", null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void composedTextIsSentAndKept() throws Exception {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "10086", null))
                .setClass(app, ComposeMessageActivity.class);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        EditText editor = (EditText) activity.findViewById(R.id.embedded_text_editor);
        assertFalse(activity.findViewById(R.id.button_left).isEnabled());
        editor.setText("see you at eight");
        assertTrue(activity.findViewById(R.id.button_left).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", editor.getText().toString());
        assertEquals("see you at eight", body("outbox"));
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertNotNull(sent);
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("see you at eight", sent.getParts().get(0));

        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("see you at eight", body("sent"));
    }

    @Test
    public void openedThreadShowsItsMessagesAndIsRead() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A GSM deliver PDU from +31641600986 saying "How are you?".
        String pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        byte[] b = new byte[pdu.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
        }
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { b }).putExtra("format", "3gpp"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Uri inbox = Uri.parse("content://com.baidu.lightos.sms/inbox");
        Cursor c = app.getContentResolver().query(inbox, new String[] { "thread_id" }, null, null, null);
        assertTrue(c.moveToFirst());
        long threadId = c.getLong(0);
        c.close();

        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class,
                MessageUtils.createThreadIntent(app, threadId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+31641600986", ((EditText) activity.findViewById(R.id.recipients_editor)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.history);
        assertEquals(1, list.getAdapter().getCount());
        c = app.getContentResolver().query(inbox, new String[] { "read" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        c.close();
        ShadowPausedAsyncTask.reset();
    }
}
