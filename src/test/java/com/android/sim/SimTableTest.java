/*
 * Starts the contacts-process application so that its startup fills the SIM table, then checks
 * that both slots hold the expected ICC ids. It then changes the shadowed phone state and
 * broadcasts SIM_STATE_CHANGED to see the table follow. Active infos shrink to the remaining card,
 * while getAllSimInfos still returns both records, so taking a card out keeps its row.
 */
package com.android.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** The app's SIM table holds the phone's cards from the start of the contacts process on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class SimTableTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void simTableFollowsThePhonesCards() {
        assertEquals(ContactsProcess.ICC_ID_1, SimInfo.fromSlot(app, 0).iccId);
        assertEquals(ContactsProcess.ICC_ID_2, SimInfo.fromSlot(app, 1).iccId);

        // The second card is taken out; the first one's operator is known now.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Once this operator is set, slot 0's display name is expected to become the
        // R.string.china_mobile text.
        shadowOf(telephony).setSimOperator("46000");
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setIccId(ContactsProcess.ICC_ID_1)
                        .buildSubscriptionInfo());
        // The receiver runs on the main looper, so the looper must be idled before the table is
        // read, or the old state would still show.
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        ShadowLooper.idleMainLooper();

        assertEquals(1, SimInfo.getActiveSimInfos(app).size());
        assertEquals(app.getString(R.string.china_mobile), SimInfo.fromSlot(app, 0).displayName);
        assertEquals(2, SimInfo.getAllSimInfos(app).size());
    }
}
