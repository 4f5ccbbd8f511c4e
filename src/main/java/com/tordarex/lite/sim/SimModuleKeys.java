/*
 * Holds the sim_id and moduletype key names with the slot index values 0 and 1.
 */
package com.tordarex.lite.sim;

public class SimModuleKeys {

    public static String simIdKey = "sim_id";
    public static String moduleTypeKey = "moduletype";
    public static int modeZero = 0;
    public static int modeOne = 1;
}
