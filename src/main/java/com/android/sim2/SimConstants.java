/*
 * Supplies telephony setting keys, intent actions, extra keys and content URIs, choosing between
 * literals with DualSimSwitch.isDualCardPlatform and isQcomDualCard. Other values are read by
 * reflection from public static fields of Settings.System, Telephony.Carriers and its nested
 * GeminiCarriers class. Each of those getters falls back to a fixed default when the class or
 * field can't be read. No state is kept, and getDataSimSetting and getSmsSimSetting build on
 * getSystemSettingString.
 */
package com.android.sim2;

import android.net.Uri;

import com.android.sim.DualSimSwitch;

import java.lang.reflect.Field;

public class SimConstants {
    public static String getSimIdKey() {
        return "simid";
    }

    /**
     * The Settings.System field read here holds a settings key string, and that key is what
     * callers get back; any lookup or cast failure keeps the empty string, with a stack trace only
     * under DualSimSwitch.debugLog.
     */
    public static String getSystemSettingString(String name) {
        String rtn = "";
        try {
            Field field = Class.forName("android.provider.Settings$System").getField(name);
            field.setAccessible(true);
            rtn = (String) field.get(null);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    /**
     * The field value must box to Long, so an int field fails the cast and, like a missing field,
     * returns -1.
     */
    public static long getSystemSettingLong(String name) {
        long rtn = -1;
        try {
            Field field = Class.forName("android.provider.Settings$System").getField(name);
            field.setAccessible(true);
            rtn = ((Long) field.get(null)).longValue();
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    public static String getSubIdKey() {
        return "sub_id";
    }

    /**
     * Only isDualCardPlatform reads the new_sim resource id; failures and every other platform
     * return 0.
     */
    public static int getNewSimResId() {
        int rtn = 0;
        if (DualSimSwitch.isDualCardPlatform()) {
            try {
                rtn = Class.forName("com.mediatek.internal.R$string").getField("new_sim").getInt(null);
            } catch (Exception e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            }
        } else if (DualSimSwitch.isQcomDualCard()) {
        }
        return rtn;
    }

    /**
     * Reads a string constant on Telephony.Carriers, such as the APN column name used by
     * SimHelper.queryApns, or returns the empty string if it can't be read.
     */
    public static String getCarriersString(String name) {
        String rtn = "";
        try {
            Field field = Class.forName("android.provider.Telephony$Carriers").getField(name);
            field.setAccessible(true);
            rtn = (String) field.get(null);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    /**
     * Gives 9 only when isQcomDualCard is true and isDualCardPlatform is false; every other
     * combination gives 99.
     */
    public static int getMaxSimCount() {
        int rtn = 99;
        if (DualSimSwitch.isDualCardPlatform() || !DualSimSwitch.isQcomDualCard()) {
            rtn = 99;
        } else {
            rtn = 9;
        }
        return rtn;
    }

    /**
     * A missing field, or one that isn't a Uri, leaves the parsed default in place.
     */
    public static Uri getCarriersUri(String name) {
        Uri rtn = Uri.parse("content://telephony/carriers");
        try {
            Field field = Class.forName("android.provider.Telephony$Carriers").getField(name);
            field.setAccessible(true);
            rtn = (Uri) field.get(null);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    public static int getDefaultSlot() {
        int rtn;
        if (DualSimSwitch.isDualCardPlatform() || !DualSimSwitch.isQcomDualCard()) {
            rtn = 1;
        } else {
            rtn = 1;
        }
        return rtn;
    }

    /**
     * Same lookup on the nested GeminiCarriers class; SimHelper.queryApns uses this URI for slot
     * 1.
     */
    public static Uri getGeminiCarriersUri(String name) {
        Uri rtn = Uri.parse("content://telephony/carriers_gemini");
        try {
            Field field = Class.forName("android.provider.Telephony$Carriers$GeminiCarriers").getField(name);
            field.setAccessible(true);
            rtn = (Uri) field.get(null);
        } catch (Exception e) {
            if (DualSimSwitch.debugLog) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    /**
     * This getter and the next three return the first literal when isDualCardPlatform holds and
     * the second otherwise, without checking isQcomDualCard.
     */
    public static String getSimIdExtraKey() {
        return DualSimSwitch.isDualCardPlatform() ? "simid" : "sim_id";
    }

    public static String getSimInfoChangedAction() {
        return DualSimSwitch.isDualCardPlatform() ? "android.intent.action.SIM_SETTING_INFO_CHANGED" : "android.intent.action.SIM_INFO_UPDATE";
    }

    public static String getSlotExtraKey() {
        return DualSimSwitch.isDualCardPlatform() ? "com.android.phone.extra.slot" : "subscription";
    }

    public static String getPhbStateAction() {
        return DualSimSwitch.isDualCardPlatform() ? "android.intent.action.PHB_STATE_CHANGED" : "action.phb.state.changed";
    }

    /**
     * Returns subscription only for isQcomDualCard without isDualCardPlatform, because the
     * dual-card check runs first; the simId here differs in case from the simid of getSimIdKey.
     */
    public static String getSimIdKeyName() {
        if (DualSimSwitch.isDualCardPlatform()) {
            return "simId";
        }
        if (DualSimSwitch.isQcomDualCard()) {
            return "subscription";
        }
        return "simId";
    }

    /**
     * Returns the key name held in the Settings.System field, not the setting's stored value, or
     * empty when neither platform check holds; getSmsSimSetting does the same for SMS.
     */
    public static String getDataSimSetting() {
        if (DualSimSwitch.isDualCardPlatform()) {
            return getSystemSettingString("GPRS_CONNECTION_SIM_SETTING");
        }
        if (DualSimSwitch.isQcomDualCard()) {
            return getSystemSettingString("MULTI_SIM_DATA_CALL_SUBSCRIPTION");
        }
        return "";
    }

    public static String getSmsSimSetting() {
        if (DualSimSwitch.isDualCardPlatform()) {
            return getSystemSettingString("SMS_SIM_SETTING");
        }
        if (DualSimSwitch.isQcomDualCard()) {
            return getSystemSettingString("MULTI_SIM_SMS_SUBSCRIPTION");
        }
        return "";
    }
}
