/*
 * Keeps preference summaries on the settings screen in step with stored settings. On each change
 * it matches the key, re-reads the value from the activity's settings object and writes the
 * matching label into one preference's summary. Per-SIM keys end in a SIM row id, which is
 * resolved to a slot, and slots 0 and 1 each own one preference.
 */
package com.baidu.antidisturbance.foreground;

import android.content.SharedPreferences;

import com.android.sim.SimInfo;

class HarassSettingChangeListener implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    final HarassSettingActivity activity;

    HarassSettingChangeListener(HarassSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {

        // Each branch checks its preference for null, so a change that arrives before the screen
        // has built that preference updates nothing.
        if (key.equals("current_phone_filter_mode")
                && activity.interceptModePref != null) {
            // The stored value is used directly as an array index, so it must stay within the
            // bounds of the label array.
            activity.interceptModePref
                    .setSummary(activity.filterModeLabels[activity.settings
                            .getFilterMode()]);

        } else if (key.equals("current_call_intercept_way")
                && activity.filterModePref != null) {
            activity.filterModePref
                    .setSummary(activity.interceptWayLabels[activity.settings
                            .getInterceptWay()]);
        } else if (key.startsWith("current_call_intercept_way_")) {
            // the key ends with the row id of the SIM card
            String simId = key
                    .substring("current_call_intercept_way_".length());
            // The slot stays -1 when the suffix is not a number or no SIM has that row id. For
            // example, a suffix of "x" throws, the exception is caught, and neither branch below
            // runs.
            int slot = -1;
            try {
                SimInfo simInfo = SimInfo.fromRowId(activity,
                        Long.parseLong(simId));
                if (simInfo != null) {
                    slot = simInfo.slot;
                }
            } catch (NumberFormatException e) {
            }
            // Only slots 0 and 1 are handled; a change for any other slot leaves every summary
            // unchanged.
            if (0 == slot && activity.callInterceptPref != null) {
                activity.callInterceptPref
                        .setSummary(activity.interceptWayLabels[activity.settings
                                .getInterceptWayFor(0)]);
            } else if (1 == slot && activity.blockModePref != null) {
                activity.blockModePref
                        .setSummary(activity.interceptWayLabels[activity.settings
                                .getInterceptWayFor(1)]);
            }
        }
    }
}
