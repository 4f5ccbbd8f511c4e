package com.android.contacts;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimRegistry;
import com.android.sim.TelephonyManagerBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SIM state that contacts and the dialer show, per slot: read from the SIM layer
 * (TelephonyManagerBase) and the siminfo records (SimInfo).
 */
public class SimInfoMgr {
    private static SimInfoMgr sInstance;
    private final CopyOnWriteArrayList<SimInfoListener> mListeners = new CopyOnWriteArrayList<SimInfoListener>();
    /** Set when a SIM record or a SIM state changed; the screen that shows it clears the flag. */
    public boolean simInfoChanged;
    public boolean simStateChanged;
    /**
     * Which SIM a tap in a contact list calls: 0 (or -1) slot 0, 1 slot 1, 2 the default slot,
     * 3 the user picks from the row's buttons.
     */
    public int simSelectionMode = -1;

    public static synchronized SimInfoMgr getInstance() {
        if (sInstance == null) {
            sInstance = new SimInfoMgr();
            sInstance.updateSelectionMode();
        }
        return sInstance;
    }

    private Context context() {
        return SimRegistry.getContext();
    }

    public void addListener(SimInfoListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(SimInfoListener listener) {
        mListeners.remove(listener);
    }

    public void onActionReceived(String action) {
        if ("android.intent.action.SIM_STATE_CHANGED".equals(action)) {
            simStateChanged = true;
        } else if (!Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
            simInfoChanged = true;
        }
        updateSelectionMode();
        for (SimInfoListener listener : mListeners) {
            listener.onActionReceived(action);
        }
    }

    /** Only one ready SIM: that one; both: the default slot, or the user picks when none is set. */
    private void updateSelectionMode() {
        boolean first = isSimReady(0);
        boolean second = isSimReady(1);
        if (first && second) {
            simSelectionMode = getDefaultSimSlot() >= 0 ? 2 : 3;
        } else {
            simSelectionMode = second ? 1 : 0;
        }
    }

    public boolean isSlotValid(int slot) {
        return slot == 0 || (slot == 1 && DualSimSwitch.isDualCard);
    }

    public int getSimState(int slot) {
        TelephonyManagerBase tm = TelephonyManagerBase.getInstance(context());
        return tm != null && isSlotValid(slot) ? tm.getSimState(slot) : TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public boolean isSimInserted(int slot) {
        int state = getSimState(slot);
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public boolean isSimReady(int slot) {
        return getSimState(slot) == TelephonyManager.SIM_STATE_READY;
    }

    /** A SIM whose radio is off reports no state, so "powered on" is "present". */
    public boolean isSimPowerOn(int slot) {
        return isSimInserted(slot);
    }

    public int getInsertedSimCount() {
        return (isSimInserted(0) ? 1 : 0) + (isSimInserted(1) ? 1 : 0);
    }

    /** The one slot holding a SIM; -1 when both or neither do. */
    public int getActiveSimSlot() {
        boolean first = isSimInserted(0);
        if (first == isSimInserted(1)) {
            return -1;
        }
        return first ? 0 : 1;
    }

    public boolean isDualSimActive() {
        return isSimInserted(0) && isSimInserted(1);
    }

    public boolean isDualSimReady() {
        return isSimReady(0) && isSimReady(1);
    }

    /** The default voice slot, -1 when the user is asked each time. */
    public int getDefaultSimSlot() {
        return AppConstants.getSlotId(context());
    }

    public int getDefaultSlot() {
        return getDefaultSimSlot();
    }

    public SimInfo getSimInfo(int slot) {
        return context() == null ? null : SimInfo.fromSlot(context(), slot);
    }

    public boolean hasRegisteredSim(int slot) {
        return getSimInfo(slot) != null;
    }

    public long getSimIdBySlot(int slot) {
        SimInfo info = getSimInfo(slot);
        return info != null ? info.rowId : -1;
    }

    public int getSlotBySimId(long simId) {
        return SimInfo.getSlotByRowId(context(), simId);
    }

    /** The name kept in siminfo, else the operator's name the SIM gives. */
    public String getSimName(int slot) {
        SimInfo info = getSimInfo(slot);
        if (info != null && info.displayName != null && info.displayName.length() > 0) {
            return info.displayName;
        }
        TelephonyManagerBase tm = TelephonyManagerBase.getInstance(context());
        return tm != null ? tm.getSimOperatorName(slot) : null;
    }
}
