/*
 * Holds two key names, both sim_id, and the slot index values 0 and 1.
 */
package com.tordarex.lite.sim;

public class SimIdKeys {

    public static String simIdKey = "sim_id";
    public static String simIdAltKey = "sim_id";
    public static int modeZero = 0;
    public static int modeOne = 1;
}
