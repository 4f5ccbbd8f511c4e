/*
 * Thin static wrappers over SimUtils and AppConstants for the per-SIM settings. The default slot
 * and the current slot both resolve to the first slot that holds a SIM. The default SIM id is that
 * card's id.
 */
package com.android.mms.util;

import android.content.Context;

import com.android.sim.AppConstants;
import com.android.sim.SimInfo;

/**
 * SIM look-ups of the per-SIM messaging settings. The mode is the number of inserted SIMs; with one
 * SIM the "default" slot and SIM are that card's.
 */
public class SimHelper {
    public static int getSimMode(Context context) {
        return SimUtils.getSimCount(context);
    }

    public static int getDefaultSlot(Context context) {
        return SimUtils.getFirstSimSlot(context);
    }

    /** The slot whose SIM messages the first "manage SIM messages" row opens. */
    public static int getCurrentSlot(Context context) {
        return SimUtils.getFirstSimSlot(context);
    }

    public static long getDefaultSimId(Context context) {
        return SimUtils.getFirstSimId(context);
    }

    public static boolean isSlotLocked(Context context, int slot) {
        return AppConstants.isSimLocked(context, slot);
    }

    /** Whether the first slot (0) holds no usable SIM: none registered, or locked. */
    public static boolean isSlot2Absent(Context context) {
        return isSlotUnusable(context, 0);
    }

    /** Whether the second slot (1) holds no usable SIM. */
    public static boolean isSlot2Absent2(Context context) {
        return isSlotUnusable(context, 1);
    }

    private static boolean isSlotUnusable(Context context, int slot) {
        // A slot is unusable when SimInfo has no entry for it or its SIM is locked, so a locked
        // card reads the same as an absent one to callers.
        return SimInfo.fromSlot(context, slot) == null || AppConstants.isSimLocked(context, slot);
    }

    /** Asks the phone to unlock the slot's SIM (PIN/PUK). */
    public static void unlockSlot(Context context, int slot) {
        AppConstants.sendPinPukUnlockRequest(context, slot, 302);
    }

    /** Puts the preferred SMS SIM back to what the inserted SIMs give. */
    public static void clearSimState(Context context) {
        // Delegates to SimUtils.resetPreferredSmsSlot; nothing is stored here.
        SimUtils.resetPreferredSmsSlot(context);
    }
}
