/*
 * Static answers to SIM queries that don't depend on each other: the carrier query yields null,
 * the setter does nothing and the slot getters return constants, while isVoiceSimMatch compares
 * the slot state from TelephonyManagerBase with 5.
 */
package com.android.sim2;

import android.content.Context;
import android.database.Cursor;

import com.android.sim.AppConstants;
import com.android.sim.TelephonyManagerBase;

public class DefaultSimHelper extends AppConstants {
    public static Cursor queryNoCarriers(Context context, String apn, int slot) {
        return null;
    }

    public static boolean isVoiceSimMatch(Context context, int slot) {
        return 5 == TelephonyManagerBase.getInstance(context).getSimState(slot);
    }

    public static void setNoVoiceSim(Context context, int slot) {
    }

    public static int getUnsetVoiceSlot(Context context) {
        return -1;
    }

    public static int getZeroSimSlot(Context context) {
        return 0;
    }
}
