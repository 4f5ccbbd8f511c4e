/*
 * Puts a slot number and a matching linkID into an Intent, with key-name fields and slot values
 * alongside.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

public class SlotLinkExtras {

    public static String simIdKey = "sim_id";
    public static String simIdAltKey = "simid";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static void putSlotAndLinkId(Intent intent, int simSlotIndex) {
        // Both extras always carry the same value: 1 for index 1, and 0 for index 0 or anything
        // else. Unlike SlotExtras and SlotSimIdExtras, this adds no force flag.
        if (simSlotIndex == modeZero) {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("linkID", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("com.android.phone.extra.slot", 1);
            intent.putExtra("linkID", 1);
        } else {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("linkID", 0);
        }
    }
}
