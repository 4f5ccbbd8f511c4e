/*
 * Builds the anti-disturbance settings screen from an XML preference resource and keeps each
 * checkbox in step with AntiDisturbSettings. onCreate creates the settings object and registers a
 * shared-preference listener before initPreferences reads the stored values into the preferences,
 * and onDestroy unregisters that listener. Checkbox changes go through onPreferenceChange, which
 * writes them straight back to the settings. Taps on the white-list, intercept-mode and update
 * entries go through onPreferenceClick, which opens the matching activity. onResume refreshes the
 * intercept-mode summary so it shows the current filter mode whenever the screen returns.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

public class HarassSettingActivity extends PreferenceActivity implements
        Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * True between onResume and onPause; only those two callbacks change it.
     */
    private boolean resumed = false;

    private PreferenceCategory switchCategory;
    private PreferenceCategory settingsCategory;

    private CheckBoxPreference switchPref;
    private CheckBoxPreference multiMsgPref;
    private CheckBoxPreference notificationShowPref;
    private CheckBoxPreference tagUnknownPref;

    private Preference whiteListPref;
    Preference interceptModePref;
    private Preference updatePref;
    ListPreference callInterceptPref, blockModePref, filterModePref;

    AntiDisturbSettings settings;

    /**
     * Label arrays are indexed directly by the stored mode value, so settings.getFilterMode() must
     * return an index below the array length or the lookup throws.
     */
    String[] filterModeLabels;
    String[] interceptWayLabels;

    SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener = new HarassSettingChangeListener(
            this);

    /**
     * Requires settings to be set already, since every checkbox's initial state and the
     * intercept-mode summary are read from it.
     */
    private void initPreferences() {
        filterModeLabels = getResources().getStringArray(
                R.array.current_phone_filter_mode);

        interceptWayLabels = getResources().getStringArray(
                R.array.current_call_intercept_way);
        addPreferencesFromResource(R.xml.harass_settings);

        switchCategory = (PreferenceCategory) findPreference("pref_key_antidisturbance_switches");
        settingsCategory = (PreferenceCategory) findPreference("pref_key_antidisturbance_settings");

        switchPref = (CheckBoxPreference) findPreference("pref_key_antidisturbance_switch");
        switchPref.setChecked(settings.isAntiDisturbEnabled());
        switchPref.setOnPreferenceChangeListener(this);
        // With anti-disturbance off, the whole settings category starts greyed out;
        // onPreferenceChange re-enables it when the master switch is turned on.
        if (!settings.isAntiDisturbEnabled()) {
            settingsCategory.setEnabled(false);
        }

        whiteListPref = findPreference("pref_key_white_list");
        whiteListPref.setOnPreferenceClickListener(this);

        multiMsgPref = (CheckBoxPreference)
                findPreference("pref_key_multimsg_switch");
        multiMsgPref.setChecked(settings.isMultiMsgEnabled());
        multiMsgPref.setOnPreferenceChangeListener(this);

        interceptModePref = findPreference("pref_key_intercept_mode");
        // Example: a stored filter mode of 2 shows the third entry of current_phone_filter_mode as
        // the summary.
        interceptModePref.setSummary(filterModeLabels[settings.getFilterMode()]);
        interceptModePref.setOnPreferenceClickListener(this);

        notificationShowPref = (CheckBoxPreference)
                findPreference("pref_key_notification_show");
        notificationShowPref.setChecked(settings.isNotificationShown());
        notificationShowPref.setOnPreferenceChangeListener(this);

        tagUnknownPref = (CheckBoxPreference)
                findPreference("pref_key_tag_unknown");
        tagUnknownPref.setChecked(settings.isTagUnknownEnabled());
        tagUnknownPref.setOnPreferenceChangeListener(this);

        updatePref = findPreference("pref_key_update_settings");
        updatePref.setOnPreferenceClickListener(this);
    }

    /**
     * fromWhere travels as the current_page_type extra to BlackWhiteListActivity;
     * onPreferenceClick passes 1 for the white list.
     */
    public void openBlackWhiteList(int fromWhere) {
        Intent intent = new Intent(this, BlackWhiteListActivity.class);
        intent.putExtra("current_page_type", fromWhere);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar bar = getActionBar();
        if (bar != null) {
            // The mask includes DISPLAY_SHOW_HOME but the options do not, so the home icon is
            // cleared while the up arrow and the title are turned on.
            bar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
                    | ActionBar.DISPLAY_SHOW_TITLE,
                    ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_SHOW_TITLE);
            bar.setIcon(android.R.color.transparent);
        }

        // Must come before initPreferences, which reads every initial value from settings.
        settings = new AntiDisturbSettings(this);
        settings.registerListener(prefChangeListener);

        initPreferences();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settings.unregisterListener(prefChangeListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == switchPref) {
            settings.setAntiDisturbEnabled((Boolean) newValue);
            // The master switch also enables or disables the whole settings category, matching the
            // state initPreferences sets at startup.
            settingsCategory.setEnabled((Boolean) newValue);
        } else if (preference == multiMsgPref) {
            settings.setMultiMsgEnabled((Boolean) newValue);
        } else if (preference == notificationShowPref) {
            settings.setNotificationShown((Boolean) newValue);
            // Only turning the option on posts the notification; turning it off just stores the
            // flag.
            if ((Boolean) newValue) {
                NotificationUtils.showNotification(this);
            }
        } else if (preference == tagUnknownPref) {
            settings.setTagUnknownEnabled((Boolean) newValue);
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == whiteListPref) {
            // page type 1 is the white list
            openBlackWhiteList(1);
        } else if (preference == interceptModePref) {
            startActivity(new Intent(this, IntercepterModeActivity.class));
        } else if (preference == updatePref) {
            startActivity(new Intent(this, HarassUpdateActivity.class));
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // Re-reads the filter mode each time the screen comes back, for instance after the
        // intercept-mode screen opened from onPreferenceClick closes.
        if (interceptModePref != null && filterModeLabels.length > 0) {
            interceptModePref.setSummary(filterModeLabels[settings.getFilterMode()]);
        }
    }
}
