/*
 * Puts a slot number and a subscription index with the same value into an Intent, with key-name
 * fields and slot values alongside.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

public class SlotSubscriptionExtras {

    public static String simIdKey = "sim_id";
    public static String simIdAltKey = "simid";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static void putSlotSubscriptionExtra(Intent intent, int simSlotIndex) {
         // Index 1 writes 1 to both keys; index 0 and every other value write 0. Unlike
         // SlotExtras, no force flag is added here.
         if (simSlotIndex == modeZero) {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("subscription", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("com.android.phone.extra.slot", 1);
            intent.putExtra("subscription", 1);
        } else {
            intent.putExtra("com.android.phone.extra.slot", 0);
            intent.putExtra("subscription", 0);
        }
    }
}
