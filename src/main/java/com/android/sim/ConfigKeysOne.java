package com.android.sim;

import com.android.sim2.SimConstants;

/**
 * simIdKey is read once at class load; it is not final, so reassigning it changes it for every
 * reader.
 */
public final class ConfigKeysOne {
    public static String simIdKey = SimConstants.getSimIdKey();
}
