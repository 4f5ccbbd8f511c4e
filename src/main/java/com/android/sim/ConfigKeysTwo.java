package com.android.sim;

import com.android.sim2.SimConstants;

/**
 * subIdKey is read once at class load; it is not final, so reassigning it changes it for every
 * reader.
 */
public final class ConfigKeysTwo {
    public static String subIdKey = SimConstants.getSubIdKey();
}
