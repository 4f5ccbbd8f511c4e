package com.android.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.sim.DualSimSwitch;
import com.baidu.lightos.ContactsProcessStartTest;
import com.baidu.lightos.LightOSApplication;

import phone.providers.SystemTelephonyProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the system starts it in its ":csp" process (LightOSApplication then takes the
 * contacts role), on a phone with two ready SIMs. Tests use it with @Config(application = ...).
 */
public class ContactsProcess extends LightOSApplication {
    @Override
    public void onCreate() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).buildSubscriptionInfo());
        // The SIM layer is resolved once per process; a new process resolves it again.
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "adapterType", -1);
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "dualCardResolved", false);
        DualSimSwitch.getAdapterType(this);
        // The phone's MMS store (where the framework's PduPersister keeps parts) and APN table.
        Robolectric.setupContentProvider(SystemTelephonyProvider.class, "mms;telephony");
        ContactsProcessStartTest.CspProcess.reportContactsProcess(this);
        super.onCreate();
    }
}
