/*
 * Holds the sim_id and moduletype extra key names and the slot index values 0 and 1.
 */
package com.tordarex.lite.sim;

public class SimExtraKeys {

    public static String simIdKey = "sim_id";
    public static String moduleTypeKey = "moduletype";
    public static int modeZero = 0;
    public static int modeOne = 1;
}
