/*
 * Builds the messaging settings screen from an XML resource and reshapes it to the SIM layout that
 * SimHelper reports in simMode. On dual-card builds (FeatureOptions.MTK_GEMINI_SUPPORT), each
 * card's MMS checkboxes, save-location list and expiry list are given keys prefixed with that
 * card's SIM id. This keeps each card's values apart in the default SharedPreferences. onCreate
 * reads simMode, initPreferences inflates and binds the widgets, and refreshPreferenceVisibility
 * drops entries that do not apply and fills in summaries. onResume and resetPreferences register
 * this activity as the change listener that keeps list summaries in step with new values. The
 * reset menu item wipes all stored preferences and rebuilds the screen in that same order. Tapping
 * a manage-SIM entry either asks SimHelper to unlock the slot or opens ManageSimMessages for it.
 */
package com.tordarex.mms.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.android.gemini.FeatureOptions;
import com.android.gemini.PhoneTypeManager;
import com.android.gemini.SimInfo;
import com.baidu.lightos.log.LightLog;
import com.baidu.mms.ui.TextInputCallback;
import com.tordarex.contacts.R;
import com.android.mms.MmsConfig;
import com.android.mms.ui.ClearSearchListener;
import com.android.mms.ui.ManageSimMessages;
import com.android.mms.ui.TextInputObserver;
import com.android.mms.util.SimHelper;

import java.lang.reflect.Method;

import yi.support.v1.YiLaf;

/**
 * With this activity, users can set preferences for MMS and SMS and can access
 * and manage SIM card messages.
 */
public class SubMessagingPreferenceActivity extends PreferenceActivity
        implements Preference.OnPreferenceChangeListener{

    private static final String TAG = "SubMessagingPreferenceActivity";
    // Preferences
    private Preference manageSimMessagesPref;
    /**
     * Not in the XML: it is built in code only on the simMode 2 path when the second slot is
     * present, so the removal and click code must allow for it being null.
     */
    private Preference manageSimMessagesSim2Pref;
    /**
     * The first-card MMS checkboxes come from the XML; when a SIM is bound their keys are
     * rewritten to the SIM-id-prefixed form, so they read and write per-card values.
     */
    private CheckBoxPreference deliveryReportsPref;
    /**
     * The second-card checkboxes also come from the XML and are removed from the MMS category on
     * every path except dual-card simMode 2.
     */
    private CheckBoxPreference deliveryReportsSim2Pref;
    private CheckBoxPreference readReportsPref;
    private CheckBoxPreference readReportsSim2Pref;
    private CheckBoxPreference autoRetrievalPref;
    private CheckBoxPreference autoRetrievalSim2Pref;
    private CheckBoxPreference roamingRetrievalPref;
    private CheckBoxPreference roamingRetrievalSim2Pref;
    /**
     * Its summary is worked out from the parallel textSizeEntries/textSizeValues arrays rather
     * than left to the framework.
     */
    private ListPreference textSizePref;
    /**
     * Labels and stored values loaded from two resource arrays that must have the same order: the
     * label at index i names the value at index i.
     */
    private CharSequence[] textSizeEntries;
    private CharSequence[] textSizeValues;
    /**
     * Both save-location lists are created in code, and only when
     * FeatureOptions.SMS_SAVE_LOCATION_SUPPORT is on, so other code null-checks them.
     */
    private ListPreference saveLocationPref;
    private ListPreference saveLocationSim2Pref;
    /**
     * expiryPref is made by addExpiryPreference and expirySim2Pref by addExpiryPreferenceForSim;
     * both are added to the MMS category.
     */
    private ListPreference expiryPref;
    private ListPreference expirySim2Pref;

    // 0: single card, 1: one card of a dual-card phone, 2: both cards
    private int simMode;

    TextInputCallback helper = new TextInputObserver(this);


    /**
     * Loads both resource arrays and returns the label whose index matches value in the values
     * array. For example, if value equals values[2], labels[2] is returned. It returns an empty
     * string when the arrays differ in length, when nothing matches, or when value is null,
     * because equals(null) is false.
     */
    private CharSequence resolveEntryLabel(String value, int entriesId, int valuesId) {
        CharSequence[] entryLabels = getResources().getTextArray(entriesId);
        CharSequence[] entryValues = getResources().getTextArray(valuesId);

        if (entryLabels.length != entryValues.length) {
            return "";
        }

        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].equals(value)) {
                return entryLabels[i];
            }
        }

        return "";
    }

    /**
     * Same lookup as resolveEntryLabel, but it takes the arrays a ListPreference already holds.
     * Those can be null if entries were never set, hence the extra guard.
     */
    private CharSequence resolveLabel(String value, CharSequence[] entryLabels,
            CharSequence[] entryValues) {
        if (entryLabels == null || entryValues == null) {
            return "";
        }

        if (entryLabels.length != entryValues.length) {
            return "";
        }

        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].equals(value)) {
                return entryLabels[i];
            }
        }

        return "";
    }

    /**
     * Inflates the screen and then makes the manage-SIM entries, per-card bindings, text-size
     * arrays and priority lists in order. findPreference only works after
     * addPreferencesFromResource. Every branch reads simMode, so simMode must already be set.
     */
    private void initPreferences() {
        addPreferencesFromResource(R.xml.sub_preferences);

        manageSimMessagesPref = findPreference("pref_key_manage_sim_messages");
        deliveryReportsPref = (CheckBoxPreference) findPreference("pref_key_mms_delivery_reports");
        readReportsPref = (CheckBoxPreference) findPreference("pref_key_mms_read_reports");
        autoRetrievalPref = (CheckBoxPreference) findPreference("pref_key_mms_auto_retrieval");
        roamingRetrievalPref = (CheckBoxPreference) findPreference("pref_key_mms_retrieval_during_roaming");
        deliveryReportsSim2Pref =  (CheckBoxPreference) findPreference("pref_key_mms_delivery_reports2");
        readReportsSim2Pref =  (CheckBoxPreference) findPreference("pref_key_mms_read_reports2");
        autoRetrievalSim2Pref =  (CheckBoxPreference) findPreference("pref_key_mms_auto_retrieval2");
        roamingRetrievalSim2Pref =
                (CheckBoxPreference) findPreference("pref_key_mms_retrieval_during_roaming2");
        textSizePref = (ListPreference) findPreference("pref_mms_textsize");

        // Dual-card builds adjust the manage-SIM entries by simMode; simMode 0 leaves them here
        // and refreshPreferenceVisibility removes them.
        if(FeatureOptions.MTK_GEMINI_SUPPORT){
            if(1 == simMode){
                //the default sim settings
                PreferenceCategory smsCategory =
                        (PreferenceCategory)findPreference("pref_key_sms_settings");
                // For one card, the entry is tied to the default slot; a locked slot loses the
                // entry, and an unlocked one gets the card's display name and, on CDMA, the UIM
                // summary.
                int slotId = SimHelper.getDefaultSlot(this);
                boolean isSimLocked = SimHelper.isSlotLocked(this, slotId);
                if(isSimLocked){
                    smsCategory.removePreference(manageSimMessagesPref);
                }else{
                    SimInfo siminfo = SimInfo.getBySlot(this, slotId);
                    if(null != siminfo){
                        manageSimMessagesPref.setTitle(getString(R.string.manage_sim_messages, siminfo.displayName));
                    }
                    if(PhoneTypeManager.getInstance(this).getPhoneType(slotId) == TelephonyManager.PHONE_TYPE_CDMA){
                        manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    }
                }

            }else if(2 == simMode){
                // With both cards, the first entry is titled from slot 0, and whether it is kept
                // depends on SimHelper.isSlot2Absent.
                PreferenceCategory smsCategory =
                        (PreferenceCategory)findPreference("pref_key_sms_settings");
                if(SimHelper.isSlot2Absent(this)){
                    smsCategory.removePreference(manageSimMessagesPref);
                }else{
                    SimInfo siminfo = SimInfo.getBySlot(this, 0);
                    if(null != siminfo){
                        manageSimMessagesPref.setTitle(getString(R.string.manage_sim_messages, siminfo.displayName));
                    }

                    if(PhoneTypeManager.getInstance(this).getPhoneType(0) == TelephonyManager.PHONE_TYPE_CDMA){
                        manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    }
                }

                // The second entry is created for slot 1 and added to the SMS category on both
                // phone types; only its summary string differs.
                if(!SimHelper.isSlot2Absent2(this)){
                    manageSimMessagesSim2Pref =  new Preference(this);
                    SimInfo siminfo = SimInfo.getBySlot(this, 1);
                    if(null != siminfo){
                        manageSimMessagesSim2Pref.setTitle(getString(R.string.manage_sim_messages, siminfo.displayName));
                    }

                    if(PhoneTypeManager.getInstance(this).getPhoneType(1) == TelephonyManager.PHONE_TYPE_CDMA){
                        manageSimMessagesSim2Pref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                        smsCategory.addPreference(manageSimMessagesSim2Pref);
                    }else{
                        manageSimMessagesSim2Pref.setSummary(R.string.pref_summary_manage_sim_messages);
                        smsCategory.addPreference(manageSimMessagesSim2Pref);
                    }
                }
            }
        }else{
            // Without dual-card support, the phone type comes from getCurrentPhoneType, looked up
            // by reflection on the TelephonyManager instance.
            try {
                TelephonyManager  tm =
                        (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                Method getPhoneType = tm.getClass().getMethod("getCurrentPhoneType");
                // If the method is missing, the call fails, or it returns null on unboxing, the
                // catch below prints the trace and the summary stays as the XML set it.
                int phoneType = (Integer)getPhoneType.invoke(tm);
                if(phoneType == TelephonyManager.PHONE_TYPE_CDMA){
                    manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    PreferenceCategory smsCategory =
                            (PreferenceCategory)findPreference("pref_key_sms_settings");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Binds stored values. simMode 0 and non-dual builds use unprefixed keys (simid -1).
        // simMode 1 binds the default SIM and drops the second checkbox set. simMode 2 binds slot
        // 0 to the first set and slot 1 to the second.
        if(FeatureOptions.MTK_GEMINI_SUPPORT) {
            LightLog.d(TAG,"MTK_GEMINI_SUPPORT is true");
            if(0 == simMode){
               // A simid of -1 makes both helpers use the plain keys "pref_key_sms_save_location"
               // and "pref_key_mms_expiry".
               removeSecondSimReportPrefs();
               setupSaveLocationPreference(-1);
               addExpiryPreference(-1);
            }
            else if(1 == simMode){
               //bind settings for current sim
               bindSingleCardSim();
               removeSecondSimReportPrefs();
            }
            else if(2 == simMode){
               //bind settings for both sim card
               bindMultiCardSims();
            }
        }else{
           removeSecondSimReportPrefs();
           setupSaveLocationPreference(-1);
           addExpiryPreference(-1);
        }

        // Loaded after binding but before refreshPreferenceVisibility and onPreferenceChange, both
        // of which call updateTextSizeSummary and would fail on null arrays.
        textSizeEntries = getResources().getTextArray(R.array.prefEntries_mms_textsize);
        textSizeValues = getResources().getTextArray(R.array.prefValues_mms_textsize);

        // Runs last, so the priority lists come after the save-location entries in the SMS
        // category.
        addSimPriorityPreferences();
    }


    /**
     * Adds the save-location list for one SIM or, with -1, for the device. A known SIM id 3 gives
     * key "3_pref_key_sms_save_location" and a title with the card's name. If SimInfo lookup
     * fails, simName stays empty and the plain key is used, even though simid is not -1.
     */
    private void setupSaveLocationPreference(long simid){
        if (FeatureOptions.SMS_SAVE_LOCATION_SUPPORT) {
            int phoneType = 0;
            String simName ="";
            // Get sim name and phone type
            if(simid != -1){
                SimInfo siminfo = SimInfo.getBySimId(this, simid);
                if(siminfo != null){
                    simName = siminfo.displayName;
                    // Phone type comes from the slot recorded in the card's SimInfo; without
                    // SimInfo it stays 0, which is not CDMA.
                    phoneType = PhoneTypeManager.getInstance(SubMessagingPreferenceActivity.this).getPhoneType(siminfo.slot);
                }
            } else {
                try {
                    TelephonyManager  tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    // Same reflective lookup as in initPreferences; on any failure, phoneType is
                    // reset to 0, so the non-CDMA labels are used.
                    Method getPhoneType = tm.getClass().getMethod("getCurrentPhoneType");
                    phoneType = (Integer)getPhoneType.invoke(tm);
                } catch (Exception e) {
                    e.printStackTrace();
                    phoneType = 0;
                }
            }

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SubMessagingPreferenceActivity.this);
            saveLocationPref = new ListPreference(SubMessagingPreferenceActivity.this);
            // "Phone" serves both as the fallback when reading the stored value and as the list's
            // default value.
            String defValue = "Phone";
            String value = defValue;

            if(TextUtils.isEmpty(simName)){
                saveLocationPref.setTitle(R.string.sms_save_location);
                saveLocationPref.setDialogTitle(R.string.sms_save_location);
                saveLocationPref.setKey("pref_key_sms_save_location");
                value = sharedPreferences.getString("pref_key_sms_save_location", defValue);
            } else {
                saveLocationPref.setTitle(getString(R.string.pref_title_sms_default_store_location, simName));
                saveLocationPref.setDialogTitle(getString(R.string.pref_title_sms_default_store_location, simName));
                saveLocationPref.setKey(Long.toString(simid) + "_pref_key_sms_save_location");
                value = sharedPreferences.getString(Long.toString(simid)  + "_pref_key_sms_save_location", defValue);
            }
            // The framework stores the default under the key when the list is attached and nothing
            // is stored there yet.
            saveLocationPref.setDefaultValue(defValue);

            // CDMA cards get different labels but share the same values array, so a stored value
            // means the same thing on either phone type.
            if(phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                // The summary comes straight from the resource arrays because the list's own
                // entries are not set until the next line.
                saveLocationPref.setSummary(resolveEntryLabel(value, R.array.uim_pref_sms_save_location_choices, R.array.pref_sms_save_location_values));
                saveLocationPref.setEntries(R.array.uim_pref_sms_save_location_choices);
            } else {
                saveLocationPref.setSummary(resolveEntryLabel(value, R.array.pref_sms_save_location_choices, R.array.pref_sms_save_location_values));
                saveLocationPref.setEntries(R.array.pref_sms_save_location_choices);
            }

            saveLocationPref.setEntryValues(R.array.pref_sms_save_location_values);

            PreferenceCategory smsCategory = (PreferenceCategory) findPreference("pref_key_sms_settings");
            smsCategory.addPreference(saveLocationPref);
        }
    }

    /**
     * Linear search for value in textSizeValues. Finding it at index i shows textSizeEntries[i].
     * When the loop runs to N (no match or null value), the summary is cleared to null.
     */
    private void updateTextSizeSummary(final String value) {
        int i;
        int N = textSizeValues.length;
        for (i = 0; i < N; ++i) {
            if (textSizeValues[i].equals(value)) {
                break;
            }
        }
        if (i < N) {
            textSizePref.setSummary(textSizeEntries[i]);
        } else {
            textSizePref.setSummary(null);
        }
    }

    /**
     * Removes all four second-card checkboxes from the MMS category; used on every path that has
     * at most one bound card.
     */
    private void removeSecondSimReportPrefs(){
        PreferenceCategory mmsCategory =
            (PreferenceCategory)findPreference("pref_key_mms_settings");
        mmsCategory.removePreference(deliveryReportsSim2Pref);
        mmsCategory.removePreference(readReportsSim2Pref);
        mmsCategory.removePreference(autoRetrievalSim2Pref);
        mmsCategory.removePreference(roamingRetrievalSim2Pref);
    }

    /**
     * Second-card save-location list. Unlike setupSaveLocationPreference, it always uses the
     * prefixed key and sets a title only when SimInfo is found. The choice of CDMA labels is taken
     * from slot 1's phone type, whatever simid is passed.
     */
    private void addSaveLocationPreference(long simid){
        if(FeatureOptions.SMS_SAVE_LOCATION_SUPPORT){
            int phoneType = PhoneTypeManager.getInstance(this).getPhoneType(1);

            SimInfo siminfo = SimInfo.getBySimId(this, simid);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SubMessagingPreferenceActivity.this);
            // The stored value is read under the same prefixed key set below, with "Phone" when
            // absent, so the first summary matches what the list will show.
            String value = sharedPreferences.getString(Long.toString(simid)  + "_pref_key_sms_save_location", "Phone");

            saveLocationSim2Pref = new ListPreference(SubMessagingPreferenceActivity.this);
            if(siminfo != null){
                saveLocationSim2Pref.setTitle(getString(R.string.pref_title_sms_default_store_location, siminfo.displayName));
                saveLocationSim2Pref.setDialogTitle(getString(R.string.pref_title_sms_default_store_location, siminfo.displayName));
            }
            saveLocationSim2Pref.setKey(Long.toString(simid)  + "_pref_key_sms_save_location");
            String defValue = "Phone";
            saveLocationSim2Pref.setDefaultValue(defValue);

            if(phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                saveLocationSim2Pref.setSummary(resolveEntryLabel(value, R.array.uim_pref_sms_save_location_choices, R.array.pref_sms_save_location_values));
                saveLocationSim2Pref.setEntries(R.array.uim_pref_sms_save_location_choices);
            } else {
                saveLocationSim2Pref.setSummary(resolveEntryLabel(value, R.array.pref_sms_save_location_choices, R.array.pref_sms_save_location_values));
                saveLocationSim2Pref.setEntries(R.array.pref_sms_save_location_choices);
            }

            saveLocationSim2Pref.setEntryValues(R.array.pref_sms_save_location_values);

            PreferenceCategory smsCategory = (PreferenceCategory) findPreference("pref_key_sms_settings");
            smsCategory.addPreference(saveLocationSim2Pref);
        }
    }

    /**
     * Binds the first checkbox set to the default SIM id. An id of 0 or less skips binding
     * entirely, so the checkboxes keep their XML keys and no save-location or expiry list is
     * added.
     */
    private void bindSingleCardSim(){
        Long simId = SimHelper.getDefaultSimId(this);
        LightLog.d(TAG, "changeSingleCardKeyToSimRelated Got simId = " + simId);

        if(simId > 0){
            bindSimSettings(simId);
        }
    }

    /**
     * Adds the first (or only) expiry list. Its key is "pref_key_mms_expiry" for -1 or an unknown
     * SIM, and "<simid>_pref_key_mms_expiry" otherwise. Stored values default to "0".
     */
    private void addExpiryPreference(long simid) {
        String simName ="";
        SimInfo simInfo = SimInfo.getBySimId(this, simid);

        // SimInfo.getBySimId is still called with -1, but its result is ignored in that case, so
        // the plain key is chosen.
        if(simid != -1 && simInfo != null) {
            simName = simInfo.displayName;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SubMessagingPreferenceActivity.this);
        expiryPref = new ListPreference(SubMessagingPreferenceActivity.this);
        String defValue = "0";
        String value = defValue;

        if(TextUtils.isEmpty(simName)){
            expiryPref.setTitle(R.string.set_mms_expirytime);
            expiryPref.setDialogTitle(R.string.set_mms_expirytime);
            expiryPref.setKey("pref_key_mms_expiry");
            value = sharedPreferences.getString("pref_key_mms_expiry", defValue);
        } else {
            expiryPref.setTitle(getString(R.string.pref_title_mms_expirytime, simName));
            expiryPref.setDialogTitle(getString(R.string.pref_title_mms_expirytime, simName));
            expiryPref.setKey(Long.toString(simid)  + "_pref_key_mms_expiry");
            value = sharedPreferences.getString(Long.toString(simid)  + "_pref_key_mms_expiry", defValue);
        }

        expiryPref.setDefaultValue(defValue);
        // Summary is resolved from the resource arrays using the value just read under the chosen
        // key.
        expiryPref.setSummary(resolveEntryLabel(value, R.array.pref_entries_mms_expirytime, R.array.pref_entries_mms_expirytime_values));
        expiryPref.setEntries(R.array.pref_entries_mms_expirytime);
        expiryPref.setEntryValues(R.array.pref_entries_mms_expirytime_values);

        PreferenceCategory mmsCategory = (PreferenceCategory) findPreference("pref_key_mms_settings");
        mmsCategory.addPreference(expiryPref);
    }

    /**
     * Slots are handled on their own: a slot whose SimInfo is null leaves its checkbox set under
     * XML keys and adds no save-location or expiry list for it.
     */
    private void bindMultiCardSims(){
        SimInfo siminfo0 = SimInfo.getBySlot(this, 0);
        SimInfo siminfo1 = SimInfo.getBySlot(this, 1);

        if(siminfo0 != null) {
            bindSimSettings(siminfo0.simId);
            LightLog.d(TAG, "setMultiCardPreference Got simId1 = " + siminfo0.simId);
        }

        if(siminfo1 != null) {
            bindSimSettingsSecond(siminfo1.simId);
            LightLog.d(TAG, "setMultiCardPreference Got simId2 = " + siminfo1.simId);
        }
    }

    /**
     * Second-card expiry list; the key is always prefixed with simid, and the title is set only
     * when SimInfo is found.
     */
    private void addExpiryPreferenceForSim(long simid) {
        SimInfo siminfo = SimInfo.getBySimId(this,simid);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SubMessagingPreferenceActivity.this);
        String value = sharedPreferences.getString(Long.toString(simid)  + "_pref_key_mms_expiry", "0");

        expirySim2Pref = new ListPreference(SubMessagingPreferenceActivity.this);
        if(siminfo != null){
            expirySim2Pref.setTitle(getString(R.string.pref_title_mms_expirytime, siminfo.displayName));
            expirySim2Pref.setDialogTitle(getString(R.string.pref_title_mms_expirytime, siminfo.displayName));
        }
        expirySim2Pref.setKey(Long.toString(simid)  + "_pref_key_mms_expiry");
        String defValue = "0";
        expirySim2Pref.setDefaultValue(defValue);

        expirySim2Pref.setSummary(resolveEntryLabel(value, R.array.pref_entries_mms_expirytime, R.array.pref_entries_mms_expirytime_values));
        expirySim2Pref.setEntries(R.array.pref_entries_mms_expirytime);
        expirySim2Pref.setEntryValues(R.array.pref_entries_mms_expirytime_values);

        PreferenceCategory mmsCategory = (PreferenceCategory) findPreference("pref_key_mms_settings");
        mmsCategory.addPreference(expirySim2Pref);
    }

    /**
     * Adds an SMS priority list for CDMA cards only. In simMode 2 that is one per CDMA slot, so
     * two at most. On dual-card builds, simMode 0 adds none.
     */
    private void addSimPriorityPreferences() {
        if(FeatureOptions.MTK_GEMINI_SUPPORT) {
            PreferenceCategory smsCategory = (PreferenceCategory) findPreference("pref_key_sms_settings");
            if(1 == simMode) {
                int currentSlotId = SimHelper.getDefaultSlot(this);
                // A negative slot from getDefaultSlot means no default card, and no list is added.
                if(currentSlotId >= 0) {
                    int phoneType = PhoneTypeManager.getInstance(this).getPhoneType(currentSlotId);
                    if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        ListPreference priorityPref = createPriorityPreference(SimHelper.getDefaultSimId(this));
                        smsCategory.addPreference(priorityPref);
                    }
                }
            } else if(2 == simMode) {
                if(PhoneTypeManager.getInstance(this).getPhoneType(0) == TelephonyManager.PHONE_TYPE_CDMA) {
                    SimInfo siminfo0 = SimInfo.getBySlot(this,0);
                    if (siminfo0 != null) {
                        ListPreference priorityPref = createPriorityPreference(siminfo0.simId);
                        smsCategory.addPreference(priorityPref);
                    }
                }

                if(PhoneTypeManager.getInstance(this).getPhoneType(1) == TelephonyManager.PHONE_TYPE_CDMA) {
                    SimInfo siminfo1 = SimInfo.getBySlot(this,1);
                    if (siminfo1 != null) {
                        ListPreference priorityPref = createPriorityPreference(siminfo1.simId);
                        smsCategory.addPreference(priorityPref);
                    }// sim2 end
                }
            }
        }else{
            // Non-dual builds check the phone type reflectively and add one generic-titled list
            // (simid -1) on CDMA; any failure adds none.
            try {
                TelephonyManager  tm =
                        (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                Method getPhoneType = tm.getClass().getMethod("getCurrentPhoneType");
                int phoneType = (Integer)getPhoneType.invoke(tm);
                if(phoneType == TelephonyManager.PHONE_TYPE_CDMA){
                    PreferenceCategory smsCategory =
                            (PreferenceCategory)findPreference("pref_key_sms_settings");
                    ListPreference priorityPref = createPriorityPreference(-1);
                    smsCategory.addPreference(priorityPref);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Points the first checkbox set at one SIM: it retitles them with the card's name and renames
     * their keys with the simid prefix. For simid 7, auto retrieval becomes
     * "7_pref_key_mms_auto_retrieval".
     */
    private void bindSimSettings(long simid){
        SimInfo siminfo = SimInfo.getBySimId(this, simid);

        if(siminfo != null) {
            deliveryReportsPref.setTitle(getString(R.string.pref_title_mms_delivery_reports_sim_related, siminfo.displayName));
            readReportsPref.setTitle(getString(R.string.pref_title_mms_read_reports_sim_related, siminfo.displayName));
            autoRetrievalPref.setTitle(getString(R.string.pref_title_mms_auto_retrieval_sim_related, siminfo.displayName));
            roamingRetrievalPref.setTitle(getString(R.string.pref_title_mms_retrieval_during_roaming_sim_related, siminfo.displayName));
        }

        deliveryReportsPref.setKey(Long.toString(simid) + "_pref_key_mms_delivery_reports");
        readReportsPref.setKey(Long.toString(simid) + "_pref_key_mms_read_reports");
        autoRetrievalPref.setKey(Long.toString(simid) + "_pref_key_mms_auto_retrieval");
        // The auto-retrieval key is renamed first, so the roaming checkbox's dependency names a
        // key that already exists in the hierarchy; roaming is enabled only while auto retrieval
        // is checked.
        roamingRetrievalPref.setDependency(Long.toString(simid) + "_pref_key_mms_auto_retrieval");
        roamingRetrievalPref.setKey(Long.toString(simid) + "_pref_key_mms_retrieval_during_roaming");

        // The save-location and expiry lists for this SIM are created here, so on SIM-bound paths
        // they exist only if binding happens.
        setupSaveLocationPreference(simid);
        addExpiryPreference(simid);

        // Changing a key does not reload the checked state, so each box is set from storage under
        // its new key. Defaults are on for delivery and auto retrieval, and off for read reports
        // and roaming.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReportsPref != null) {
            boolean b = sharedPreferences.getBoolean(deliveryReportsPref.getKey(),
                                                                   true);
            deliveryReportsPref.setChecked(b);
        }

        if (readReportsPref != null) {
            boolean b = sharedPreferences.getBoolean(readReportsPref.getKey(),
                                                                   false);
            readReportsPref.setChecked(b);
        }

        if (autoRetrievalPref != null) {
            boolean b = sharedPreferences.getBoolean(autoRetrievalPref.getKey(), true);
            autoRetrievalPref.setChecked(b);
        }

        if (roamingRetrievalPref != null) {
            boolean b = sharedPreferences.getBoolean(roamingRetrievalPref.getKey(),
                                                                   false);
            roamingRetrievalPref.setChecked(b);
        }
    }

    /**
     * Wipes every key in the default SharedPreferences, for all cards, and drops the current
     * screen so addPreferencesFromResource starts from an empty hierarchy.
     */
    private void resetPreferences(){
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        setPreferenceScreen(null);
        // Restores the defaults kept in SimHelper after local preferences are wiped and before
        // the rebuilt widgets read them.
        SimHelper.clearSimState(this);
        // Rebuilds in onCreate's order with the simMode already held. Listeners are registered
        // here because onResume does not run again, and the rebuilt lists are new objects.
        initPreferences();
        refreshPreferenceVisibility();
        registerChangeListeners();
    }

    /**
     * Mirror of bindSimSettings for the second checkbox set. It uses the helpers that always
     * prefix the key, so a second card with SimInfo missing still gets "<simid>_..." keys.
     */
    private void bindSimSettingsSecond(long simid){
        SimInfo siminfo = SimInfo.getBySimId(this, simid);
        if(siminfo != null) {
            deliveryReportsSim2Pref.setTitle(getString(R.string.pref_title_mms_delivery_reports_sim_related, siminfo.displayName));
            readReportsSim2Pref.setTitle(getString(R.string.pref_title_mms_read_reports_sim_related, siminfo.displayName));
            autoRetrievalSim2Pref.setTitle(getString(R.string.pref_title_mms_auto_retrieval_sim_related, siminfo.displayName));
            roamingRetrievalSim2Pref.setTitle(getString(R.string.pref_title_mms_retrieval_during_roaming_sim_related, siminfo.displayName));
        }
        deliveryReportsSim2Pref.setKey(Long.toString(simid) + "_pref_key_mms_delivery_reports");
        readReportsSim2Pref.setKey(Long.toString(simid) + "_pref_key_mms_read_reports");
        autoRetrievalSim2Pref.setKey(Long.toString(simid) + "_pref_key_mms_auto_retrieval");
        roamingRetrievalSim2Pref.setDependency(Long.toString(simid) + "_pref_key_mms_auto_retrieval");
        roamingRetrievalSim2Pref.setKey(Long.toString(simid) + "_pref_key_mms_retrieval_during_roaming");

        // Creates saveLocationSim2Pref and expirySim2Pref; registerChangeListeners picks them up
        // only if they are non-null.
        addSaveLocationPreference(simid);
        addExpiryPreferenceForSim(simid);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReportsSim2Pref != null) {
            boolean b = sharedPreferences.getBoolean(deliveryReportsSim2Pref.getKey(),
                                                                   true);
            deliveryReportsSim2Pref.setChecked(b);
        }

        if (readReportsSim2Pref != null) {
            boolean b = sharedPreferences.getBoolean(readReportsSim2Pref.getKey(),
                                                                   false);
            readReportsSim2Pref.setChecked(b);
        }

        if (autoRetrievalSim2Pref != null) {
            boolean b = sharedPreferences.getBoolean(autoRetrievalSim2Pref.getKey(),
                                                                   true);
            autoRetrievalSim2Pref.setChecked(b);
        }

        if (roamingRetrievalSim2Pref != null) {
            boolean b = sharedPreferences.getBoolean(roamingRetrievalSim2Pref.getKey(),
                                                                   false);
            roamingRetrievalSim2Pref.setChecked(b);
        }
    }

    /**
     * Builds a priority list with a generic title for -1 or an unknown SIM, and the card's name
     * otherwise. No key is set, so the list never persists to SharedPreferences; the secure
     * setting is its only storage. Every list made here reads and writes the same
     * "pref_key_sms_priority" entry, so two CDMA cards show the same value.
     */
    private ListPreference createPriorityPreference(long simId) {
        final ListPreference priorityPref = new ListPreference(this);
        SimInfo siminfo = SimInfo.getBySimId(this, simId);
        String simName = "";
        if (simId != -1 && siminfo != null) {
            simName = siminfo.displayName;
        }

        if (TextUtils.isEmpty(simName)) {
            priorityPref.setTitle(getResources().getString(R.string.pref_title_sms_priority));
            priorityPref.setDialogTitle(
                    getResources().getString(R.string.pref_title_sms_priority));
        } else {
            priorityPref.setTitle(
                    getResources().getString(R.string.pref_title_sms_priority_dual, simName));
            priorityPref.setDialogTitle(
                    getResources().getString(R.string.pref_title_sms_priority_dual, simName));
        }
        priorityPref.setEntries(R.array.prefEntries_sms_priority);
        priorityPref.setEntryValues(R.array.prefValues_sms_priority);
        // The current value is read from Settings.Secure as the entry value it was written as;
        // with none stored the resource default below is used.
        String oldPriority = Settings.Secure.getString(getContentResolver(), "pref_key_sms_priority");
        if(TextUtils.isEmpty(oldPriority)) {
            oldPriority = getResources().getString(R.string.default_sms_priority_value);
        }
        priorityPref.setDefaultValue(oldPriority);
        priorityPref.setSummary(resolveEntryLabel(oldPriority, R.array.prefEntries_sms_priority, R.array.prefValues_sms_priority));
        // The summary is updated and the new value is written to the secure setting read above;
        // returning true lets the ListPreference show the new value.
        priorityPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Settings.Secure.putString(getContentResolver(), "pref_key_sms_priority", (String)newValue);
                priorityPref.setSummary(resolveEntryLabel((String)newValue, R.array.prefEntries_sms_priority, R.array.prefValues_sms_priority));
                return true;
            }
        });
        return priorityPref;
    }

    @SuppressWarnings("deprecation")
    private void refreshPreferenceVisibility() {
        // simMode 0 (or any lower value) removes both manage-SIM entries; the second is
        // null-checked because it exists only on the simMode 2 path.
        if (simMode <= 0) {
            PreferenceCategory smsCategory =
                (PreferenceCategory)findPreference("pref_key_sms_settings");
            smsCategory.removePreference(manageSimMessagesPref);
            if(manageSimMessagesSim2Pref != null){
                smsCategory.removePreference(manageSimMessagesSim2Pref);
            }
        }

        // Remove mms section if mms is disabled.
        if (!MmsConfig.isMmsEnabled()) {
            PreferenceCategory mmsCategory =
                (PreferenceCategory)findPreference("pref_key_mms_settings");
            getPreferenceScreen().removePreference(mmsCategory);
        } else {
            if (!MmsConfig.canChangeDeliveryReports()) {
                PreferenceCategory mmsCategory =
                    (PreferenceCategory)findPreference("pref_key_mms_settings");
                mmsCategory.removePreference(deliveryReportsPref);
                if(deliveryReportsSim2Pref != null){
                  mmsCategory.removePreference(deliveryReportsSim2Pref);
                }
            }

            if (!MmsConfig.canChangeReadReports()) {
                PreferenceCategory mmsCategory =
                    (PreferenceCategory)findPreference("pref_key_mms_settings");
                mmsCategory.removePreference(readReportsPref);
                if(readReportsSim2Pref != null){
                   mmsCategory.removePreference(readReportsSim2Pref);
                }
            }
        }


        // getValue can be null when nothing is stored and the XML gives no default;
        // updateTextSizeSummary then clears the summary.
        String textSizeValue = textSizePref.getValue();
        updateTextSizeSummary(textSizeValue);
        updateSaveLocationSummaries();
    }

    /**
     * Re-reads the stored save locations under the same keys the lists were given. For example,
     * with simMode 1 and default SIM id 4 it reads "4_pref_key_sms_save_location". value1 is
     * filled only in simMode 2 when slot 1 has SimInfo, and an empty value1 leaves the second
     * summary alone.
     */
    private void updateSaveLocationSummaries() {
        if (FeatureOptions.SMS_SAVE_LOCATION_SUPPORT) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SubMessagingPreferenceActivity.this);
            long subId;
            String defalut = "Phone";
            String value = "", value1 = "";

            if(FeatureOptions.MTK_GEMINI_SUPPORT) {
                LightLog.d(TAG,"MTK_GEMINI_SUPPORT is true");
                if(0 == simMode) {
                    value = sharedPreferences.getString("pref_key_sms_save_location", defalut);
                } else if(1 == simMode) {
                    subId = SimHelper.getDefaultSimId(this);
                    // Concatenating a long gives the same decimal text as Long.toString, so this
                    // matches the key built in setupSaveLocationPreference.
                    value = sharedPreferences.getString(subId + "_pref_key_sms_save_location", defalut);
                } else if(2 == simMode) {
                    SimInfo siminfo0 = SimInfo.getBySlot(this,0);
                    SimInfo siminfo1 = SimInfo.getBySlot(this,1);

                    if (siminfo0 != null) {
                        subId = siminfo0.simId;
                        value = sharedPreferences.getString(subId + "_pref_key_sms_save_location", defalut);
                    }
                    if (siminfo1 != null) {
                        subId = siminfo1.simId;
                        value1 = sharedPreferences.getString(subId + "_pref_key_sms_save_location", defalut);
                    }
                }
            } else {
                value = sharedPreferences.getString("pref_key_sms_save_location", defalut);
            }

            // saveLocationPref is created only when SMS_SAVE_LOCATION_SUPPORT is on and a SIM was
            // bound for it, so it may still be null here.
            if (saveLocationPref != null) {
                // Resolves against the list's own entries, so CDMA lists get their UIM labels.
                saveLocationPref.setSummary(resolveLabel(value, saveLocationPref.getEntries(), saveLocationPref.getEntryValues()));
            }
            if (saveLocationSim2Pref != null && !TextUtils.isEmpty(value1)) {
                saveLocationSim2Pref.setSummary(resolveLabel(value1, saveLocationSim2Pref.getEntries(), saveLocationSim2Pref.getEntryValues()));
            }
        }
    }

    /**
     * Registers this activity for the lists whose summaries it maintains; the conditionally
     * created ones are null-checked. The priority lists keep their own listeners.
     */
    private void registerChangeListeners() {
        textSizePref.setOnPreferenceChangeListener(this);
        if (saveLocationPref != null) {
            saveLocationPref.setOnPreferenceChangeListener(this);
        }
        if (saveLocationSim2Pref != null) {
            saveLocationSim2Pref.setOnPreferenceChangeListener(this);
        }
        if (expiryPref != null) {
            expiryPref.setOnPreferenceChangeListener(this);
        }
        if (expirySim2Pref != null) {
            expirySim2Pref.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Must be read before initPreferences, because every branch there depends on it.
        simMode = SimHelper.getSimMode(this);

        initPreferences();

        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after initPreferences because it uses textSizeValues and the fields that method
        // fills.
        refreshPreferenceVisibility();
        YiLaf.enable(this);
        YiLaf.removePreferencePadding(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Only id 3 is built here; any other id is passed to the framework's default handling.
        switch (id) {
            case 3:
                // Confirmation dialog for clearing search history
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.confirm_clear_search_title)
                        .setMessage(R.string.confirm_clear_search_text)
                        .setNegativeButton(android.R.string.ok, new ClearSearchListener(this))
                        .setPositiveButton(android.R.string.cancel, null)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .create();
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 1 resets all settings and Home closes the screen; returning false for anything
        // else lets other handlers process it.
        switch(item.getItemId()) {
            case 1:
                resetPreferences();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Only updates summaries for the lists this activity registered on. Returning true lets the
     * ListPreference store newValue under its key; returning false for any other preference would
     * reject the change.
     */
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == textSizePref) {
            // Text size uses the cached parallel arrays; the save-location lists resolve against
            // their own entries, so CDMA labels are kept.
            updateTextSizeSummary((String) newValue);
        }
        else if (preference == saveLocationPref) {
            String value = (String) newValue;
            saveLocationPref.setSummary(resolveLabel(value, saveLocationPref.getEntries(), saveLocationPref.getEntryValues()));
        }
        else if (preference == saveLocationSim2Pref) {
            String value = (String) newValue;
            saveLocationSim2Pref.setSummary(resolveLabel(value, saveLocationSim2Pref.getEntries(), saveLocationSim2Pref.getEntryValues()));
        }
        else if (preference == expiryPref) {
            String value = (String) newValue;
            // Expiry lists always use the same two resource arrays, so both cards resolve labels
            // in the same way.
            expiryPref.setSummary(resolveEntryLabel(value, R.array.pref_entries_mms_expirytime, R.array.pref_entries_mms_expirytime_values));
        }
        else if (preference == expirySim2Pref) {
            String value = (String) newValue;
            expirySim2Pref.setSummary(resolveEntryLabel(value, R.array.pref_entries_mms_expirytime, R.array.pref_entries_mms_expirytime_values));
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            Preference preference) {
        if (preference == manageSimMessagesPref) {
           // In single-card mode the first entry's slot comes from SimHelper, because it may
           // be either slot; with both cards the entry is built for slot 0.
           int slotId = (2 == simMode) ? 0 : SimHelper.getCurrentSlot(this);
           Log.v("SubMessagingPreferenceActivity", "slotId:" + slotId);
           // A locked slot is handed to SimHelper.unlockSlot instead of opening the message list;
           // otherwise ManageSimMessages gets the slot in the "slot_id" extra.
           boolean isLocked = SimHelper.isSlotLocked(this, slotId);
           Log.v("SubMessagingPreferenceActivity", "isLocked:" + isLocked);
           if (isLocked) {
                SimHelper.unlockSlot(this, slotId);
           } else {
               Intent intent = new Intent(this, ManageSimMessages.class);
               intent.putExtra("slot_id", slotId);
               startActivity(intent);
           }
       }else if (preference == manageSimMessagesSim2Pref) {
           // The second entry is only built for slot 1, so the slot is fixed here.
           int slotId = 1;
           boolean isLocked = SimHelper.isSlotLocked(this, slotId);
           if (isLocked) {
                SimHelper.unlockSlot(this, slotId);
           } else {
               Intent intent = new Intent(this, ManageSimMessages.class);
               intent.putExtra("slot_id", slotId);
               startActivity(intent);
           }
       }

        // Always falls through to the framework, so any other preference and its intent are
        // handled as usual.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * Re-registers listeners on each resume and re-reads simMode. The screen is not rebuilt here,
     * so a changed simMode only takes effect on the next reset and in click handling.
     */
    protected void onResume() {
        super.onResume();

        registerChangeListeners();
        simMode = SimHelper.getSimMode(this);
    }
}
