/*
 * Holds the subscription and sub-id key names, which default to subscription and sub_id, and
 * applies per-model overrides once at class load.
 */
package com.tordarex.lite.sim;

import com.tordarex.lite.utils.DeviceChecks;

public class SimKeyConfig {

    public static String subscriptionKey = "subscription";
    public static int modeZero = 0;
    public static int modeOne = 1;
    public static String subIdKey = "sub_id";

    static {
         // This model changes both keys; the three models checked next change only the
         // subscription key, setting it to simid.
         if (DeviceChecks.isHuaweiG610T11()) {
            subscriptionKey = "simid";
            subIdKey = "sim_id";
        }
        if (DeviceChecks.isHuaweiY511T00() || DeviceChecks.isHuaweiG610U00()
                || DeviceChecks.isHuaweiY516T00()) {
            subscriptionKey = "simid";
        }
    }
}
