/*
 * Static single-SIM answers, with getDefaultVoiceSlot reading a stored setting while every other
 * method returns a constant or does nothing.
 */
package com.android.sim2;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import com.android.sim.AppConstants;
import com.android.sim.SimInfo;

public class SingleSimHelper extends AppConstants {
    public static Cursor queryNoApns(Context context, String apn, int slot) {
        return null;
    }

    public static boolean isSingleSimMatch(Context context, int slot) {
        return true;
    }

    public static void setNoDefaultSim(Context context, int slot) {
    }

    /**
     * Reads the voice-call row id, defaulting to -5 when unset, and keeps only slot 0 or 1 from
     * getSlotByRowId; any other result yields -1.
     */
    public static int getDefaultVoiceSlot(Context context) {
        int rtn;
        int simId = SimInfo.getSlotByRowId(context, Settings.System.getLong(context.getContentResolver(), SimConstants.getSystemSettingString("VOICE_CALL_SIM_SETTING"), -5));
        if (simId == 0) {
            rtn = 0;
        } else if (simId == 1) {
            rtn = 1;
        } else {
            rtn = -1;
        }
        return rtn;
    }

    public static int getUnsetSimSlot(Context context) {
        return -1;
    }

    public static int getDefaultSimId() {
        return 0;
    }

    public static int getUnsetSmsSlot(Context context) {
        return -1;
    }
}
