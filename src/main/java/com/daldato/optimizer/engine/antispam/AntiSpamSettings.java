/*
 * Reads and writes anti-spam switches in the private antispam_settings SharedPreferences file
 * through one lazily created singleton. Getters supply a default when a key is missing: the
 * firewall period falls back to 23:00-07:00, the repeat days to the whole week, and each block
 * switch to true or false depending on its key. Writes go through putPreference, which stores each
 * value by its boxed type and then applies or commits it. Turning anti-spam on or off also
 * switches the receivers through AntiSpamUtil.
 */
package com.daldato.optimizer.engine.antispam;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldato.optimizer.engine.antispam.model.TimeRange;

import java.util.ArrayList;

import garvorio.AntiSpamUtil;
import garvorio.EngineConfig;
import garvorio.EngineLog;
import garvorio.SharedPrefsCompat;

/**
 * Anti-spam Settings helper
 */
public class AntiSpamSettings {

    /**
     * Copied once at class load; later debug changes are not seen.
     */
    private static boolean debug = EngineConfig.debugMode;

    /**
     * Static and assigned only on the first construction; every read and write goes through it, so
     * getInstance must have run before putPreference is used.
     */
    private static SharedPreferences preferences = null;
    /**
     * Assigned together with preferences; setAntiSpamEnabled passes it on when switching
     * receivers.
     */
    private Context context;

    private static AntiSpamSettings instance;

    /**
     * Only the first construction opens the file, and getInstance makes sure construction happens
     * once.
     */
    private AntiSpamSettings(Context context) {
        if (preferences == null) {
            this.context = context;
            preferences = context.getSharedPreferences("antispam_settings", Context.MODE_PRIVATE);
        }
    }

    public static synchronized AntiSpamSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AntiSpamSettings(context);
        }
        return instance;
    }

    /**
     * Parses "HH:MM-HH:MM" into a TimeRange, e.g. "23:00-07:00" gives start 23, 0 and end 7, 0. A
     * missing '-' or ':' throws ArrayIndexOutOfBoundsException, and non-digit parts throw
     * NumberFormatException.
     */
    private TimeRange parsePeriod(String period) {
        String[] times = period.split("-");

        String start = times[0];
        String[] startArr = start.split(":");
        int startHour = Integer.valueOf(startArr[0]);
        int startMinute = Integer.valueOf(startArr[1]);

        String end = times[1];
        String[] endArr = end.split(":");
        int endHour = Integer.valueOf(endArr[0]);
        int endMinute = Integer.valueOf(endArr[1]);

        return new TimeRange(startHour, startMinute, endHour, endMinute);
    }

    /**
     * Values of any other type are not written, yet the editor is still applied.
     */
    private static void putPreference(String key, Object value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        }
        SharedPrefsCompat.applyOrCommit(edit);
    }

    private static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Stores the flag first, then enables or disables the receivers to match it.
     */
    public void setAntiSpamEnabled(boolean enabled) {
        putPreference("pref_anti_spam", enabled);

        AntiSpamUtil.setReceiversEnabled(context, enabled);
    }

    public boolean isAntiSpamEnabled() {
        return getPreferences().getBoolean("pref_anti_spam", false);
    }

    public boolean isFirewallTimeEnabled() {
        return getPreferences().getBoolean("pref_firewall_time_enable", false);
    }

    /**
     * A missing key means every day, MONDAY to SUNDAY, while an empty string means no days.
     * Otherwise the codes are split on commas, e.g. "0,4" gives MONDAY and FRIDAY, and an unknown
     * code becomes MONDAY through fromCode.
     */
    public ArrayList<Weekday> getRepeatWeekDays() {
        String repeat = getPreferences().getString("pref_firewall_time_loop_cycle", null);
        ArrayList<Weekday> repeatWeekDays = new ArrayList<Weekday>();
        if (repeat == null) {
            for (Weekday weekday : Weekday.values()) {
                repeatWeekDays.add(weekday);
            }
        } else {
            if (repeat.length() == 0) {
                return repeatWeekDays;
            } else {
                String[] repeatList = repeat.split(",");
                if (debug) {
                    EngineLog.debug("AntiSpamSettings", "repeatWeekDays: " + repeatList);
                }
                for (String code : repeatList) {
                    repeatWeekDays.add(Weekday.fromCode(code));
                }
            }
        }
        return repeatWeekDays;
    }

    public TimeRange getFirewallTimeInterval() {
        // Falls back to 23:00-07:00 when nothing is stored.
        String period = getPreferences().getString("pref_firewall_time_interval", "23:00-07:00");
        return parsePeriod(period);
    }

    /**
     * 智能拦截
     */
    public boolean isSmartBlock() {
        return getPreferences().getBoolean("pref_smart_block", true);
    }

    /**
     * 黑名单拦截
     */
    public boolean isBlacklistBlock() {
        return getPreferences().getBoolean("pref_blacklist_block", true);
    }

    /**
     * 白名单放行
     */
    public boolean isWhitelistDischarge() {
        return getPreferences().getBoolean("pref_whitelist_discharge", true);
    }

    /**
     * 陌生人拦截
     */
    public boolean isStrangerBlock() {
        // Off unless stored; the same holds for the contact switch.
        return getPreferences().getBoolean("pref_stranger_block", false);
    }

    /**
     * 联系人拦截
     */
    public boolean isContactBlock() {
        return getPreferences().getBoolean("pref_contact_block", false);
    }

    /**
     * 智能拦截
     */
    public boolean isSmartBlock2() {
        // The second set uses separate keys with the same defaults as the first set.
        return getPreferences().getBoolean("pref_smart_block2", true);
    }

    /**
     * 黑名单拦截
     */
    public boolean isBlacklistBlock2() {
        return getPreferences().getBoolean("pref_blacklist_block2", true);
    }

    /**
     * 白名单放行
     */
    public boolean isWhitelistDischarge2() {
        return getPreferences().getBoolean("pref_whitelist_discharge2", true);
    }

    /**
     * 陌生人拦截
     */
    public boolean isStrangerBlock2() {
        return getPreferences().getBoolean("pref_stranger_block2", false);
    }

    /**
     * 联系人拦截
     */
    public boolean isContactBlock2() {
        return getPreferences().getBoolean("pref_contact_block2", false);
    }

}
