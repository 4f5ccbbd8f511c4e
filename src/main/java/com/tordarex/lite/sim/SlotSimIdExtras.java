/*
 * Puts a slot number, a matching simId and a force-slot flag into an Intent.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

public class SlotSimIdExtras {

    public static String simIdKey = "sim_id";
    public static String simIdAltKey = "simid";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static void putSlotAndSimId(Intent intent, int simSlotIndex) {
        // For index 1, both the slot and simId are 1. Index 0 and any unmatched value, such as -1,
        // fall back to 0.
        if (simSlotIndex == modeZero) {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("simId", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("com.android.phone.extra.slot", 1);
            intent.putExtra("simId", 1);
        } else {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("simId", 0);
        }
        // This is set after the branch, so every path, the fallback included, forces the chosen
        // slot.
        intent.putExtra("com.android.phone.force.slot", true);
    }
}
