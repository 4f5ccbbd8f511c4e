/*
 * Exposes the subscription id key read from SimConstants at class load.
 */
package com.android.sim;

import com.android.sim2.SimConstants;

/**
 * SIM related settings.
 */
public final class SimSettings {
    public static String simIdColumn = SimConstants.getSubIdKey();
}
