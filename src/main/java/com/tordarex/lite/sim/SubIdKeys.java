/*
 * Holds the sub_id and subscription key names. On one model the class initializer replaces the
 * subscription key with sub_id, which makes both keys the same.
 */
package com.tordarex.lite.sim;

import com.tordarex.lite.utils.DeviceChecks;

public class SubIdKeys {

    public static String subIdKey = "sub_id";
    public static String subscriptionKey = "subscription";
    public static int modeZero = 0;
    public static int modeOne = 1;

    static {
         if (DeviceChecks.isHuaweiY321C00()) {
            subscriptionKey = "sub_id";
        }
    }
}
