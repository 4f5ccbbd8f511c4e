/*
 * Robolectric tests that feed SMS into the app the way the platform would: as SMS_DELIVER
 * broadcasts, as rows in the message store, as a start of the timing service, or as a send-queue
 * broadcast to SmsReceiver. Each test then checks the result in the store's boxes, in the
 * notification manager and in the shadow SmsManager of each subscription. Each test clears the
 * telephony singletons and saves two SIMs first, so slot 0 and slot 1 are both filled. A radio
 * result is never automatic: a test fires the captured sent PendingIntent with the result code it
 * wants, then idles the main looper so the app's handling runs.
 */
package com.android.mms.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mms.ui.ClassZeroActivity;
import com.android.mms.ui.ComposeMessageActivity;
import com.android.contacts.ContactsProcess;
import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.baidu.mms.timingmessage.TimingSmsService;
import com.tordarex.contacts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Incoming SMS are stored (flash ones once the user saves them); a due timed SMS goes out through
 * the SMS manager of its SIM's slot into the sent box; a queued SMS the radio refuses fails and
 * the next one goes; the failed-send notice opens the thread of the failed SMS. In the app's
 * contacts process on a two-SIM phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class SmsTransactionTest {
    /**
     * Root of the message store; each box is read or written by appending its name, such as
     * "inbox" or "queued", as a path segment.
     */
    private static final Uri SMS = Uri.parse("content://com.baidu.lightos.sms");
    // A GSM deliver PDU from +31641600986 saying "How are you?".
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Runs before every test, so each one starts on the same two-SIM phone.
     */
    @Before
    public void twoSims() {
        // Nulls the cached singletons so no instance built during an earlier test in the same
        // class loader is reused with stale SIM state.
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseSmsManager.class, "instance", null);
        // Slot 0 and slot 1 each get a SIM with its ICC id and display name; the slot numbers are
        // what SimInfo.fromSlot and EXTRA_SLOT refer to later.
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        SimInfo.saveIccId(app, "89860000000000000002", 1, "SIM2");
    }

    /**
     * Returns address, body and read of the first row the box yields for the where clause, or null
     * when it yields none. Read comes back as a string, so "0" is unread and "1" is read. The
     * finally block closes the cursor even when a getString call throws.
     */
    private String[] row(String box, String where) {
        Cursor c = resolver.query(Uri.withAppendedPath(SMS, box), new String[] { "address", "body", "read" }, where, null, null);
        try {
            return c.moveToFirst() ? new String[] { c.getString(0), c.getString(1), c.getString(2) } : null;
        } finally {
            c.close();
        }
    }

    /**
     * Turns each pair of hex digits into one byte: "0C" parses to 12, and "F0" parses to 240,
     * which the cast wraps to -16. An odd trailing digit is dropped because the length is halved
     * with integer division.
     */
    private static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void deliveredSmsIsStoredUnreadAndNotified() {
        // The pdus array and the "3gpp" format extra are what a delivered-SMS intent carries.
        Intent intent = new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { bytes(PDU) }).putExtra("format", "3gpp");
        app.sendOrderedBroadcast(intent, null);
        // Receivers and the work they post run only when the main looper is idled, so the store is
        // checked after this.
        shadowOf(Looper.getMainLooper()).idle();

        String[] sms = row("inbox", null);
        assertNotNull(sms);
        assertEquals("+31641600986", sms[0]);
        assertEquals("How are you?", sms[1]);
        // "0" means the new message is stored unread.
        assertEquals("0", sms[2]);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(MessagingNotification.NOTIFICATION_ID));
    }

    /**
     * Two senders give two threads, so the single notice cannot point into one thread; the test
     * checks that it opens the contacts screen with its tab2 fragment shown.
     */
    @Test
    public void theNoticeOfTextsInTwoThreadsOpensTheMessagesTab() throws Exception {
        // The same PDU from +31641600987.
        for (String pdu : new String[] { PDU, PDU.replace("89F6", "89F7") }) {
            app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                    .putExtra("pdus", new Object[] { bytes(pdu) }).putExtra("format", "3gpp"), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow of the notification's PendingIntent gives back the intent it wraps, which is
        // what a tap would start.
        Intent open = shadowOf(shadowOf(nm).getNotification(MessagingNotification.NOTIFICATION_ID).contentIntent)
                .getSavedIntent();
        // Resolving through the package manager checks that the manifest routes the intent to
        // PeopleActivity, not only that a component is named.
        assertEquals(com.android.contacts.activities.PeopleActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        Activity people = Robolectric.buildActivity(com.android.contacts.activities.PeopleActivity.class, open).setup().get();
        ContactsProcess.idle();
        assertNotNull(people.getFragmentManager().findFragmentByTag("tab2"));
        assertTrue(people.getFragmentManager().findFragmentByTag("tab2").isVisible());
    }

    @Test
    public void flashSmsIsShownAndKeptReadOnlyWhenSaved() {
        // The same PDU with data coding 0x10: GSM alphabet, message class 0.
        String flash = PDU.replace("F60000", "F60010");
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { bytes(flash) }).putExtra("format", "3gpp"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // A class 0 message is not stored on arrival; it is only shown.
        assertNull(row("inbox", null));

        // The shadow application records activities the receiver started, which here must be the
        // flash-message screen.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassZeroActivity.class.getName(), shown.getComponent().getClassName());
        Robolectric.buildActivity(ClassZeroActivity.class, shown).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How are you?", shadowOf(dialog).getMessage().toString());
        // The positive button saves the message; after idling, the inbox holds it with read "1".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String[] sms = row("inbox", null);
        assertEquals("How are you?", sms[1]);
        assertEquals("1", sms[2]);
    }

    @Test
    public void dueTimedSmsIsSentOnItsSimsSlotAndMovedToSent() {
        ContentValues values = new ContentValues();
        values.put("address", "10086");
        values.put("body", "see you at eight");
        // One second in the past, so the message is already due when the service checks it.
        values.put("date_to_send", System.currentTimeMillis() - 1000);
        // The message belongs to the SIM in slot 1, named by its SimInfo row id.
        values.put("sub_id", SimInfo.fromSlot(app, 1).rowId);
        resolver.insert(Uri.withAppendedPath(SMS, "timing"), values);

        TimingSmsService service = Robolectric.buildService(TimingSmsService.class,
                new Intent("com.baidu.mms.timingmessage.ACTION_SEND_TIMNIG_SMS")).create().startCommand(0, 1).get();
        // The service works on a looper of its own, read from its mServiceLooper field; it is
        // idled first, then the main looper runs whatever the service posted back.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(22)).getLastSentMultipartTextMessageParams();
        assertNotNull(sent);
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("see you at eight", sent.getParts().get(0));
        // Until the radio reports a result, the message waits in the outbox.
        assertNotNull(row("outbox", null));

        Intent result = new Intent();
        try {
            // Sending the captured sent intent with RESULT_OK stands for the radio's success
            // report. The checked exception is rethrown as an AssertionError because this test
            // declares no throws.
            sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, result);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After a success result the message has moved to the sent box.
        assertEquals("see you at eight", row("sent", null)[1]);
    }

    @Test
    public void aQueuedSmsWithNoNumberFailsAndTheNextOneGoes() {
        // Dates 1 and 2 give the two queued messages distinct times, with the empty-address one
        // older.
        ContentValues empty = new ContentValues();
        empty.put("address", "");
        empty.put("body", "to nobody");
        empty.put("date", 1L);
        resolver.insert(Uri.withAppendedPath(SMS, "queued"), empty);
        ContentValues next = new ContentValues();
        next.put("address", "10086");
        next.put("body", "to someone");
        next.put("date", 2L);
        Uri stored = resolver.insert(Uri.withAppendedPath(SMS, "queued"), next);
        // The store reads a message back at the uri it gave for it.
        Cursor c = resolver.query(stored, new String[] { "body" }, null, null, null);
        assertTrue(c.moveToFirst());
        c.close();

        // An explicit intent with the receiver's class starts the send queue.
        app.sendBroadcast(new Intent(SmsReceiver.ACTION_SEND_MESSAGE, null, app, SmsReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        // The message with an empty address ends in the failed box, and the queue still moves on
        // to the next one.
        assertEquals("to nobody", row("failed", null)[1]);
        assertEquals("to someone", row("outbox", null)[1]);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failed send posts a notice under its own id, apart from the incoming-message one.
        assertNotNull(shadowOf(nm).getNotification(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID));
    }

    /** Queues texts to 10086 on the first slot's SIM, sends the queue, and has the radio fail the first. */
    private ShadowSmsManager radioFailsTheFirstOf(String... bodies) throws Exception {
        // One ContentValues is reused: address and sub_id stay fixed, and only body and date
        // change per row. With "first" and "second" the rows get dates 1 and 2.
        ContentValues text = new ContentValues();
        text.put("address", "10086");
        text.put("sub_id", SimInfo.fromSlot(app, 0).rowId);
        for (int i = 0; i < bodies.length; i++) {
            text.put("body", bodies[i]);
            text.put("date", i + 1L);
            resolver.insert(Uri.withAppendedPath(SMS, "queued"), text);
        }
        // EXTRA_SLOT 0 ties this queue run to the first slot's SIM.
        app.sendBroadcast(new Intent(SmsReceiver.ACTION_SEND_MESSAGE, null, app, SmsReceiver.class)
                .putExtra(AppConstants.EXTRA_SLOT, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager radio = shadowOf(SmsManager.getSmsManagerForSubscriptionId(11));
        // Only the first body has gone out at this point; the next one is sent only after this
        // one's result is handled.
        assertEquals(bodies[0], radio.getLastSentMultipartTextMessageParams().getParts().get(0));
        // The generic-failure code makes the app treat the first send as refused by the radio.
        radio.getLastSentMultipartTextMessageParams().getSentIntents()
                .get(0).send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // Callers get the shadow so they can see what the radio was handed after the failure.
        return radio;
    }

    @Test
    public void aQueuedSmsTheRadioFailsToSendIsParkedAndTheNextOneGoes() throws Exception {
        ShadowSmsManager radio = radioFailsTheFirstOf("first", "second");

        assertEquals("first", row("failed", null)[1]);
        // The second message was handed to the same slot's radio after the first failed.
        assertEquals("second", radio.getLastSentMultipartTextMessageParams().getParts().get(0));
        assertEquals("second", row("outbox", null)[1]);
    }

    @Test
    public void theFailedNoticeOpensTheThreadOfTheTextTheRadioCouldNotSend() throws Exception {
        // A single message, so the failed thread opened by the notice holds exactly one row.
        radioFailsTheFirstOf("see you at eight");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(nm).getNotification(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID)
                .contentIntent).getSavedIntent();
        Activity thread = Robolectric.buildActivity(ComposeMessageActivity.class, open).setup().get();
        ContactsProcess.idle();
        ListView list = (ListView) thread.findViewById(R.id.history);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("see you at eight", ((TextView) list.getChildAt(0).findViewById(R.id.text_view)).getText().toString());
        // For a failed message the date view shows the failed status text in place of a time.
        assertEquals(app.getString(R.string.status_failed),
                ((TextView) list.getChildAt(0).findViewById(R.id.date_view)).getText().toString());
    }
}
