/*
 * Static switches read once from DualSimSwitch when the class loads. They say whether multi-SIM is
 * on and which intent extra carries the slot. isSimSupported mirrors simEnabled, and
 * isSimCardLegacy always returns false.
 */
package com.baidu.contacts.sim;

import com.android.sim.DualSimSwitch;

public class SimFeatures {
    public static final boolean simEnabled = DualSimSwitch.isDualCard;
    public static final boolean slotIdExtraEnabled = DualSimSwitch.mtkDualCard;
    public static final boolean subscriptionExtraEnabled = DualSimSwitch.qcomDualCard;
    public static final boolean dualSimSupport = DualSimSwitch.forceDualCard;
    /** SIM writes check first that the SIM is ready. */
    public static final boolean skipSimCheck = false;

    public static boolean isSimSupported() {
        return simEnabled;
    }

    public static boolean isSimCardLegacy() {
        return false;
    }
}
