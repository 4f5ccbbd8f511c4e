/*
 * Follows one text from a failed send to a successful resend. Compose sends through SIM 1's
 * SmsManager, and the test fires that send's sent PendingIntent with a failure code. It then
 * checks the row in the "failed" box and the failure notification. Tapping the message in its
 * reopened conversation moves it out of that box, clears the notification and sends it again.
 * Firing success then puts the same row in "sent".
 */
package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.mms.transaction.MessagingNotification;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/** A text that failed to go out is sent again by a tap on it in its conversation (contacts process, SIM 1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ResendMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The subscription's manager whose shadow captures the app's outgoing texts.
     */
    private SmsManager sim1;

    @Before
    public void twoSims() {
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        SimInfo.saveIccId(app, "89860000000000000002", 1, "SIM2");
        // Runs AsyncTask work inline on the calling thread, so a send is captured as soon as the
        // click and idle complete. The @After reset restores the default executor for later tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sim1 = SmsManager.getSmsManagerForSubscriptionId(11);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Returns the _id and thread_id of the first row for address 10086 in the given box, or null
     * when the box has none. The cursor is closed even if reading it throws.
     */
    private long[] row(String box) {
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/" + box),
                new String[] { "_id", "thread_id" }, "address = '10086'", null, null);
        try {
            return c.moveToFirst() ? new long[] { c.getLong(0), c.getLong(1) } : null;
        } finally {
            c.close();
        }
    }

    /**
     * Checks the captured text, then clears it so a later call cannot see a stale send. It fires
     * only the first part's sent intent with the given result code, standing in for the radio's
     * report, and idles so the receiver runs.
     */
    private ShadowSmsManager.TextMultipartParams send(int result) throws Exception {
        ShadowSmsManager.TextMultipartParams sent = shadowOf(sim1).getLastSentMultipartTextMessageParams();
        assertEquals("are you coming?", sent.getParts().get(0));
        shadowOf(sim1).clearLastSentMultipartTextMessageParams();
        sent.getSentIntents().get(0).send(app, result, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    @Test
    public void failedTextIsResentFromItsConversation() throws Exception {
        Intent compose = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "10086", null))
                .setClass(app, ComposeMessageActivity.class);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, compose).setup().get();
        ((EditText) activity.findViewById(R.id.embedded_text_editor)).setText("are you coming?");
        activity.findViewById(R.id.button_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A generic failure must leave the row in the failed box and post the failure
        // notification.
        send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        long[] failed = row("failed");
        assertNotNull(failed);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID));

        // Reopens the conversation by the failed row's thread id.
        Activity thread = Robolectric.buildActivity(ComposeMessageActivity.class,
                MessageUtils.createComposeIntent(app, failed[1])).setup().get();
        ListView list = (ListView) thread.findViewById(R.id.history);
        // The failed message must be the first list item and carry the same row id.
        assertEquals(failed[0], list.getAdapter().getItemId(0));
        list.performItemClick(null, 0, failed[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // The tap has taken the row out of the failed box and cleared the notification. A new send
        // was captured, and success files it in "sent" under the original _id.
        assertNull(row("failed"));
        assertNull(shadowOf(nm).getNotification(MessagingNotification.MESSAGE_FAILED_NOTIFICATION_ID));
        send(Activity.RESULT_OK);
        assertEquals(failed[0], row("sent")[0]);
    }
}
