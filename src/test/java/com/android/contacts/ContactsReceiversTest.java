package com.android.contacts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The contacts process's declared receivers, reached by broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ContactsReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debugSwitchTurnsLoggingOnAndABareBroadcastOff() {
        broadcast(new Intent("DEBUG_SWITCH_ACTION").putExtra("debug_switch", true));
        assertTrue(LightLog.debugEnabled);
        broadcast(new Intent("DEBUG_SWITCH_ACTION"));
        assertFalse(LightLog.debugEnabled);
    }

    @Test
    public void bootOnATwoSimPhoneFlagsTheQuickDialSlotsForRecheck() throws Exception {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).buildSubscriptionInfo());
        // What the contacts process does at start: resolve the phone's SIM layer (once per process).
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "adapterType", -1);
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "dualCardResolved", false);
        DualSimSwitch.getAdapterType(app);

        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        for (int i = 0; i < 50 && !app.getSharedPreferences("quickDial", Context.MODE_PRIVATE).getBoolean("reboot", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(app.getSharedPreferences("quickDial", Context.MODE_PRIVATE).getBoolean("reboot", false));
    }
}
