/*
 * Static helpers that answer send-button questions by asking SimUtils, SimParaCache, AppConstants
 * and the telephony wrapper. Nothing is cached here, so each call reflects the SIM state at that
 * moment. The slot checks build on each other: locked means PIN or PUK required, ready means
 * active and not locked, and unavailable means not ready on a dual-card build.
 */
package com.android.mms.util;

import android.content.Context;
import android.widget.Toast;

import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;

/**
 * Static SIM choices of the messaging screens' send buttons: which slots can send, which slot is
 * the default for a thread and whether the user is asked each time.
 */
public class SelectAllClickListener {

    /** Asked each time: two usable SIMs and no default SMS SIM chosen. */
    public static boolean isAlwaysAsk(Context context) {
        return SimUtils.isSimSelectionNeeded(context);
    }

    /** No default SMS SIM is set, so the slot is switched by hand on the buttons. */
    public static boolean isManualSwitch(Context context) {
        return SimParaCache.getInstance().getPreferredSmsSlot(context) == -1;
    }

    public static boolean isFirstSimEnabled(Context context) {
        return AppConstants.isSlotActive(context, 0);
    }

    public static boolean isSecondSimEnabled(Context context) {
        return AppConstants.isSlotActive(context, 1);
    }

    public static boolean isFirstSimLocked(Context context) {
        return isSlotLocked(context, 0);
    }

    public static boolean isSecondSimLocked(Context context) {
        return isSlotLocked(context, 1);
    }

    private static boolean isSlotLocked(Context context, int slot) {
        int state = TelephonyManagerBase.getInstance(context).getSimState(slot);
        // Only PIN and PUK count as locked; other states, such as an absent card, are not counted
        // here.
        return state == android.telephony.TelephonyManager.SIM_STATE_PIN_REQUIRED
                || state == android.telephony.TelephonyManager.SIM_STATE_PUK_REQUIRED;
    }

    public static boolean isSlotReady(Context context, int slot) {
        return AppConstants.isSlotActive(context, slot) && !isSlotLocked(context, slot);
    }

    public static boolean isSlotUnavailable(Context context, int slot) {
        // On a single-card build this is always false, whatever the slot's state. Example: on a
        // dual-card build, slot 1 is active but asks for its PIN, so ready is false and
        // unavailable is true.
        return DualSimSwitch.isDualCard && !isSlotReady(context, slot);
    }

    public static void showSlotUnavailable(Context context, int slot) {
        // The toast text is the same whichever slot is passed.
        Toast.makeText(context, R.string.notifier_failure_sim_notready, Toast.LENGTH_SHORT).show();
    }

    public static int getSingleSimSlot(Context context) {
        return SimUtils.getFirstSimSlot(context);
    }

    /** The SIM last used for SMS: the default SMS SIM. */
    public static long getLastSimId(Context context) {
        return SimUtils.getPreferredSmsSimId(context);
    }

    /** The slot a reply in the thread goes out on; -1 without dual SIM. */
    public static int getDefaultSlot(Context context, long threadId) {
        return SimUtils.getSlotForSms(context, threadId);
    }

    /** The SIM the thread's newest received message came in on. */
    public static long getSimId(Context context, long threadId) {
        return SimUtils.getThreadLatestId(context, threadId);
    }

    /** Both send buttons can be shown only with two SIMs. */
    public static boolean isScalable(Context context) {
        // More than one SIM must be counted, so with one SIM or none the second button stays
        // hidden.
        return SimParaCache.getInstance().getSimCount(context) > 1;
    }
}
