/*
 * Writes a subscription index into an Intent and, on one device model, adds the slot extra as
 * well. It also holds a subscription key name with per-model overrides.
 */
package com.tordarex.lite.sim;

import android.content.Intent;

import com.tordarex.lite.utils.DeviceChecks;

public class SubscriptionSlotExtras {

    public static String subIdKey = "sub_id";
    public static String subscriptionKey = "subscription";
    public static int modeZero = 0;
    public static int modeOne = 1;

    static {
         // The checks run in order at class load, so if both matched, the later one would leave
         // sub_id in place.
         if (DeviceChecks.isZteN880G()) {
            subscriptionKey = "mode_id";
        }
        if (DeviceChecks.isZteN980()) {
            subscriptionKey = "sub_id";
        }
    }

    public static void putSubscriptionSlotExtra(Intent intent, int simSlotIndex) {
        // DeviceChecks.isZteN980 is consulted on every call rather than cached. Index 1 writes 1
        // to both extras, while index 0 and any other index write 0.
        if (simSlotIndex == modeZero) {
            intent.putExtra("subscription", 0);
            if (DeviceChecks.isZteN980()) {
                intent.putExtra("com.android.phone.extra.slot", 0);
            }
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("subscription", 1);
            if (DeviceChecks.isZteN980()) {
                 intent.putExtra("com.android.phone.extra.slot", 1);
            }
        } else {
            intent.putExtra("subscription", 0);
            if (DeviceChecks.isZteN980()) {
                 intent.putExtra("com.android.phone.extra.slot", 0);
            }
        }
    }
}
