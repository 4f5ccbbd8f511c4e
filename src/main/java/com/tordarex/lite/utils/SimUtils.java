/*
 * Case-insensitive test for whether a name contains UIM, SIM, CARD or SUB; null gives false, and
 * "Sim2" gives true.
 */
package com.tordarex.lite.utils;

public class SimUtils {

    public static boolean isSimRelatedName(String name) {
        return name != null && name.toUpperCase().contains("UIM")
                || name != null && name.toUpperCase().contains("SIM")
                || name != null && name.toUpperCase().contains("CARD")
                || name != null && name.toUpperCase().contains("SUB");
    }
}
