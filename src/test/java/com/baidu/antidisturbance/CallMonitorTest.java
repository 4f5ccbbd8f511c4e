/*
 * Drives the call blocker under Robolectric through broadcasts and the services the app starts
 * itself. The first test lists a number, creates the state monitor from the intent the app
 * started, rings from that number, then checks one hang-up and the tip window. It then runs the
 * receiver service and waits for the blocked-calls table and the second tab to hold one row. The
 * second test seeds a missed call, dials it back, moves the call state from off-hook to idle and
 * checks that the number was marked for a report. EndedCalls.ended is static state shared with the
 * shadow and is reset by hand before each ring.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.baidu.antidisturbance.foreground.AntiPhoneFragment;
import com.baidu.antidisturbance.foreground.HarassInterceptActivity;
import com.baidu.antidisturbance.receiver.DisturbReceiverService;
import com.baidu.antidisturbance.service.SpamStateMonitorService;
import com.tordarex.contacts.R;

import garvorio.AntiSpamPrefs;
import garvorio.AntiSpamReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * The call monitor the blocker starts with the app: a ring from a black-listed number is ended,
 * recorded by the blocker's service and listed on the blocked-calls tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class, shadows = CallMonitorTest.EndedCalls.class)
public class CallMonitorTest {

    /** The telecom service, counting the calls it is asked to end. */
    @Implements(TelecomManager.class)
    public static class EndedCalls extends ShadowTelecomManager {
        /**
         * Static, so the test can read and reset it without reaching the shadow instance; nothing
         * resets it between tests, which is why the test zeroes it before the ring.
         */
        static int ended;

        /**
         * Replaces the framework's endCall for every TelecomManager in the test and always reports
         * success, so the blocker sees the call as ended; each call adds one to ended.
         */
        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the application's queue of started-service intents until one names type's class, and
     * consumes every intent it passes over. A second lookup for the same type therefore fails
     * unless the service was started again. When the queue runs out it throws an AssertionError
     * naming the class.
     */
    private Intent startedService(Class<?> type) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(type.getName() + " was not started");
    }

    /**
     * Runs a full query on one table of the blocker's provider, with no projection or selection,
     * and returns the row count; the finally closes the cursor even if getCount throws.
     */
    static int count(String table) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.baidu.lightos.antidisturbance/" + table), null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void blackListedCallerIsHungUpAndListed() throws Exception {
        // The number is listed before the monitor exists, so the ring below comes from a
        // black-listed caller.
        BlockerScreensTest.list("13800138000", 1, 1, 1);
        // The monitor is built from the intent the app itself started, so it gets the same extras
        // as in a real launch; only create runs here.
        Robolectric.buildService(SpamStateMonitorService.class, startedService(SpamStateMonitorService.class)).create();
        // Zeroed after the service is created, so only hang-ups caused by the ring count toward
        // the single one asserted.
        EndedCalls.ended = 0;

        // A ringing state change carrying the caller's number, which is the broadcast the monitor
        // reacts to.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800138000"));
        // Runs the tasks the receiver posted to the main looper, so the hang-up and the tip window
        // exist before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(1, EndedCalls.ended);
        // The first view added to the window manager is taken as the tip shown over the call.
        View tip = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE)))
                .getViews().get(0);
        assertEquals("13800138000", ((TextView) tip.findViewById(R.id.tv_number_or_name)).getText().toString());
        // the place of its segment
        assertEquals("北京", ((TextView) tip.findViewById(R.id.tv_location)).getText().toString());

        // Starting the receiver service is what writes the blocked call. The write is polled for
        // rather than asserted at once, so it may land after startCommand returns.
        Robolectric.buildService(DisturbReceiverService.class, startedService(DisturbReceiverService.class))
                .create().startCommand(0, 1);
        BlockerScreensTest.until(() -> count("disturbancecall") == 1);
        // setup takes the activity through create, start and resume; selecting navigation item 1
        // opens the second tab.
        HarassInterceptActivity main = Robolectric.buildActivity(HarassInterceptActivity.class).setup().get();
        main.getActionBar().setSelectedNavigationItem(1);
        ShadowLooper.idleMainLooper();
        ListView calls = null;
        // If no AntiPhoneFragment is attached, calls stays null and the wait below fails with a
        // NullPointerException.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof AntiPhoneFragment) {
                calls = (ListView) f.getView().findViewById(R.id.list);
            }
        }
        // Copied to a final local because the lambda passed to until can only capture effectively
        // final variables.
        final ListView list = calls;
        BlockerScreensTest.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("13800138000|", BlockerScreensTest.rows(list, R.id.phone_number));
    }

    /** Calling back a stranger whose call was missed asks for a report on the dialled number once the call ends. */
    @Test
    public void callingBackAMissedStrangerAsksForItsReport() throws Exception {
        // No network: the report it queues is put off for later, and its thread ends at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A missed call from the same number in the call log is what makes the later outgoing call
        // a call-back to a stranger.
        ContentValues missed = new ContentValues();
        missed.put("number", "13912345678");
        missed.put("date", System.currentTimeMillis());
        missed.put("type", CallLog.Calls.MISSED_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, missed);
        // The outgoing-call broadcast tells the app which number is being dialled before the state
        // changes.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13912345678"));
        ShadowLooper.idleMainLooper();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Off-hook and then idle makes the dialled call start and end; the report prompt waits for
        // the end.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
        // The prefs record the number as already prompted, which shows the report step ran for it.
        assertTrue(AntiSpamPrefs.getInstance(app).isAlreadyShowReportDialogNumber("13912345678"));
        // the thread of the queued report ends before the process does
        BlockerScreensTest.until(() -> !ReflectionHelpers.<Boolean>getStaticField(AntiSpamReporter.class, "reporting"));
    }
}
