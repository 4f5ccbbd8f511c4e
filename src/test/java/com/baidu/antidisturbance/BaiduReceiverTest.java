/*
 * Sends BOOT_COMPLETED to the app's own package and idles the main looper so the receiver runs. It
 * then takes the next alarm held by the shadow AlarmManager and checks both when it fires and what
 * it sends.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.android.contacts.ContactsProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** After boot the blocker arms its 48-hour phone-label update check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class BaiduReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bootArmsThePhoneLabelCheck() {
        // The time is taken before the broadcast, so the lower bound holds however long the
        // receiver takes.
        long before = System.currentTimeMillis();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // 48 hours is 48 × 3,600,000 ms = 172,800,000 ms, so the trigger must be at least that far
        // after the time taken above.
        assertTrue(alarm.getTriggerAtMs() >= before + 172800000L);
        // The alarm's PendingIntent must carry the phone-label update action, which is what marks
        // this alarm as the check.
        Intent check = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.tordarex.contacts.Receiver.BroadcastReceiver.ACTION_UPDATE_PHONELABEL_ALARM", check.getAction());
    }
}
