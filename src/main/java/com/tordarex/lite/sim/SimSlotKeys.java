/*
 * Holds the sim_slot and simnum key names; on one device model the class initializer swaps simnum
 * for sim_id.
 */
package com.tordarex.lite.sim;

import com.tordarex.lite.utils.DeviceChecks;

public class SimSlotKeys {

    public static String simSlotKey = "sim_slot";
    public static String simNumKey = "simnum";
    public static int modeZero = 0;
    public static int modeOne = 1;

    static {
         if (DeviceChecks.isSamsungG9009D()) {
            simNumKey = "sim_id";
        }
    }
}
