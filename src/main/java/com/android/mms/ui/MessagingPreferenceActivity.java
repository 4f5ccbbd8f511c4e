/*
 * Builds the messaging settings screen from R.xml.preferences and saves the notification toggles
 * to the default SharedPreferences. It also fits the delivery-report entries to how many SIM cards
 * are present. The static is*Enabled getters read the same keys, so other code can query these
 * settings without this screen. Order matters: addPreferencesFromResource must run before
 * bindPreferences, because the lookups are by key. removeUnusedSmsPreferences must run after it,
 * because it uses the bound fields. resetPreferences repeats that sequence on a fresh screen after
 * clearing every stored value.
 */
package com.android.mms.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MenuItem;

import com.android.mms.MmsApp;
import com.android.mms.MmsFeatures;
import com.android.mms.unread.notify.UnreadMessageNotifyService;
import com.android.mms.util.SimUtils;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;

import yi.support.v1.YiLaf;

/**
 * With this activity, users can set preferences for MMS and SMS.
 */
public class MessagingPreferenceActivity extends PreferenceActivity
                                         implements Preference.OnPreferenceChangeListener{

    /**
     * Master notification switch; it is re-synced from storage on every resume.
     */
    private CheckBoxPreference notificationsPref;
    private CheckBoxPreference popupNoticePref;  
    private CheckBoxPreference unreadPowerOnPref;
    private CheckBoxPreference unreadNoticePref;
    private CheckBoxPreference conversationNotificationsPref;
    private CheckBoxPreference deliveryReportsPref;
    /**
     * Delivery-report entry for the second card; it is removed unless this is a dual-card build
     * with two SIMs.
     */
    private CheckBoxPreference deliveryReportsPref2;
    private Preference othersPref;
    private Preference restoreDefaultPref;
    // SIM mode from SimUtils.getSimCount(): 1 binds a single card, 2 binds both cards
    private int simMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before bindPreferences because it decides which delivery-report entries stay and
        // how they are keyed.
        simMode = SimUtils.getSimCount(this);
        addPreferencesFromResource(R.xml.preferences);
        bindPreferences();
        ActionBar actionBar = getActionBar();
        if (actionBar != null){
            // The second argument is the mask: DISPLAY_SHOW_HOME is in the mask but not in the
            // options, so the home icon is hidden while up-navigation and the title are shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setIcon(android.R.color.transparent);
        }
        removeUnusedSmsPreferences();

        YiLaf.enable(this);
        YiLaf.removePreferencePadding(this);
    }

    /**
     * Re-points every field at the preferences of the current screen, so it must run again
     * whenever the screen is rebuilt. A build that is not dual-card, or simMode 0, keeps only the
     * first entry under its XML key. simMode 1 rekeys that entry to the first SIM's id, and
     * simMode 2 rekeys both entries per slot.
     */
    private void bindPreferences() {
        deliveryReportsPref = (CheckBoxPreference) findPreference("pref_key_sms_delivery_reports");
        deliveryReportsPref2 = (CheckBoxPreference) findPreference("pref_key_sms_delivery_reports2");
        popupNoticePref = (CheckBoxPreference) findPreference("pref_key_enable_popup_notice");
        unreadPowerOnPref = (CheckBoxPreference) findPreference("pref_key_enable_unread_poweron_screen");
        unreadNoticePref = (CheckBoxPreference) findPreference("pref_key_enable_unread_notice");
        notificationsPref = (CheckBoxPreference) findPreference("pref_key_enable_notifications");
        conversationNotificationsPref = (CheckBoxPreference) findPreference("pref_key_enable_notifications_conversation");
        restoreDefaultPref = findPreference("pref_retore_default");
        othersPref = findPreference("pref_others");
        if (DualSimSwitch.isDualCard){
            if(simMode == 0){
                removeSms2Preference();
            } else if (1 == simMode){
                removeSms2Preference();
                bindSingleCardPreference();
            } else if (2 == simMode) {
                bindMultiCardPreferences();
                if(AppConstants.isSimLocked(this, 0) && (!AppConstants.isSimLocked(this, 1))){
                }
            }
        } else {
            removeSms2Preference();
        }
    }

    /**
     * Copies the stored flag into the system setting "system.mms" as 1 or 0. The default is true,
     * so after a reset (key absent) it writes 1.
     */
    public static void applySystemMmsReceivePriority(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enable = sp.getBoolean("pref_key_enable_system_mms_superlative", true);
        LightLog.log("MessagingPreferenceActivity", "setSystemSettingsMmsReceivePriority enabled = " + enable);
        Settings.System.putInt(context.getContentResolver(), "system.mms", enable ? 1 : 0);
    }

    /**
     * clear() drops every key in the default preferences file, including the per-SIM
     * delivery-report keys. setPreferenceScreen(null) discards the old hierarchy, so
     * addPreferencesFromResource builds a fresh screen instead of adding to the existing one.
     */
    final void resetPreferences(){
       SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
       sp.edit().clear().apply();
       SimUtils.resetPreferredSmsSlot(this);
       applySystemMmsReceivePriority(this);
       setPreferenceScreen(null);
       addPreferencesFromResource(R.xml.preferences);
       bindPreferences();
       removeUnusedSmsPreferences();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Only the R.string.yes button carries a listener; R.string.no just dismisses the dialog,
        // as does a cancel.
        if (preference == restoreDefaultPref) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.pref_restore_dialog_title)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setCancelable(true)
                    .setMessage(R.string.pref_restore_dialog_message)
                    .setNegativeButton(R.string.yes, new RestoreDefaultsClickListener(this))
                    .setPositiveButton(R.string.no, null)
                    .show();
        } else if (preference == othersPref) {
            // A negative request code means no result is expected back.
            startActivityIfNeeded(new Intent(MessagingPreferenceActivity.this,
                    SubMessagingPreferenceActivity.class), -1);
        } else if (preference == notificationsPref) {
            // Store the "enable notifications" value in the shared preferences.
            boolean enabled = notificationsPref.isChecked();
            // By the time this callback runs, the checkbox has already toggled, so isChecked()
            // gives the new value.
            saveNotificationsEnabled(enabled, this);

            // Turning notifications off also turns off the popup, power-on screen and unread notices.
            if (!enabled){
                popupNoticePref.setChecked(false);
                savePopupNotice(false, this);
                unreadPowerOnPref.setChecked(false);
                saveUnreadPowerOnScreen(false, this);
                unreadNoticePref.setChecked(false);
                saveUnreadNotice(false, this);
            }
        } else if (preference == deliveryReportsPref) {
            if (deliveryReportsPref.isChecked()) {
            }
        } else if (preference == popupNoticePref) {
             // Each save helper writes under the same key the getters below read.
             savePopupNotice((popupNoticePref.isChecked()), this);
        } else if (preference == unreadNoticePref) {
            saveUnreadNotice((unreadNoticePref.isChecked()), this);
        } else if (preference == conversationNotificationsPref) {
            saveConversationNotifications((conversationNotificationsPref.isChecked()), this);
        }
        // The super call still handles the click (for example, opening a nested PreferenceScreen),
        // and its result is returned.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picks up a value changed while this screen was in the background.
        syncNotificationsPref();
        // The new count only affects bindings the next time bindPreferences runs, which happens in
        // resetPreferences.
        simMode = SimUtils.getSimCount(this);
    }

    /**
     * Sync the notifications pref with the stored value for enabling messaging notifications.
     */
    private void syncNotificationsPref() {
        notificationsPref.setChecked(isNotificationsEnabled(this));
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so readers
     * in this process see the value immediately.
     */
    protected static void saveNotificationsEnabled(boolean enabled, Context context) {
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_key_enable_notifications", enabled);
        editor.apply();
    }

    private void savePopupNotice(boolean enabled, Context context) {      
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_key_enable_popup_notice", enabled);
        editor.apply();
    }

    private void saveUnreadPowerOnScreen(boolean enabled, Context context) {      
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_key_enable_unread_poweron_screen", enabled);
        editor.apply();
    }

    private void saveUnreadNotice(boolean enabled, Context context) { 
        // A notice that is already posted is cancelled before the flag is stored, so turning the
        // option off also clears what is on screen.
        if(!enabled){  
            UnreadMessageNotifyService.cancelUnreadNotice(context);
        }
    
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_key_enable_unread_notice", enabled);
        editor.apply();
    }

    /**
     * Each getter defaults to true, so a missing key (first run or after a reset) counts as
     * enabled.
     */
    public static boolean isNotificationsEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("pref_key_enable_notifications", true);
    }

    public static boolean isPopupNoticeEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("pref_key_enable_popup_notice", true);
    }

    public static boolean isUnreadPowerOnScreenEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("pref_key_enable_unread_poweron_screen", true);
    }

    public static boolean isUnreadNoticeEnabled(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("pref_key_enable_unread_notice", true);
    }


    private void saveConversationNotifications(boolean enabled, Context context) {      
        SharedPreferences.Editor editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("pref_key_enable_notifications_conversation", enabled);
        editor.apply();
    }
    public static boolean isConversationNotificationsEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_enable_notifications_conversation",
                true);
    }

    /**
     * When delivery reports are not supported, both report entries are taken out. If there is also
     * no SIM card, the whole SMS category is removed from the screen. It ends by re-syncing the
     * notifications checkbox.
     */
    private void removeUnusedSmsPreferences() {
        if(!MmsFeatures.isSmsDeliveryReportSupported()){
            PreferenceCategory pc = (PreferenceCategory) findPreference("pref_key_sms_settings");
            pc.removePreference(deliveryReportsPref);
            if(deliveryReportsPref2!=null){
                pc.removePreference(deliveryReportsPref2);
            }
            
            TelephonyManager tm = MmsApp.getInstance().getTelephonyManager();
            if (!tm.hasIccCard()) {
                getPreferenceScreen().removePreference(pc);
            }
        }
        
        PreferenceManager.getDefaultSharedPreferences(this);
        // sync button status
        syncNotificationsPref();
    }

    /**
     * Drops the second card's delivery-report entry from the SMS category.
     */
    private void removeSms2Preference() {
        PreferenceCategory pc = (PreferenceCategory) findPreference("pref_key_sms_settings");
        pc.removePreference(deliveryReportsPref2);
    }

    /**
     * Only a positive id rekeys the entry; otherwise it keeps the plain key from the XML.
     */
    private void bindSingleCardPreference() {
        Long simId = SimUtils.getFirstSimId(this);
        LightLog.log("MessagingPreferenceActivity", "changeSingleCardKeyToSimRelated Got simId = " + simId);
        if (simId > 0) {
             bindDeliveryReportsForSim(simId);
        }
    }

    /**
     * Slots 0 and 1 map to the first and second entries. An empty slot leaves its entry under the
     * XML key and title.
     */
    private void bindMultiCardPreferences() {
        SimInfo sim1 = SimInfo.fromSlot(this, 0);
        SimInfo sim2 = SimInfo.fromSlot(this, 1);
        if (sim1 != null) {
            LightLog.log("MessagingPreferenceActivity", "setMultiCardPreference Got simId1 = " + sim1.rowId);
            bindDeliveryReportsForSim(sim1.rowId);
        }
        if (sim2 != null) {
            LightLog.log("MessagingPreferenceActivity", "setMultiCardPreference Got simId2 = " + sim2.rowId);
            bindDeliveryReports2ForSim(sim2.rowId);
        }
    }

    /**
     * Makes the entry per-card: simId 3 gives key "3_pref_key_sms_delivery_reports". The title
     * shows the card's display name when its SimInfo is found.
     */
    private void bindDeliveryReportsForSim(Long simId) {
        SimInfo sim1 = SimInfo.fromRowId(this, simId);
        if (sim1 != null) {
            deliveryReportsPref.setTitle(this.getString(R.string.pref_title_sms_delivery_reports_sim_related, sim1.displayName));
        }
        // Changing the key does not reload the stored value, so the checked state is read below
        // from the new key, defaulting to true.
        deliveryReportsPref.setKey(Long.toString(simId) + "_pref_key_sms_delivery_reports");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReportsPref != null) {
            deliveryReportsPref.setChecked(sp.getBoolean(deliveryReportsPref.getKey(), true));
        }
    }

    /**
     * Same scheme as bindDeliveryReportsForSim. The key suffix is shared, so the two cards' values
     * differ only by their simId prefix.
     */
    private void bindDeliveryReports2ForSim(long simId) {
        SimInfo sim2 = SimInfo.fromRowId(this, simId);
        if (sim2 != null) {
            deliveryReportsPref2.setTitle(this.getString(R.string.pref_title_sms_delivery_reports_sim_related, sim2.displayName));
        }
        deliveryReportsPref2.setKey(Long.toString(simId) + "_pref_key_sms_delivery_reports");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReportsPref2 != null) {
            deliveryReportsPref2.setChecked(sp.getBoolean(deliveryReportsPref2.getKey(), true));
        }
    }

    /**
     * Respond to a press of the "up" button in the Action Bar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button simply closes this screen and returns to whatever is beneath it.
                finish();
            break;
        default:
            handled = false;
            break;
        }
		return handled;
    }

    /**
     * Returning false rejects any value change delivered through this listener.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return false;
    }
    
}
