/*
 * Tests the model name the device reports against fixed model codes, each check returning true
 * only on an exact match with one of its listed codes.
 */
package com.tordarex.device;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class DeviceModelChecker {

    private static Set knownModels;

    static {
        knownModels = new HashSet();
        knownModels.add("Lenovo A860e");
        knownModels.add("Lenovo K910");
        knownModels.add("GT-N7102");
        knownModels.add("SCH-N719");
        knownModels.add("HUAWEI G750-T01");
    }

    public static boolean isM03xModel() {
        // Comparisons are exact and case-sensitive, so "m030" gives false.
        return Build.MODEL.equals("M030") || Build.MODEL.equals("M031") || Build.MODEL.equals("M032");
    }

    public static boolean isM040Model() {
        return Build.MODEL.equals("M040");
    }

    public static boolean isM35xModel() {
        // Codes M352 and M354 fall outside this family.
        return Build.MODEL.equals("M351") || Build.MODEL.equals("M353") || Build.MODEL.equals("M356") || Build.MODEL.equals("M355");
    }
}
