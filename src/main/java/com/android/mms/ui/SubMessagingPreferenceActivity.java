/*
 * Builds a settings screen of SMS and MMS options whose layout depends on the phone's SIM setup.
 * simMode is read in onCreate and again in onResume, and it chooses the layout: one shared set of
 * keys (mode 0, or single-card builds), keys tied to the default SIM (mode 1), or two parallel
 * sets for the SIMs in slots 0 and 1 (mode 2). initPreferences inflates the resource, renames
 * checkbox keys to "<rowId>_<key>" and adds expiry lists (plus save-location lists when
 * DualSimSwitch.forceDualCard is set), so each SIM's values are stored apart in the default
 * SharedPreferences. updatePreferenceVisibility then hides unsupported options and fills
 * summaries. registerChangeListeners lets list summaries follow user choices.
 */
package com.android.mms.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.android.mms.MmsConfig;
import com.android.mms.util.SimHelper;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.baidu.mms.ui.TextInputCallback;
import com.tordarex.contacts.R;

import java.lang.reflect.Method;

import yi.support.v1.YiLaf;

public class SubMessagingPreferenceActivity extends PreferenceActivity
            implements OnPreferenceChangeListener {
    // Symbolic names for the keys used for preference lookup
    private static final String MANAGE_SIM_MESSAGES  = "pref_key_manage_sim_messages";
    private static final String MMS_DELIVERY_REPORT_MODE = "pref_key_mms_delivery_reports";
    /**
     * The keys ending in 2 only locate the second SIM's checkboxes in the inflated resource.
     * bindSecondSimPreferences renames them to "<rowId>_" plus the first-SIM key, so both slots
     * store values under one naming scheme that differs only by row id.
     */
    private static final String MMS_DELIVERY_REPORT_MODE2
        = "pref_key_mms_delivery_reports2";
    private static final String MMS_READ_REPORT_MODE = "pref_key_mms_read_reports";
    private static final String MMS_READ_REPORT_MODE2 = "pref_key_mms_read_reports2";
    private static final String MMS_AUTO_RETRIEVAL = "pref_key_mms_auto_retrieval";
    private static final String MMS_AUTO_RETRIEVAL2 = "pref_key_mms_auto_retrieval2";
    private static final String MMS_RETRIEVAL_DURING_ROAMING = "pref_key_mms_retrieval_during_roaming";
    private static final String MMS_RETRIEVAL_DURING_ROAMING2
        = "pref_key_mms_retrieval_during_roaming2";
    private static final String TAG = "SubMessagingPreferenceActivity";
    /**
     * Layout mode from SimHelper.getSimMode: 0 means shared keys, 1 means default-SIM keys, 2
     * means two SIMs. It must be set before initPreferences, which branches on it. Negative values
     * are treated like 0 by updatePreferenceVisibility.
     */
    private int simMode;

    /**
     * Holds the same string as SMS_SAVE_LOCATION_KEY, so both constants name the same stored
     * value.
     */
    private static final String SMS_SAVE_LOCATION = "pref_key_sms_save_location";
    /**
     * Found by key in initPreferences. The 2 variants belong to the second SIM and are removed
     * from the MMS category in every mode except 2.
     */
    private CheckBoxPreference deliveryReportsPref;
    private CheckBoxPreference deliveryReports2Pref;
    private CheckBoxPreference readReportsPref;
    private CheckBoxPreference readReports2Pref;
    private CheckBoxPreference autoRetrievalPref;
    private CheckBoxPreference autoRetrieval2Pref;
    private CheckBoxPreference roamingRetrievalPref;
    private CheckBoxPreference roamingRetrieval2Pref;
    /**
     * manageSimMessages2Pref is only created in code in mode 2, when slot 2 is reported present.
     * Otherwise it stays null, which updatePreferenceVisibility and the click handler allow for.
     */
    private Preference manageSimMessagesPref;
    private Preference manageSimMessages2Pref;

    /**
     * textSizeEntries and textSizeValues are parallel arrays, where index i pairs a label with its
     * stored value. They are filled at the end of initPreferences and read by
     * updateTextSizeSummary.
     */
    private ListPreference textSizePref;
    private CharSequence[] textSizeEntries;
    private CharSequence[] textSizeValues;
    /**
     * These lists are built in code rather than inflated, and each may stay null depending on mode
     * and build flags. That is why registerChangeListeners and the summary updates check them.
     */
    private ListPreference saveLocationPref;
    private ListPreference saveLocation2Pref;
    private static final String SMS_SAVE_LOCATION_KEY = "pref_key_sms_save_location";
    private ListPreference expiryPref;
    private ListPreference expiry2Pref;

    TextInputCallback observer = new TextInputObserver(this);


    /**
     * Maps a stored value to its display label by index: if values are {"Phone","Sim"} and value
     * is "Sim", the result is entries[1]. It returns an empty string when the two arrays differ in
     * length or no value matches, so the summary shows blank rather than failing.
     */
    private CharSequence findEntryForValue(String value, int entryArrayResId, int valueArrayResId) {
        CharSequence[] entries = getResources().getTextArray(entryArrayResId);
        CharSequence[] entryValues = getResources().getTextArray(valueArrayResId);

        if (entries.length != entryValues.length) {
            return "";
        }

        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].equals(value)) {
                return entries[i];
            }
        }

        return "";
    }

    /**
     * Same lookup as above, but over arrays already held by a ListPreference. It also returns an
     * empty string when either array is null, which happens if a list has no entries set.
     */
    private CharSequence findEntryForValue(String value, CharSequence[] entries,
            CharSequence[] entryValues) {
        if ((entries == null) || (entryValues == null) || (entries.length != entryValues.length)) {
            return "";
        }

        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].equals(value)) {
                return entries[i];
            }
        }

        return "";
    }

    /**
     * Rebuilds every preference field from the resource, so it must run on an empty screen (see
     * resetPreferences). It must also run before updatePreferenceVisibility, which uses the fields
     * and the text-size arrays loaded at the end.
     */
    private void initPreferences() {
        addPreferencesFromResource(R.xml.sub_preferences);
        manageSimMessagesPref = findPreference(MANAGE_SIM_MESSAGES);
        deliveryReportsPref = (CheckBoxPreference) findPreference(MMS_DELIVERY_REPORT_MODE);
        readReportsPref = (CheckBoxPreference) findPreference(MMS_READ_REPORT_MODE);
        autoRetrievalPref = (CheckBoxPreference) findPreference(MMS_AUTO_RETRIEVAL);
        roamingRetrievalPref = (CheckBoxPreference) findPreference(MMS_RETRIEVAL_DURING_ROAMING);

        deliveryReports2Pref = (CheckBoxPreference) findPreference(MMS_DELIVERY_REPORT_MODE2);
        readReports2Pref = (CheckBoxPreference) findPreference(MMS_READ_REPORT_MODE2);
        autoRetrieval2Pref = (CheckBoxPreference) findPreference(MMS_AUTO_RETRIEVAL2);
        roamingRetrieval2Pref =
            (CheckBoxPreference) findPreference(MMS_RETRIEVAL_DURING_ROAMING2);

        textSizePref = (ListPreference) findPreference("pref_mms_textsize");

        if (DualSimSwitch.isDualCard) {
            // Mode 1: the manage entry stands for the default slot. A locked slot drops the entry;
            // otherwise it is titled with that SIM's name and gets the UIM summary on CDMA.
            if (1 == simMode) {
                PreferenceCategory mmsSmsSimOptions =
                    (PreferenceCategory) findPreference(
                            "pref_key_sms_settings");
                int slot = SimHelper.getDefaultSlot(this);
                boolean isLocked = SimHelper.isSlotLocked(this, slot);
                if (isLocked) {
                    mmsSmsSimOptions.removePreference(manageSimMessagesPref);
                } else {
                    SimInfo simInfo = SimInfo.fromSlot(this, slot);
                    if (simInfo != null) {
                        manageSimMessagesPref.setTitle(
                                getString(
                                    R.string.manage_sim_messages,
                                    simInfo.displayName));
                    }
                    if (TelephonyManagerBase.getInstance(this).getPhoneType(slot)
                            == TelephonyManager.PHONE_TYPE_CDMA) {
                        manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    }
                }
            } else if (2 == simMode) {
                // Mode 2: the inflated entry is bound to slot 0, and a second entry for slot 1 is
                // created in code. Both are added to the same SMS category.
                PreferenceCategory mmsSmsSim2Options =
                    (PreferenceCategory) findPreference(
                            "pref_key_sms_settings");
                if (SimHelper.isSlot2Absent(this)) {
                    mmsSmsSim2Options.removePreference(manageSimMessagesPref);
                } else {
                    SimInfo simInfo = SimInfo.fromSlot(this, 0);
                    if (simInfo != null) {
                        manageSimMessagesPref.setTitle(
                                getString(R.string.manage_sim_messages,
                                        simInfo.displayName));
                    }
                    if (TelephonyManagerBase.getInstance(this).getPhoneType(0)
                            == TelephonyManager.PHONE_TYPE_CDMA) {
                        manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    }
                }
                // The second entry is added with either the UIM or the SIM summary, depending on
                // slot 1's phone type. Its title keeps the default when no SimInfo exists for the
                // slot.
                if (!SimHelper.isSlot2Absent2(this)) {
                    manageSimMessages2Pref = new Preference(this);
                    SimInfo simInfo = SimInfo.fromSlot(this, 1);
                    if (simInfo != null) {
                        manageSimMessages2Pref.setTitle(
                                getString(R.string.manage_sim_messages,
                                        simInfo.displayName));
                    }
                    if (TelephonyManagerBase.getInstance(this).getPhoneType(1)
                            == TelephonyManager.PHONE_TYPE_CDMA) {
                        manageSimMessages2Pref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                        mmsSmsSim2Options.addPreference(manageSimMessages2Pref);
                    } else {
                        manageSimMessages2Pref.setSummary(R.string.pref_summary_manage_sim_messages);
                        mmsSmsSim2Options.addPreference(manageSimMessages2Pref);
                    }
                }
            }
        } else {
            // getCurrentPhoneType is looked up by reflection. Any failure, such as a missing
            // method or an unexpected return type, is caught and leaves the entry with its default
            // summary.
            try {
                TelephonyManager tm = (TelephonyManager) this
                        .getSystemService(Context.TELEPHONY_SERVICE);
                Method method = tm.getClass().getMethod("getCurrentPhoneType");
                int type = (Integer) method.invoke(tm);

                if (type == TelephonyManager.PHONE_TYPE_CDMA) {
                    manageSimMessagesPref.setSummary(R.string.uim_pref_summary_manage_uim_messages);
                    PreferenceCategory mmsSmsSimOptions =
                        (PreferenceCategory) findPreference(
                                "pref_key_sms_settings");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Second pass chooses the key scheme: mode 0 and single-card builds drop the second-SIM
        // checkboxes and add shared-key lists (-1 means no SIM). Mode 1 rekeys to the default SIM.
        // Mode 2 binds both slots.
        if (DualSimSwitch.isDualCard) {
          LightLog.log(TAG,"MTK_GEMINI_SUPPORT is true");
          if (simMode == 0) {
              removeSecondSimPreferences();
              addSaveLocationPreference(-1);
              addExpiryTimePreference(-1);
          } else if (1 == simMode) {
              useSimRelatedKeys();
              removeSecondSimPreferences();
          } else if (2 == simMode) {
              setupMultiCardPreferences();
          }
        } else {
          removeSecondSimPreferences();
          addSaveLocationPreference(-1);
          addExpiryTimePreference(-1);
        }

        textSizeEntries = getResources().getTextArray(R.array.prefEntries_mms_textsize);
        textSizeValues = getResources().getTextArray(R.array.prefValues_mms_textsize);
    }

    /**
     * Adds the SMS save location preference, titled with the SIM's name when
     * a SIM id other than -1 is given, with UIM choices for CDMA phones.
     */
    private void addSaveLocationPreference(long simId) {
        // Does nothing unless DualSimSwitch.forceDualCard is set, so saveLocationPref can remain
        // null.
        if (DualSimSwitch.forceDualCard) {
            String displayName = "";
            int phoneType = TelephonyManager.PHONE_TYPE_NONE;
            // A simId of -1 takes the phone type from the platform instead of a SIM record. If a
            // real simId has no SimInfo, displayName stays empty and the shared key is used, not
            // the per-SIM one.
            if (simId != -1) {
                SimInfo simInfo = SimInfo.fromRowId(this,simId);
                if (simInfo != null) {
                    displayName = simInfo.displayName;
                    phoneType =  TelephonyManagerBase.getInstance(this).getPhoneType(simInfo.slot);
                }
            } else {
                try {
                    TelephonyManager tm = (TelephonyManager) this
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    Method method = tm.getClass().getMethod("getCurrentPhoneType");
                    phoneType = (Integer) method.invoke(tm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            saveLocationPref = new ListPreference(this);
            String savelocation = null;

            if (TextUtils.isEmpty(displayName)) {
                saveLocationPref.setTitle(R.string.sms_save_location);
                saveLocationPref.setDialogTitle(R.string.sms_save_location);
                saveLocationPref.setKey(SMS_SAVE_LOCATION_KEY);
                savelocation = sp.getString(SMS_SAVE_LOCATION_KEY, "Phone");
            } else {
                saveLocationPref.setTitle(getString(R.string.pref_title_sms_default_store_location,
                        displayName));
                saveLocationPref.setDialogTitle(
                        getString(
                            R.string.pref_title_sms_default_store_location, displayName));
                // For simId 3 the key becomes "3_pref_key_sms_save_location", which is the same
                // key updateSaveLocationSummaries rebuilds from the SIM row id.
                saveLocationPref.setKey(Long.toString(simId) + "_" +
                        SMS_SAVE_LOCATION_KEY);
                savelocation = sp.getString(Long.toString(simId) + "_" +
                        SMS_SAVE_LOCATION_KEY, "Phone");
            }

            saveLocationPref.setDefaultValue("Phone");
            // CDMA phones only swap the labels to UIM wording. The stored values come from the
            // same values array, so a choice keeps its meaning if the phone type changes.
            if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                saveLocationPref.setSummary(findEntryForValue(
                        savelocation, R.array.uim_pref_sms_save_location_choices,
                        R.array.pref_sms_save_location_values));
                saveLocationPref.setEntries(R.array.uim_pref_sms_save_location_choices);
            } else {
                saveLocationPref.setSummary(findEntryForValue(
                        savelocation, R.array.pref_sms_save_location_choices,
                        R.array.pref_sms_save_location_values));
                saveLocationPref.setEntries(R.array.pref_sms_save_location_choices);
            }
            saveLocationPref.setEntryValues(R.array.pref_sms_save_location_values);
            PreferenceCategory category =
                (PreferenceCategory) findPreference(
                        "pref_key_sms_settings");
            category.addPreference(saveLocationPref);
        }
    }

    /**
     * Shows the label paired with value, or clears the summary when value is null or unknown. Only
     * the first match is used.
     */
    private void updateTextSizeSummary(String value) {
        final int len = textSizeValues.length;
        for (int i = 0; i < len; i++) {
            if (textSizeValues[i].equals(value)) {
                textSizePref.setSummary(textSizeEntries[i]);
                return;
            }
        }
        textSizePref.setSummary(null);
    }

    /**
     * Removes the four second-SIM checkboxes from the MMS category. Used by every layout except
     * the two-SIM one.
     */
    private void removeSecondSimPreferences() {
          PreferenceCategory generalOptions =
            (PreferenceCategory) findPreference("pref_key_mms_settings");
          generalOptions.removePreference(deliveryReports2Pref);
          generalOptions.removePreference(readReports2Pref);
          generalOptions.removePreference(autoRetrieval2Pref);
          generalOptions.removePreference(roamingRetrieval2Pref);
    }

    /**
     * Adds the SMS save location preference of the second SIM, with UIM
     * choices when the second slot is a CDMA phone.
     */
    private void addSecondSimSaveLocationPreference(long simId) {
        // Like addSaveLocationPreference, but always uses the per-SIM key and reads the phone type
        // from slot 1. The title stays unset when no SimInfo matches simId.
        if (DualSimSwitch.forceDualCard) {
            int phoneType =
                TelephonyManagerBase.getInstance(this).getPhoneType(1);
            SimInfo simInfo = SimInfo.fromRowId(this, simId);
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            String savelocation = sp.getString(Long.toString(simId) +
                "_" + SMS_SAVE_LOCATION_KEY, "Phone");
            saveLocation2Pref = new ListPreference(this);
            if (simInfo != null) {
                saveLocation2Pref.setTitle(getString(
                        R.string.pref_title_sms_default_store_location, simInfo.displayName));
                saveLocation2Pref.setDialogTitle(getString(
                        R.string.pref_title_sms_default_store_location, simInfo.displayName));
            }
            saveLocation2Pref.setKey(Long.toString(simId) +
                    "_" + SMS_SAVE_LOCATION_KEY);
            saveLocation2Pref.setDefaultValue("Phone");
            if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                saveLocation2Pref.setSummary(findEntryForValue(
                        savelocation, R.array.uim_pref_sms_save_location_choices,
                        R.array.pref_sms_save_location_values));
                saveLocation2Pref.setEntries(R.array.uim_pref_sms_save_location_choices);
            } else {
                saveLocation2Pref.setSummary(findEntryForValue(
                        savelocation, R.array.pref_sms_save_location_choices,
                        R.array.pref_sms_save_location_values));
                saveLocation2Pref.setEntries(R.array.pref_sms_save_location_choices);
            }
            saveLocation2Pref.setEntryValues(R.array.pref_sms_save_location_values);
            PreferenceCategory category =
                (PreferenceCategory) findPreference(
                        "pref_key_sms_settings");
            category.addPreference(saveLocation2Pref);
        }
    }

    /**
     * Rekeys the first-SIM checkboxes only for a positive default SIM id. Otherwise they keep
     * their resource keys, and no save-location or expiry list is added in mode 1.
     */
    private void useSimRelatedKeys() {
        Long simId = SimHelper.getDefaultSimId(this);
        LightLog.log(TAG,"changeSingleCardKeyToSimRelated Got simId = " + simId);
        if (simId > 0) {
            bindFirstSimPreferences(simId);
        }
    }

    /**
     * Adds the MMS expiry time preference, titled with the SIM's name when
     * a SIM id other than -1 is given.
     */
    private void addExpiryTimePreference(long simId) {
        // Unlike the save-location list, this is added on every build. A simId of -1, or one with
        // no SimInfo, falls back to the shared key "pref_key_mms_expiry", whose stored default "0"
        // is looked up in the expiry values array.
        String expiryTime = null;
        String displayName = "";
        SimInfo simInfo = SimInfo.fromRowId(this, simId);
        if (simId != -1 && simInfo != null) {
            displayName = simInfo.displayName;
        }
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        expiryPref = new ListPreference(this);

        if (TextUtils.isEmpty(displayName)) {
            expiryPref.setTitle(R.string.set_mms_expirytime);
            expiryPref.setDialogTitle(R.string.set_mms_expirytime);
            expiryPref.setKey("pref_key_mms_expiry");
            expiryTime = sp.getString("pref_key_mms_expiry", "0");
        } else {
            expiryPref.setTitle(getString(R.string.pref_title_mms_expirytime, displayName));
            expiryPref.setDialogTitle(getString(R.string.pref_title_mms_expirytime, displayName));
            // For simId 3 the key is "3_pref_key_mms_expiry".
            expiryPref.setKey(Long.toString(simId) + "_pref_key_mms_expiry");
            expiryTime = sp.getString(Long.toString(simId) + "_pref_key_mms_expiry", "0");
        }
        expiryPref.setDefaultValue("0");
        expiryPref.setSummary(findEntryForValue(expiryTime,
                R.array.pref_entries_mms_expirytime, R.array.pref_entries_mms_expirytime_values));
        expiryPref.setEntries(R.array.pref_entries_mms_expirytime);
        expiryPref.setEntryValues(R.array.pref_entries_mms_expirytime_values);
        PreferenceCategory category =
            (PreferenceCategory) findPreference("pref_key_mms_settings");
        category.addPreference(expiryPref);
    }

    /**
     * Binds slot 0 to the first set and slot 1 to the second set, each only when that slot has
     * SimInfo. An empty slot keeps its checkboxes under their resource keys.
     */
    private void setupMultiCardPreferences() {
        SimInfo simInfo1 = SimInfo.fromSlot(this, 0);
        SimInfo simInfo2 = SimInfo.fromSlot(this, 1);
        if (simInfo1 != null) {
            bindFirstSimPreferences(simInfo1.rowId);
            LightLog.log(TAG,"setMultiCardPreference Got simId1 = " + simInfo1.rowId);
        }
        if (simInfo2 != null) {
            bindSecondSimPreferences(simInfo2.rowId);
            LightLog.log(TAG,"setMultiCardPreference Got simId2 = " + simInfo2.rowId);
        }
    }

    /**
     * Adds the MMS expiry time preference of the second SIM, titled with
     * the SIM's name.
     */
    private void addSecondExpiryTimePreference(long simId) {
        // Always uses the per-SIM key, even when simInfo is null; in that case only the title and
        // dialog title stay unset.
        SimInfo simInfo = SimInfo.fromRowId(this, simId);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String expiryTime = sp.getString(Long.toString(simId) + "_pref_key_mms_expiry", "0");
        expiry2Pref = new ListPreference(this);
        if (simInfo != null) {
            expiry2Pref.setTitle(getString(R.string.pref_title_mms_expirytime,
                    simInfo.displayName));
            expiry2Pref.setDialogTitle(getString(R.string.pref_title_mms_expirytime,
                    simInfo.displayName));
        }
        expiry2Pref.setKey(Long.toString(simId) + "_pref_key_mms_expiry");
        expiry2Pref.setDefaultValue("0");
        expiry2Pref.setSummary(findEntryForValue(expiryTime, R.array.pref_entries_mms_expirytime,
                R.array.pref_entries_mms_expirytime_values));
        expiry2Pref.setEntries(R.array.pref_entries_mms_expirytime);
        expiry2Pref.setEntryValues(R.array.pref_entries_mms_expirytime_values);
        PreferenceCategory generalOptions =
            (PreferenceCategory) findPreference("pref_key_mms_settings");
        generalOptions.addPreference(expiry2Pref);
    }

    /**
     * Wipes every value in the default SharedPreferences (apply writes asynchronously) and clears
     * the SIM state. Setting the screen to null first makes initPreferences inflate a fresh screen
     * rather than merging into the old one, which would duplicate entries. Listeners are
     * registered again because all preference objects are new. simMode is not re-read here.
     */
    private void resetPreferences() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        setPreferenceScreen(null);
        SimHelper.clearSimState(this);
        initPreferences();
        updatePreferenceVisibility();
        registerChangeListeners();
    }

    /**
     * The dependency is set to the prefixed auto-retrieval key, so roaming retrieval is enabled
     * only while that SIM's auto-retrieval box is checked. It must name the renamed key, not the
     * resource key.
     */
    private void bindFirstSimPreferences(long simId) {
        SimInfo simInfo = SimInfo.fromRowId(this, simId);
        if (simInfo != null) {
            deliveryReportsPref.setTitle(getString(R.string.pref_title_mms_delivery_reports_sim_related,
                    simInfo.displayName));
            readReportsPref.setTitle(getString(R.string.pref_title_mms_read_reports_sim_related,
                    simInfo.displayName));

            autoRetrievalPref.setTitle(getString(R.string.pref_title_mms_auto_retrieval_sim_related,
                    simInfo.displayName));
            roamingRetrievalPref.setTitle(getString(R.string.pref_title_mms_retrieval_during_roaming_sim_related,
                        simInfo.displayName));
        }
        deliveryReportsPref.setKey(Long.toString(simId) + "_" +
                MMS_DELIVERY_REPORT_MODE);
        readReportsPref.setKey(Long.toString(simId) + "_" + MMS_READ_REPORT_MODE);
        autoRetrievalPref.setKey(Long.toString(simId) + "_" + MMS_AUTO_RETRIEVAL);
        roamingRetrievalPref.setDependency(Long.toString(simId) +
                "_" + MMS_AUTO_RETRIEVAL);
        roamingRetrievalPref.setKey(Long.toString(simId) + "_" +
            MMS_RETRIEVAL_DURING_ROAMING);
        addSaveLocationPreference(simId);
        addExpiryTimePreference(simId);

        // setKey does not reload the stored value, so each box's checked state is read again under
        // its new key. The defaults are: delivery reports on, read reports off, auto retrieval on,
        // roaming retrieval off.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReportsPref != null) {
            deliveryReportsPref.setChecked(sp.getBoolean(deliveryReportsPref.getKey(), true));
        }
        if (readReportsPref != null) {
            readReportsPref.setChecked(sp.getBoolean(readReportsPref.getKey(), false));
        }
        if (autoRetrievalPref != null) {
            autoRetrievalPref.setChecked(sp.getBoolean(autoRetrievalPref.getKey(), true));
        }
        if (roamingRetrievalPref != null) {
            roamingRetrievalPref.setChecked(sp.getBoolean(roamingRetrievalPref.getKey(), false));
        }
    }

    /**
     * Runs after initPreferences. With no usable SIM mode (0 or below), the manage-SIM entries are
     * removed.
     */
    private void updatePreferenceVisibility() {
        if (simMode <= 0) {
            PreferenceCategory mmsSmsSimOptions =
                (PreferenceCategory) findPreference(
                        "pref_key_sms_settings");
            mmsSmsSimOptions.removePreference(manageSimMessagesPref);
            if (manageSimMessages2Pref != null) {
                mmsSmsSimOptions.removePreference(manageSimMessages2Pref);
            }
        }

        // Without SIM MMS support the whole MMS category goes, including the expiry lists added to
        // it. Otherwise only the delivery-report or read-report boxes the configuration rejects
        // are removed, for both SIMs.
        if (!MmsConfig.isSimMmsSupported()) {
            PreferenceCategory mmsOptions =
                (PreferenceCategory) findPreference(
                        "pref_key_mms_settings");
            getPreferenceScreen().removePreference(mmsOptions);
        } else {
            if (!MmsConfig.isDeliveryReportsSupported()) {
                PreferenceCategory mmsOptions =
                    (PreferenceCategory) findPreference(
                            "pref_key_mms_settings");
                mmsOptions.removePreference(deliveryReportsPref);

                if (deliveryReports2Pref != null) {
                    mmsOptions.removePreference(deliveryReports2Pref);
                }
            }
            if (!MmsConfig.isReadReportsSupported()) {
                PreferenceCategory mmsOptions =
                    (PreferenceCategory) findPreference(
                            "pref_key_mms_settings");
                mmsOptions.removePreference(readReportsPref);

                if (readReports2Pref != null) {
                    mmsOptions.removePreference(readReports2Pref);
                }
            }
        }

        // Finally, update the text size summary
        updateTextSizeSummary(textSizePref.getValue());
        // Refreshes the save-location summaries from stored values, since those lists were created
        // before any stored value was known to the summary.
        updateSaveLocationSummaries();
    }

    /**
     * Mirror of bindFirstSimPreferences for the second-SIM checkboxes, with the same key scheme,
     * dependency and defaults. The only difference is that the lists are added through the
     * second-SIM helpers.
     */
    private void bindSecondSimPreferences(long simId) {
        SimInfo simInfo = SimInfo.fromRowId(this, simId);
        if (simInfo != null) {
            deliveryReports2Pref.setTitle(getString(
                    R.string.pref_title_mms_delivery_reports_sim_related, simInfo.displayName));
            readReports2Pref.setTitle(getString(
                    R.string.pref_title_mms_read_reports_sim_related, simInfo.displayName));
            autoRetrieval2Pref.setTitle(getString(
                    R.string.pref_title_mms_auto_retrieval_sim_related, simInfo.displayName));
            roamingRetrieval2Pref.setTitle(getString(
                    R.string.pref_title_mms_retrieval_during_roaming_sim_related,
                    simInfo.displayName));
        }

        deliveryReports2Pref.setKey(Long.toString(simId) + "_" +
                MMS_DELIVERY_REPORT_MODE);
        readReports2Pref.setKey(Long.toString(simId) + "_" + MMS_READ_REPORT_MODE);
        autoRetrieval2Pref.setKey(Long.toString(simId) + "_" +
                MMS_AUTO_RETRIEVAL);
        roamingRetrieval2Pref.setDependency(Long.toString(simId) +
                "_" + MMS_AUTO_RETRIEVAL);
        roamingRetrieval2Pref.setKey(Long.toString(simId) + "_" +
            MMS_RETRIEVAL_DURING_ROAMING);
        addSecondSimSaveLocationPreference(simId);
        addSecondExpiryTimePreference(simId);

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (deliveryReports2Pref != null) {
            deliveryReports2Pref.setChecked(
                    sp.getBoolean(deliveryReports2Pref.getKey(), true));
        }
        if (readReports2Pref != null) {
            readReports2Pref.setChecked(sp.getBoolean(readReports2Pref.getKey(), false));
        }
        if (autoRetrieval2Pref != null) {
            autoRetrieval2Pref.setChecked(
                    sp.getBoolean(autoRetrieval2Pref.getKey(), true));
        }
        if (roamingRetrieval2Pref != null) {
            roamingRetrieval2Pref.setChecked(
                    sp.getBoolean(roamingRetrieval2Pref.getKey(), false));
        }
    }

    /**
     * Update the sms save location summary with key
     * because the save location  key was dynamic generation
     */
    private void updateSaveLocationSummaries() {
        // Returns early under the same flag that gates creation of the save-location lists, so
        // with the flag unset there is nothing to update.
        if (!DualSimSwitch.forceDualCard) {
            return;
        }
        // Despite their names, displayName and displayName2 hold stored save-location values such
        // as "Phone", not SIM names. displayName2 is only filled in mode 2 when slot 1 has
        // SimInfo.
        String displayName = "";
        String displayName2 = "";
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        if (DualSimSwitch.isDualCard) {
            LightLog.log(TAG,"MTK_GEMINI_SUPPORT is true");
            if (simMode == 0) {
                displayName = sp.getString(SMS_SAVE_LOCATION, "Phone");
            } else if (1 == simMode) {
                // Rebuilds the same "<rowId>_" key used by bindFirstSimPreferences for the default
                // SIM.
                displayName = sp.getString(Long.toString(SimHelper.getDefaultSimId(this))
                          + "_" + SMS_SAVE_LOCATION, "Phone");
            } else if (2 == simMode) {
                SimInfo simInfo1 = SimInfo.fromSlot(this, 0);
                SimInfo simInfo2 = SimInfo.fromSlot(this, 1);
                if (simInfo1 != null) {
                    displayName = sp.getString(Long.toString(simInfo1.rowId)
                           + "_" + SMS_SAVE_LOCATION, "Phone");
                }
                if (simInfo2 != null) {
                    displayName2 = sp.getString(Long.toString(simInfo2.rowId)
                           + "_" + SMS_SAVE_LOCATION, "Phone");
                }
            }
        }  else {
            displayName = sp.getString(SMS_SAVE_LOCATION, "Phone");
        }
        // Labels come from each list's own entries, so CDMA lists show their UIM wording.
        if (saveLocationPref != null) {
            saveLocationPref.setSummary(findEntryForValue(displayName,
                    saveLocationPref.getEntries(),saveLocationPref.getEntryValues()));
        }
        if (saveLocation2Pref != null && !TextUtils.isEmpty(displayName2)) {
            saveLocation2Pref.setSummary(findEntryForValue(displayName2,
                    saveLocation2Pref.getEntries(),saveLocation2Pref.getEntryValues()));
        }
    }

    /**
     * Called from onResume and resetPreferences. The null checks cover lists that were never
     * created in the current mode or build. Checkbox preferences get no listener.
     */
    private void registerChangeListeners() {
        textSizePref.setOnPreferenceChangeListener(this);
        if (saveLocationPref != null) {
            saveLocationPref.setOnPreferenceChangeListener(this);
        }
        if (saveLocation2Pref != null) {
            saveLocation2Pref.setOnPreferenceChangeListener(this);
        }
        if (expiryPref != null) {
            expiryPref.setOnPreferenceChangeListener(this);
        }
        if (expiry2Pref != null) {
            expiry2Pref.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // simMode is read before initPreferences because the layout branches on it.
        simMode = SimHelper.getSimMode(this);
        initPreferences();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        updatePreferenceVisibility();
        YiLaf.enable(this);
        YiLaf.removePreferencePadding(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch (id) {
            // Dialog 3 asks for confirmation: the OK label is on the negative button, which runs
            // ClearSearchListener, and the cancel label just dismisses. Any other id goes to the
            // framework.
            case 3:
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
        switch (item.getItemId()) {
        // Item id 1 rebuilds the screen with all settings cleared. Unknown items return false so
        // the framework keeps handling them.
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

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Updates the summary from the value about to be saved, because the preference still holds
        // the old value at this point. Returning true lets the framework save it; any preference
        // not registered here gets false, which rejects the change.
        if (preference == textSizePref) {
            updateTextSizeSummary((String) newValue);
        } else if (preference == saveLocationPref) {
            String summary = (String) newValue;
            saveLocationPref.setSummary(findEntryForValue(summary,
                    saveLocationPref.getEntries(),saveLocationPref.getEntryValues()));
        } else if (preference == saveLocation2Pref) {
            String summary = (String) newValue;
            saveLocation2Pref.setSummary(findEntryForValue(summary,
                    saveLocation2Pref.getEntries(),saveLocation2Pref.getEntryValues()));
        } else if (preference == expiryPref) {
            String expirySummary = (String) newValue;
            expiryPref.setSummary(findEntryForValue(expirySummary,
                    R.array.pref_entries_mms_expirytime,
                    R.array.pref_entries_mms_expirytime_values));
        } else if (preference == expiry2Pref) {
            String expirySummary = (String) newValue;
            expiry2Pref.setSummary(findEntryForValue(expirySummary,
                    R.array.pref_entries_mms_expirytime,
                    R.array.pref_entries_mms_expirytime_values));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference == manageSimMessagesPref) {
            // Picks the slot for the first entry: single-card builds use the current slot. In
            // dual-card builds, mode 2 uses slot 0, mode 1 uses the default slot, and any other
            // mode uses the current slot. For example, dual-card in mode 1 with default slot 1
            // gives slotId 1.
            int slotId = !DualSimSwitch.isDualCard ? SimHelper.getCurrentSlot(this)
                    : (2 == simMode ? 0 : (1 == simMode ? SimHelper.getDefaultSlot(this)
                    : SimHelper.getCurrentSlot(this)));
            Log.v(TAG, "slotId:" + slotId);
            boolean isLocked = SimHelper.isSlotLocked(this, slotId);
            Log.v(TAG, "isLocked:" + isLocked);
            // A locked slot is handed to SimHelper to unlock instead of opening the message list.
            // The list opens only on a later click once the slot is unlocked.
            if (isLocked) {
                SimHelper.unlockSlot(this, slotId);
            } else {
                Intent intent = new Intent(this, ManageSimMessages.class);
                intent.putExtra("slot_id", slotId);
                startActivity(intent);
            }
        } else if (preference == manageSimMessages2Pref) {
            // The second entry only exists in mode 2 and always refers to slot 1.
            boolean isLocked = SimHelper.isSlotLocked(this, 1);
            if (isLocked) {
                SimHelper.unlockSlot(this, 1);
            } else {
                Intent intent = new Intent(this, ManageSimMessages.class);
                intent.putExtra("slot_id", 1);
                startActivity(intent);
            }
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering here also covers the first start, since onCreate does not register listeners
        // itself. The refreshed simMode affects later clicks and resets, but the current screen is
        // not rebuilt.
        registerChangeListeners();

        simMode = SimHelper.getSimMode(this);
    }
}
