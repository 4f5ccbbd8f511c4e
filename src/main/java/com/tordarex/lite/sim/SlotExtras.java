/*
 * Marks an outgoing Intent with the phone slot to use, and holds key-name fields and slot values
 * alongside.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

public class SlotExtras {

    public static String subIdKey = "sub_id";
    public static String subIdAltKey = "sub_id";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static void putSlotExtra(Intent intent, int simSlotIndex) {
        // Index 1 selects slot 1; index 0 and any other index select slot 0.
        if (simSlotIndex == modeZero) {
            intent.putExtra("com.android.phone.extra.slot", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("com.android.phone.extra.slot", 1);
        } else {
            intent.putExtra("com.android.phone.extra.slot", 0);
        }
        // The force flag is set whatever the index, including the fallback case.
        intent.putExtra("com.android.phone.force.slot", true);
    }
}
