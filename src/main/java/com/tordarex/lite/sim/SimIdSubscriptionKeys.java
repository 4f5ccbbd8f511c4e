/*
 * Holds key names for the SIM id and the subscription, both sim_id by default.
 */
package com.tordarex.lite.sim;

import com.tordarex.lite.utils.DeviceChecks;

public class SimIdSubscriptionKeys {

    public static String simIdKey = "sim_id";
    public static String subscriptionKey = "sim_id";
    public static int modeZero = 0;
    public static int modeOne = 1;

    static {
         // On this one model the subscription key becomes subscription when the class loads.
         if (DeviceChecks.isGtI9192()) {
            subscriptionKey = "subscription";
        }
    }
}
