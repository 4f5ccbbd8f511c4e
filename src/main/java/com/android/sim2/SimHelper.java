/*
 * Reads and writes dual-SIM defaults in Settings.System and queries the carriers provider, taking
 * keys and URIs from SimConstants. Stored defaults are SimInfo row ids: setDefaultSmsSim writes
 * one that getDefaultSmsSlot later maps back to slot 0, 1 or -1. The data slot comes instead from
 * the mobile NetworkInfo by reflection.
 */
package com.android.sim2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.android.sim.SqliteWrapper;

import com.android.sim.AppConstants;
import com.android.sim.SimInfo;
import com.android.sim.DualSimSwitch;
import com.android.sim.SqliteWrapper;

public class SimHelper extends AppConstants {
    // getSimId is not public API, so it is looked up by reflection
    private static int getSimIdFromNetworkInfo(Context context, NetworkInfo info) {
        // Stays -1 if NetworkInfo can't be loaded, if getSimId isn't declared on NetworkInfo
        // itself, or if the call fails.
        int rtn = -1;
        Class<?> networkInfoClass = getNetworkInfoClass();
        if (networkInfoClass != null) {
            try {
                rtn = ((Integer) networkInfoClass.getDeclaredMethod("getSimId", new Class[0]).invoke(info, new Object[0])).intValue();
            } catch (NoSuchMethodException e) {
                if (DualSimSwitch.debugLog) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                if (DualSimSwitch.debugLog) {
                    e2.printStackTrace();
                }
            }
        }
        return rtn;
    }

    private static Class<?> getNetworkInfoClass() {
        try {
            return Class.forName("android.net.NetworkInfo");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Slot 0 queries the Carriers URI and slot 1 the GeminiCarriers URI, each with current
     * appended; any other slot returns null. A null apn drops the filter and returns every current
     * row; otherwise the trimmed apn is matched.
     */
    public static Cursor queryApns(Context context, String apn, int slot) {
        Cursor cursor = null;
        String where = null;
        String[] whereArgs = null;
        if (apn != null) {
            where = SimConstants.getCarriersString("APN") + "=?";
            whereArgs = new String[] {apn.trim()};
        }
        if (slot == 0) {
            cursor = SqliteWrapper.query(context, context.getContentResolver(), Uri.withAppendedPath(SimConstants.getCarriersUri("CONTENT_URI"), "current"), carrierKeys, where, whereArgs, null);
        } else if (1 == slot) {
            cursor = SqliteWrapper.query(context, context.getContentResolver(), Uri.withAppendedPath(SimConstants.getGeminiCarriersUri("CONTENT_URI"), "current"), carrierKeys, where, whereArgs, null);
        }
        return cursor;
    }

    public static boolean isSimModeMatch(Context context, int slot) {
        // Mode 3 enables both slots, 1 only slot 0, 2 only slot 1
        int mode = Settings.System.getInt(context.getContentResolver(), SimConstants.getSystemSettingString("DUAL_SIM_MODE_SETTING"), -1);
        // An absent setting gives -1, which matches no slot; && binds tighter than ||, so mode 2
        // is true for slot 1 and false for slot 0.
        return 3 == mode || 1 == mode && slot == 0 || 2 == mode && 1 == slot;
    }

    /**
     * Stores the slot's SimInfo row id, or -1 when the slot has none, before broadcasting it, so a
     * receiver that reads the setting back sees the new value.
     */
    public static void setDefaultSmsSim(Context context, int slot) {
        SimInfo simInfo = SimInfo.fromSlot(context, slot);
        long simId = -1;
        if (simInfo != null) {
            simId = simInfo.rowId;
        }
        Settings.System.putLong(context.getContentResolver(), SimConstants.getSystemSettingString("SMS_SIM_SETTING"), simId);
        Intent intent = new Intent("android.intent.action.SMS_DEFAULT_SIM");
        intent.putExtra("simid", simId);
        context.sendBroadcast(intent);
    }

    public static int getDefaultVoiceSim(Context context) {
        return -1;
    }

    /**
     * Returns -1 for a null context, no connectivity service, no mobile network info, or a failed
     * reflective call.
     */
    public static int getDataSimSlot(Context context) {
        if (context == null) {
            return -1;
        }
        int rtn = -1;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE.
            NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (nInfo == null) {
                return -1;
            }
            rtn = getSimIdFromNetworkInfo(context, nInfo);
        }
        return rtn;
    }

    /**
     * An absent setting defaults to the DEFAULT_SIM_NOT_SET field value, or to -1 if that field
     * can't be read; a getSlotByRowId result other than 0 or 1, say 2, becomes -1.
     */
    public static int getDefaultSmsSlot(Context context) {
        int rtn;
        int simId = SimInfo.getSlotByRowId(context, Settings.System.getLong(context.getContentResolver(), SimConstants.getSystemSettingString("SMS_SIM_SETTING"), SimConstants.getSystemSettingLong("DEFAULT_SIM_NOT_SET")));
        if (simId == 0) {
            rtn = 0;
        } else if (simId == 1) {
            rtn = 1;
        } else {
            rtn = -1;
        }
        return rtn;
    }

    /**
     * Same mapping as getDefaultSmsSlot, applied to the GPRS connection setting.
     */
    public static int getDefaultDataSlot(Context context) {
        int rtn;
        int simId = SimInfo.getSlotByRowId(context, Settings.System.getLong(context.getContentResolver(), SimConstants.getSystemSettingString("GPRS_CONNECTION_SIM_SETTING"), SimConstants.getSystemSettingLong("DEFAULT_SIM_NOT_SET")));
        if (simId == 0) {
            rtn = 0;
        } else if (simId == 1) {
            rtn = 1;
        } else {
            rtn = -1;
        }
        return rtn;
    }
}
