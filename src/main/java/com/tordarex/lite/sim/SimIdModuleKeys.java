/*
 * Holds the sim_id and simid key spellings with the slot index values 0 and 1.
 */
package com.tordarex.lite.sim;

public class SimIdModuleKeys {

    public static String simIdKey = "sim_id";
    public static String simIdAltKey = "simid";
    public static int modeZero = 0;
    public static int modeOne = 1;
}
