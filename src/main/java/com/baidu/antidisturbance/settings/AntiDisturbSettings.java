/*
 * Wraps the default shared preferences in typed getters and setters, one key per setting, each
 * getter giving a default when the key was never written. Several methods are aliases that read or
 * write another method's key (the main switch, notifications, the filter mode and the phone-label
 * base time), so a change made through one shows through all. Every setter applies on its own, so
 * the new value can be read at once from any instance while the disk write finishes later.
 * Instances keep no state of their own, so creating one per use, as the call filter does, always
 * sees current values.
 */
package com.baidu.antidisturbance.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The blocker's settings and bookkeeping, kept in the default shared preferences so that the
 * settings screen (R.xml.harass_settings) and the blocker read the same switches.
 */
public class AntiDisturbSettings {

    private final SharedPreferences prefs;

    public AntiDisturbSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each put opens and applies its own editor, so two puts in a row are two separate writes;
     * there is no method here that changes several keys together.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * All instances share one preferences file, so the listener hears writes made through any of
     * them; pass the same object to unregisterListener to stop it.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // switches of the settings screen

    public boolean isAntiDisturbEnabled() {
        // Blocking is on until the user turns it off: a missing key reads true.
        return prefs.getBoolean("pref_key_antidisturbance_switch", true);
    }

    /**
     * The Boolean is unboxed for put(String, boolean), so null throws a NullPointerException, as
     * in the other Boolean setters. Writes the same key as setSwitchEnabled.
     */
    public void setAntiDisturbEnabled(Boolean enabled) {
        put("pref_key_antidisturbance_switch", enabled);
    }

    /** The switch as other parts of the app turn it. */
    public void setSwitchEnabled(boolean enabled) {
        put("pref_key_antidisturbance_switch", enabled);
    }

    /** Whether blocked messages are filtered at all; follows the main switch. */
    public boolean isFilterEnabled() {
        return isAntiDisturbEnabled();
    }

    public boolean isMultiMsgEnabled() {
        return prefs.getBoolean("pref_key_multimsg_switch", false);
    }

    public void setMultiMsgEnabled(Boolean enabled) {
        put("pref_key_multimsg_switch", enabled);
    }

    public boolean isNotificationShown() {
        return prefs.getBoolean("pref_key_notification_show", true);
    }

    public void setNotificationShown(Boolean shown) {
        put("pref_key_notification_show", shown);
    }

    /** A blocked SMS is notified about while notifications are shown. */
    public boolean isNotifyEnabled() {
        return isNotificationShown();
    }

    /**
     * isNotifyEnabled, isBlockNotifyEnabled and this method all read the one notification key,
     * this one inverted, so they can never disagree.
     */
    public boolean isNotifyDisabled() {
        return !isNotificationShown();
    }

    public boolean isBlockNotifyEnabled() {
        return isNotificationShown();
    }

    public boolean isTagUnknownEnabled() {
        return prefs.getBoolean("pref_key_tag_unknown", true);
    }

    public void setTagUnknownEnabled(Boolean enabled) {
        put("pref_key_tag_unknown", enabled);
    }

    /** The label prompt after a call from a stranger. */
    public boolean isPhoneLabelEnabled() {
        // The tag-unknown key defaults to true, so strangers get the label prompt unless the user
        // turns it off.
        return isTagUnknownEnabled();
    }

    public boolean isCallPromptEnabled() {
        return prefs.getBoolean("call_prompt_enabled", true);
    }

    public int getFilterMode() {
        return prefs.getInt("current_phone_filter_mode", 0);
    }

    public int getInterceptWay() {
        return prefs.getInt("current_call_intercept_way", 0);
    }

    public int getInterceptWayFor(int slot) {
        // A per-slot value stored under the key with the slot appended, e.g. slot 1 reads
        // current_call_intercept_way_1; a slot never set falls back to the shared intercept way,
        // which itself defaults to 0.
        return prefs.getInt("current_call_intercept_way_" + slot, getInterceptWay());
    }

    /** The mode chosen on the intercept mode screen; the settings screen shows it as filter mode. */
    public int getInterceptMode() {
        return getFilterMode();
    }

    public void setInterceptMode(int mode) {
        // Writes the filter-mode key, so getFilterMode and getInterceptMode both return the new
        // mode; SmsPhoneFilter acts on modes 2 to 5 and lets everything through in any other mode.
        put("current_phone_filter_mode", mode);
    }

    // the custom intercept mode

    public boolean isBlackIntercept() {
        // The custom mode starts with the black list blocked and the white list, contacts and
        // strangers let through.
        return prefs.getBoolean("custom_black_intercept", true);
    }

    public void setBlackIntercept(boolean intercept) {
        put("custom_black_intercept", intercept);
    }

    public boolean isWhiteIntercept() {
        return prefs.getBoolean("custom_white_intercept", false);
    }

    public void setWhiteIntercept(boolean intercept) {
        put("custom_white_intercept", intercept);
    }

    public boolean isContactPhoneIntercept() {
        return prefs.getBoolean("custom_contact_phone_intercept", false);
    }

    public void setContactPhoneIntercept(boolean intercept) {
        put("custom_contact_phone_intercept", intercept);
    }

    public boolean isContactSmsIntercept() {
        return prefs.getBoolean("custom_contact_sms_intercept", false);
    }

    public void setContactSmsIntercept(boolean intercept) {
        put("custom_contact_sms_intercept", intercept);
    }

    public boolean isStrangerPhoneIntercept() {
        return prefs.getBoolean("custom_stranger_phone_intercept", false);
    }

    public void setStrangerPhoneIntercept(boolean intercept) {
        put("custom_stranger_phone_intercept", intercept);
    }

    /** 0 intelligent, 1 receive, 2 intercept. */
    public int getStrangerSmsMode() {
        return prefs.getInt("custom_stranger_sms_mode", 0);
    }

    /**
     * SmsPhoneFilter blocks a stranger's message only for mode 2; modes 0 and 1 both let it
     * through there.
     */
    public void setStrangerSmsMode(int mode) {
        put("custom_stranger_sms_mode", mode);
    }

    public int getScrollOffset() {
        return prefs.getInt("intercept_mode_scroll", 0);
    }

    public void setScrollOffset(int offset) {
        put("intercept_mode_scroll", offset);
    }

    // counts of blocked calls and messages not yet seen

    public long getCallCount() {
        return prefs.getLong("blocked_call_count", 0);
    }

    public void setCallCount(long count) {
        put("blocked_call_count", count);
    }

    public void setNotified(int count) {
        // Widens count to a long and overwrites the call count; it does not add to it.
        setCallCount(count);
    }

    public int getSmsCount() {
        return prefs.getInt("blocked_sms_count", 0);
    }

    public void setSmsCount(int count) {
        put("blocked_sms_count", count);
    }

    public void markSmsNotified(int count) {
        // Overwrites the message count rather than adding to it.
        setSmsCount(count);
    }

    // first run

    public boolean isInitialized() {
        return prefs.getBoolean("init_install_self", false);
    }

    public void setInitialized(boolean initialized) {
        put("init_install_self", initialized);
    }

    public String getInstallTime() {
        // null until setInstallTime has stored a value.
        return prefs.getString("install_time", null);
    }

    public void setInstallTime(String time) {
        prefs.edit().putString("install_time", time).apply();
    }

    // keyword and number database updates

    public boolean isKeywordUpdateEnabled() {
        // Keyword updates have no switch of their own and follow auto update.
        return isAutoUpdateEnabled();
    }

    public long getKeywordUpdateTime() {
        return prefs.getLong("keyword_update_time", 0);
    }

    public void setKeywordUpdateTime(long time) {
        put("keyword_update_time", time);
    }

    public long getKeywordFailTime() {
        return prefs.getLong("keyword_fail_time", 0);
    }

    public void setKeywordFailTime(long time) {
        put("keyword_fail_time", time);
    }

    public boolean isAutoUpdateEnabled() {
        return prefs.getBoolean("auto_update", true);
    }

    public void setAutoUpdateEnabled(boolean enabled) {
        put("auto_update", enabled);
    }

    public boolean isUpdateHintEnabled() {
        return prefs.getBoolean("update_hint", true);
    }

    public void setUpdateHintEnabled(boolean enabled) {
        put("update_hint", enabled);
    }

    public boolean isNotUpdating() {
        // Inverts the stored flag, so this stays false after setUpdating(true) until
        // setUpdating(false) is written.
        return !prefs.getBoolean("db_updating", false);
    }

    public void setUpdating(boolean updating) {
        put("db_updating", updating);
    }

    public boolean isDbUpdated() {
        return prefs.getBoolean("db_update_success", false);
    }

    public boolean isDbUpToDate() {
        return isDbUpdated();
    }

    public void setUpdateSuccess(boolean success) {
        put("db_update_success", success);
    }

    public boolean needsFlagReset() {
        // Defaults to true, so a reset is asked for until setFlagReset(false) is stored.
        return prefs.getBoolean("db_flag_reset", true);
    }

    public void setFlagReset(boolean reset) {
        put("db_flag_reset", reset);
    }

    // the 48 hour phone-label update cycle

    public boolean hasFlag(String key) {
        // Reads any boolean key the caller names, false when it is absent.
        return prefs.getBoolean(key, false);
    }

    public int getBaseTime() {
        return prefs.getInt("phone_label_base_time", 0);
    }

    public void setBaseTime(int time) {
        put("phone_label_base_time", time);
    }

    public void setAccumulatedTime(long time) {
        // Shares its key with setBaseTime, so getBaseTime returns whichever of the two stored
        // last.
        put("phone_label_base_time", (int) time);
    }

    public void setOffset(int offset) {
        put("phone_label_offset", offset);
    }

    public long getLastCheckTime() {
        return prefs.getLong("phone_label_check_time", 0);
    }

    public void setLastCheckTime(long time) {
        put("phone_label_check_time", time);
    }

    public void setPhoneLabelFinished(boolean finished) {
        put("init_phone_label_finish", finished);
    }

    public void setPhoneLabelPending(boolean pending) {
        put("phone_label_pending", pending);
    }

    /** Phone labels are updated on their own every 48 hours while auto update is on. */
    public boolean shouldRefresh() {
        return isAutoUpdateEnabled();
    }

    /** Otherwise the user is told of a new version while the update hint is on. */
    public boolean needsPhoneLabelUpdate() {
        return isUpdateHintEnabled();
    }
}
