/*
 * Exercises DualSimSwitch and the factories built on it on a Robolectric phone set up as one-SIM
 * or two-SIM through the telephony and subscription shadows. These classes cache the resolved
 * phone in static fields, so setup puts those fields back before every test. A test must set up
 * its shadows before the first call to getAdapterType or a factory, because that first call
 * decides the phone for the rest of the test. Calls are checked by the slot extras on a call
 * intent. Texts are checked by which per-subscription SmsManager recorded the message.
 */
package com.android.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.contacts.SimInfoMgr;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The SIM layer as contacts and mms reach it: DualSimSwitch's factories on a one- and a two-SIM phone. */
@RunWith(RobolectricTestRunner.class)
public class DualSimSwitchTest {
    private Application app;
    private TelephonyManager telephony;

    @Before
    public void forgetLastPhone() {
        // The layer resolves the phone once per process; each test is a new phone.
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "adapterType", -1);
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "dualCardResolved", false);
        // Each factory holds its singleton in a static field named instance. Clearing it makes
        // getInstance build a new one for the new phone instead of reusing the last test's.
        for (Class<?> factory : Arrays.asList(TelephonyManagerBase.class, BaseSmsManager.class, PhoneProvider.class, CarrierProvider.class)) {
            ReflectionHelpers.setStaticField(factory, "instance", null);
        }
        // Read after the statics are cleared, so the shadows configured below are the ones the
        // layer sees on its first probe.
        app = RuntimeEnvironment.getApplication();
        telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Builds a tel: call intent for a fixed number and lets putCallSlotExtra add whatever slot
     * extras the phone needs for the given slot.
     */
    private Intent call(int slot) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", "10086", null));
        return AppConstants.putCallSlotExtra(app, intent, slot);
    }

    /**
     * Sends a single-part text with null sent and delivery intents, with the slot as the last
     * argument, so only the routing to a SmsManager is under test.
     */
    private void sendSms(int slot) {
        BaseSmsManager.getInstance(app).sendMultipartTextMessage("10086", null,
                new ArrayList<String>(Arrays.asList("hello")), null, null, slot);
    }

    @Test
    public void oneSimPhoneCallsAndTextsOnItsOnlySim() {
        // Only the default SIM state is set, with no modem count or subscriptions. The layer reads
        // that as adapter type 1, not dual, with one inserted SIM ready in slot 0.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);

        assertEquals(1, DualSimSwitch.getAdapterType(app));
        assertFalse(DualSimSwitch.isDualCard);
        assertEquals(1, SimInfoMgr.getInstance().getInsertedSimCount());
        assertTrue(SimInfoMgr.getInstance().isSimReady(0));

        // On one SIM the call intent gets no EXTRA_SLOT, and the text goes out through the default
        // SmsManager.
        assertFalse(call(0).hasExtra(AppConstants.EXTRA_SLOT));
        sendSms(0);
        assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
    }

    /**
     * Two modems, both slots ready, and two active subscriptions: id 11 in slot 0 and id 22 in
     * slot 1. The tests below map slots to subscriptions by these ids.
     */
    private void twoSimPhone() {
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).buildSubscriptionInfo());
    }

    @Test
    public void twoSimPhoneCallsAndTextsOnTheChosenSlot() {
        twoSimPhone();
        assertEquals(18, DualSimSwitch.getAdapterType(app));
        assertTrue(DualSimSwitch.isDualCard);
        assertEquals(2, SimInfoMgr.getInstance().getInsertedSimCount());
        assertTrue(SimInfoMgr.getInstance().isDualSimReady());
        // Only subscription 22's TelephonyManager carries the operator name, so getSimName(1) must
        // go through slot 1's subscription id to return it.
        TelephonyManager second = Shadow.newInstanceOf(TelephonyManager.class);
        shadowOf(second).setSimOperatorName("Unicom");
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(22, second);
        assertEquals("Unicom", SimInfoMgr.getInstance().getSimName(1));

        Intent intent = call(1);
        assertEquals(1, intent.getIntExtra(AppConstants.EXTRA_SLOT, -1));
        // Slot 1 maps to subscription 22 through the subscription infos set up in twoSimPhone.
        assertEquals(22, intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, -1));

        sendSms(1);
        // The message must reach subscription 22's SmsManager, and subscription 11's must have
        // recorded nothing.
        assertEquals("10086", shadowOf(SmsManager.getSmsManagerForSubscriptionId(22)).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(11)).getLastSentMultipartTextMessageParams());
    }

    @Test
    public void receivedMessageSlotComesFromTheExtraElseFromTheAction() {
        twoSimPhone();
        BaseSmsManager sms = BaseSmsManager.getInstance(app);
        // An explicit EXTRA_SLOT_ID wins over the action. Without it, SMS_RECEIVED picks the slot
        // by format, 0 for "3gpp2" and 1 for "3gpp". WAP_PUSH_RECEIVED gives 0, and SMS_DELIVER
        // with no extra gives -1.
        assertEquals(1, sms.getSlotIdFromIntent(new Intent("android.provider.Telephony.SMS_DELIVER").putExtra(AppConstants.EXTRA_SLOT_ID, 1)));
        assertEquals(0, sms.getSlotIdFromIntent(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp2")));
        assertEquals(1, sms.getSlotIdFromIntent(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")));
        assertEquals(0, sms.getSlotIdFromIntent(new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED")));
        assertEquals(-1, sms.getSlotIdFromIntent(new Intent("android.provider.Telephony.SMS_DELIVER")));
    }

    @Test
    public void beforeAnyContextThePhoneIsUnknownNotResolvedAgainAndAgain() {
        // With no stored context and a null argument, getAdapterType returns -1 and the factory
        // returns null. isDualCard() then reports false rather than trying to resolve the phone
        // again.
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "appContext", null);
        assertEquals(-1, DualSimSwitch.getAdapterType(null));
        assertNull(TelephonyManagerBase.getInstance(null));
        assertFalse(DualSimSwitch.isDualCard());
    }
}
