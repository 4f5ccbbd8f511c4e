/*
 * Drives the messaging settings through the same item clicks a user would make. It checks that
 * per-SIM delivery-report switches are stored under keys prefixed by each SIM's row id, and that
 * restoring defaults turns them back on. It follows the "others" screen to the SIM message list,
 * which is filled from an in-memory telephony provider. It also checks that the notifications
 * prompt disables notifications only on confirmation. Each test reopens activities to prove that
 * values come from storage and not from in-memory state.
 */
package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.sim.BaseSmsManager;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import phone.providers.SystemTelephonyProvider;

/** The messaging settings, opened as the launcher's settings hub opens them, on a phone with two SIMs. */
/** The settings run in the contacts process: the app starts in that role, on a two-SIM phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class MessagingSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the cached telephony and SMS manager singletons so no state leaks in from an earlier
     * test. It then registers two SIMs in slots 0 and 1, which every test here depends on.
     */
    @Before
    public void dualSimPhone() {
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseSmsManager.class, "instance", null);
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        SimInfo.saveIccId(app, "89860000000000000002", 1, "SIM2");
    }

    /**
     * Finds the preference's position in the root adapter by identity and performs an item click
     * there. This sends the click through the list's normal dispatch, as a tap would. A preference
     * that is absent from the adapter, for example hidden or removed, fails the test with its key
     * in the message.
     */
    private static void click(PreferenceActivity activity, Preference pref) {
        ListView list = activity.getListView();
        ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == pref) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError(pref.getKey() + " is not shown");
    }

    /**
     * Addresses the activity by its class name as a string. Each call builds a fresh activity, so
     * every checkbox state it shows is read back from storage.
     */
    private MessagingPreferenceActivity openSettings() {
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(),
                "com.android.mms.ui.MessagingPreferenceActivity"));
        return Robolectric.buildActivity(MessagingPreferenceActivity.class, intent).setup().get();
    }

    @Test
    public void deliveryReportsAreKeptPerSim() {
        // Row ids form the per-SIM key prefix. For example, a row id of 2 would give the key
        // "2_pref_key_sms_delivery_reports".
        long sim1 = SimInfo.fromSlot(app, 0).rowId;
        long sim2 = SimInfo.fromSlot(app, 1).rowId;
        MessagingPreferenceActivity settings = openSettings();
        CheckBoxPreference second = (CheckBoxPreference) settings.findPreference(sim2 + "_pref_key_sms_delivery_reports");
        // The second SIM's switch starts on; one click turns it off.
        assertTrue(second.isChecked());
        click(settings, second);

        // A reopened screen must show the first SIM still on and only the second SIM off.
        settings = openSettings();
        assertTrue(((CheckBoxPreference) settings.findPreference(sim1 + "_pref_key_sms_delivery_reports")).isChecked());
        assertFalse(((CheckBoxPreference) settings.findPreference(sim2 + "_pref_key_sms_delivery_reports")).isChecked());
        // The fallback of true means this passes only if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(sim2 + "_pref_key_sms_delivery_reports", true));

        // Restoring the defaults (the dialog's "yes") turns the second SIM's reports on again.
        click(settings, settings.findPreference("pref_retore_default"));
        // Negative is the button that confirms the reset here. The idle that follows runs any work
        // it posted before the checkbox is inspected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBoxPreference) settings.findPreference(sim2 + "_pref_key_sms_delivery_reports")).isChecked());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(sim2 + "_pref_key_sms_delivery_reports", true));
    }

    @Test
    public void simMessagesScreenListsTheCardsMessages() {
        Robolectric.setupContentProvider(SystemTelephonyProvider.class, "sms;mms;mms-sms");
        for (String body : new String[] { "meet at six", "bring the map" }) {
            ContentValues sms = new ContentValues();
            sms.put("address", "5550123");
            sms.put("body", body);
            sms.put("date", 1000L);
            sms.put("status", 1);
            app.getContentResolver().insert(Uri.parse("content://sms/icc"), sms);
        }

        MessagingPreferenceActivity settings = openSettings();
        // Robolectric records started activities instead of launching them. Each hop (settings,
        // then "others", then the SIM list) is therefore rebuilt from the recorded intent.
        click(settings, settings.findPreference("pref_others"));
        Intent more = shadowOf(settings).getNextStartedActivity();
        SubMessagingPreferenceActivity sub = Robolectric.buildActivity(SubMessagingPreferenceActivity.class, more).setup().get();
        click(sub, sub.findPreference("pref_key_manage_sim_messages"));
        Intent manage = shadowOf(sub).getNextStartedActivity();
        assertEquals(ManageSimMessages.class.getName(), manage.getComponent().getClassName());

        ManageSimMessages screen = Robolectric.buildActivity(ManageSimMessages.class, manage).setup().get();
        // The list loads asynchronously. This polls up to 50 times, idling the main looper and
        // sleeping 20 ms each time (about one second at most) until listAdapter is set. It stops
        // after the last try whether or not loading finished.
        for (int i = 0; i < 50 && screen.listAdapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ListView list = screen.simList;
        // Both inserted messages appear, and position 1 shows the second body.
        assertEquals(2, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text_view);
        assertEquals("bring the map", row.getText().toString());
    }

    @Test
    public void notificationsAreTurnedOffOnlyWhenConfirmed() {
        // Resolving the action through the package manager proves it is registered to
        // MiniPreferenceActivity, not just that the class can be built.
        Intent ask = new Intent("com.tordarex.mms.intent.action.MESSAGING_APP_NOTIFICATIONS").setPackage(app.getPackageName());
        assertEquals(MiniPreferenceActivity.class.getName(),
                app.getPackageManager().resolveActivity(ask, 0).activityInfo.name);
        ActivityController<MiniPreferenceActivity> no = Robolectric.buildActivity(MiniPreferenceActivity.class, ask).setup();
        // The positive button declines: the result is RESULT_CANCELED, the prompt finishes, and
        // notifications stay enabled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no.get()).getResultCode());
        assertTrue(no.get().isFinishing());
        assertTrue(MessagingPreferenceActivity.isNotificationsEnabled(app));

        ActivityController<MiniPreferenceActivity> yes = Robolectric.buildActivity(MiniPreferenceActivity.class, ask).setup();
        // The negative button confirms: the result is RESULT_OK and the stored flag turns off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(yes.get()).getResultCode());
        assertTrue(yes.get().isFinishing());
        assertFalse(MessagingPreferenceActivity.isNotificationsEnabled(app));
        // A fresh settings screen must reflect the stored flag in its checkbox.
        assertFalse(((CheckBoxPreference) openSettings().findPreference("pref_key_enable_notifications")).isChecked());
    }
}
