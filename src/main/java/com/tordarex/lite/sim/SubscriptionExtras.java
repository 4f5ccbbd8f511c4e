/*
 * Writes only a subscription index into an Intent, and holds the related key names and slot
 * values.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

public class SubscriptionExtras {

    public static String subIdKey = "sub_id";
    public static String subscriptionKey = "subscription";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static void putSubscriptionExtra(Intent intent, int simSlotIndex) {
        // Index 1 maps to subscription 1; index 0 and any out-of-range value, such as -1 or 2, map
        // to subscription 0.
        if (simSlotIndex == modeZero) {
           intent.putExtra("subscription", 0);
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("subscription", 1);
        } else {
            intent.putExtra("subscription", 0);
        }
    }
}
