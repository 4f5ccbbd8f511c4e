package com.android.contacts.dialpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.contacts.activities.DialtactsActivity;
import com.android.sim.DualSimSwitch;
import com.baidu.lightos.LightOSApplication;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The dialer, opened by DIAL in the contacts process of a phone with two SIMs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DialerScreenTest.ContactsProcess.class)
public class DialerScreenTest {
    /** The app as the system starts it in its ":csp" process, on a phone with two ready SIMs. */
    public static class ContactsProcess extends LightOSApplication {
        @Override
        public void onCreate() {
            TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(telephony).setActiveModemCount(2);
            shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
            shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
            shadowOf(getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                    SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                    SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).buildSubscriptionInfo());
            ReflectionHelpers.setStaticField(DualSimSwitch.class, "adapterType", -1);
            ReflectionHelpers.setStaticField(DualSimSwitch.class, "dualCardResolved", false);
            DualSimSwitch.getAdapterType(this);
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                    getPackageName() + ":csp", Process.myPid(), null);
            shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .setProcesses(Collections.singletonList(process));
            super.onCreate();
        }
    }

    @Test
    public void dialsTheTypedNumberOnTheChosenSim() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(DialtactsActivity.class, new Intent(Intent.ACTION_DIAL))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.one).performClick();
        // The second SIM's button.
        activity.findViewById(R.id.dialButtonBlue).performClick();

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "551", null), call.getData());
        assertEquals(1, call.getIntExtra("slot", -1));
    }
}
