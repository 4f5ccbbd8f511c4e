/*
 * Writes SIM-selection extras onto an Intent for a chosen slot, and holds key names, one of which
 * has a device-specific override.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

import com.tordarex.lite.utils.DeviceChecks;

public class PhoneNumExtras {

    public static String phoneTypeKey = "phonetype";
    public static String simNumKey = "simnum";
    public static int modeZero = 0;
    public static int modeOne = 1;

    static {
        // This runs once at class load, so simNumKey keeps its value for the rest of the process
        // after the first access.
        if (DeviceChecks.isSamsungG7106()) {
            simNumKey = "sim_id";
        }
    }

    public static void putSimExtras(Intent intent, int simSlotIndex) {
         // Slot 0 and any unrecognised index both get simnum 1 with ids 0, while slot 1 gets
         // simnum 2 and ids 1. So simnum is one-based and the other three extras are zero-based.
         if (simSlotIndex == modeZero) {
            intent.putExtra("simnum", 1);
            intent.putExtra("simSlot", 0);
            intent.putExtra("simId", 0);
            intent.putExtra("subscription", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("simnum", 2);
            intent.putExtra("simSlot", 1);
            intent.putExtra("simId", 1);
            intent.putExtra("subscription", 1);
        } else {
            intent.putExtra("simnum", 1);
            intent.putExtra("simSlot", 0);
            intent.putExtra("simId", 0);
            intent.putExtra("subscription", 0);
        }
    }
}
