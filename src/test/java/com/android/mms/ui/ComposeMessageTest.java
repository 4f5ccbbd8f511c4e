package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The compose screen, in the app's contacts process on a two-SIM phone: a text goes out on the
 * chosen SIM into the thread of its recipients; the unsent text stays the thread's draft; a
 * message's context menu forwards, locks and deletes it, or opens the multi-select list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ComposeMessageTest {
    private static final Uri SMS = Uri.parse("content://com.baidu.lightos.sms");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void twoSims() {
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        SimInfo.saveIccId(app, "89860000000000000002", 1, "SIM2");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // An earlier test's quit worker thread stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    private Activity compose(String numbers) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", numbers, null))
                .setClass(app, ComposeMessageActivity.class);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.embedded_text_editor)).setText(text);
        assertTrue(activity.findViewById(R.id.button_left).performClick());
        idle();
    }

    private long[] threadsOf(String box) {
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(SMS, box), new String[] { "thread_id" },
                null, null, null);
        long[] threads = new long[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            threads[i] = c.getLong(0);
        }
        c.close();
        return threads;
    }

    @Test
    public void composedTextIsSentOnTheChosenSim() throws Exception {
        Activity activity = compose("10086");
        assertFalse(activity.findViewById(R.id.button_left).isEnabled());
        send(activity, "see you at eight");

        assertEquals("", ((EditText) activity.findViewById(R.id.embedded_text_editor)).getText().toString());
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(11))
                .getLastSentMultipartTextMessageParams();
        assertNotNull(sent);
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("see you at eight", sent.getParts().get(0));
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, threadsOf("sent").length);
    }

    @Test
    public void everySendToTwoNumbersGoesToTheirOneThread() {
        Activity activity = compose("10086;10010");
        send(activity, "first");
        send(activity, "second");

        Cursor c = app.getContentResolver().query(SMS, new String[] { "thread_id", "address" }, null, null, null);
        assertEquals(4, c.getCount());
        assertTrue(c.moveToFirst());
        long thread = c.getLong(0);
        while (c.moveToNext()) {
            assertEquals(thread, c.getLong(0));
        }
        c.close();
        assertEquals(2, com.android.mms.data.Conversation.get(app, thread, true).getRecipients().size());
    }
}
