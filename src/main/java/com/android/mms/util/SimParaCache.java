/*
 * Holds one process-wide snapshot of SIM data: the active SIM list, an inserted-SIM count, and the
 * preferred SMS and voice slots, plus a static map from SIM row id to display name. init must run
 * before getInstance returns anything but null. rebuildCache refreshes every field together under
 * the instance lock. refresh and getSimCount trigger it, while the other getters return whatever
 * the last rebuild left and read simList without locking.
 */
package com.android.mms.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.sim.AppConstants;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimParaCache {
    private static SimParaCache sInstance;
    /**
     * Static, so names cached by one instance are kept when a later init replaces sInstance.
     */
    private static Map<Long, String> sDisplayNames = new HashMap<Long, String>();

    //SIMInfo about cache
    ArrayList<SimInfo> simList = new ArrayList();
    private int simCount;
    private int preferredSmsSlot;
    private int preferredVoiceSlot;

    private final Context context;

    private SimParaCache(Context context) {
        if (Log.isLoggable("Mms:app", Log.DEBUG)) logDebug("SimParaCache.constructor");
        this.context = context;
    }

    /**
     * Null or empty names are stored as an empty string, so the map never holds a null value.
     */
    private void cacheDisplayName(long id, String displayName,
            int color) {
        if (TextUtils.isEmpty(displayName)) {
            displayName = "";
        }
        sDisplayNames.put(id, displayName);
    }

    /**
     * Each call builds a fresh instance with an empty list and zeroed slots; nothing is loaded
     * until the first rebuild.
     */
    public static void init(Context context) {
        sInstance = new SimParaCache(context);
    }

    private void logDebug(String fmt, Object... args) {
        String s = String.format(fmt, args);
        Log.d("Mms/SimPara", "[SimParaCache/" + Thread.currentThread().getId() + "] " + s);
    }

    /**
     * Null until init has run; callers in SimUtils dereference it directly.
     */
    public static SimParaCache getInstance() {
        return sInstance;
    }

    private synchronized void rebuildCache() {
        if (Log.isLoggable("Mms:app", Log.DEBUG))
            logDebug("rebuildCache");

        // The count comes from countInsertedSims, not from the size of the list built below, so
        // the two can differ.
        simCount = countInsertedSims(context);
        Log.d("Mms/SimPara", "rebuildCache mSimCount = " + simCount);
        List<SimInfo> simInfoList = SimInfo.getActiveSimInfos(context);
        // The same list object is cleared and refilled, so a list returned earlier by getSimList
        // shows the new contents.
        simList.clear();
        for (SimInfo info : simInfoList) {
            simList.add(info);
            // Active SIMs only refresh names that are already cached; while the map is still
            // empty, the first fill comes from the all-SIM pass below.
            if (sDisplayNames.size() > 0 && info != null) {
                cacheDisplayName(info.rowId, info.displayName, info.slot);
            }
        }

        preferredSmsSlot = AppConstants.resetSlot(context);
        preferredVoiceSlot = AppConstants.getSlotId(context);

        // Nothing cached yet: fill the display names from all known SIMs.
        if (sDisplayNames.size() <= 0) {
            // This local list shadows the field; the field keeps only the active SIMs.
            List<SimInfo> simList = SimInfo.getAllSimInfos(context);
            for (SimInfo info : simList) {
                if (info != null) {
                    cacheDisplayName(info.rowId, info.displayName, info.slot);
                }
            }
        }

        if (Log.isLoggable("Mms:app", Log.VERBOSE)) {
        }
        // Every rebuild, including each getSimCount call, writes the full dump to the info log.
        dumpState();
    }

    /**
     * Dual-SIM builds take the active count. Otherwise the result is 1 when slot 0 reports a card,
     * 0 when it does not, and -1 when no telephony manager instance is returned.
     */
    private int countInsertedSims(Context context) {
        int count = 0;
        if (SimUtils.isDualSimEnabled()) {
            count = SimInfo.getActiveCount(context);
            Log.d("Mms/SimPara", "initInsertedSIMCount simCount = " + count);
        } else {
            TelephonyManagerBase tmb = TelephonyManagerBase.getInstance(this.context);
            if (tmb != null) {
                if (tmb.hasIccCard(0)) {
                    count = 1;
                }
            } else
                count = -1;
        }
        return count;
    }

    /**
     * Linear scan of the list from the last rebuild; -1 when no entry has this row id, which
     * resolveSlot and SimUtils callers test for.
     */
    public int getSlotBySimId(Context context, long simId) {
        for (SimInfo info : simList) {
            if (info.rowId == simId) {
                return info.slot;
            }
        }
        return -1;
    }

    /**
     * First cached SIM in this slot, or null when the slot is empty or the list is empty.
     */
    public SimInfo getSimBySlot(Context context, int slot) {
        for (SimInfo info : simList) {
            if (info.slot == slot) {
                return info;
            }
        }
        return null;
    }

    public void refresh() {
        if (Log.isLoggable("Mms:app", Log.DEBUG)) {
            logDebug("refresh");
        }
        rebuildCache();
    }

    /**
     * Rebuilds the whole cache before each return, so this is far costlier than the other getters
     * and refreshes them as a side effect.
     */
    public int getSimCount(Context context) {
        rebuildCache();
        return simCount;
    }

    /**
     * Returns the live field, not a copy.
     */
    public List<SimInfo> getSimList(Context context) {
        return simList;
    }

    public void dumpState() {
        Log.i("Mms/SimPara", "sim para dump: ===================>");
        Log.i("Mms/SimPara", "    mSimCount = " + simCount);
        Log.i("Mms/SimPara", "    mPreferredSmsSlot = " + preferredSmsSlot);
        Log.i("Mms/SimPara", "    mPreferredVoiceSlot = " + preferredVoiceSlot);
        Log.i("Mms/SimPara", "    mSimList: " + simList);
        for (SimInfo info : simList) {
            Log.i("Mms/SimPara", "        mSimId: " + info.rowId);
            Log.i("Mms/SimPara", "        mICCId: " + info.iccId);
            Log.i("Mms/SimPara", "        mDisplayName: " + info.displayName);
            Log.i("Mms/SimPara", "        mNumber: " + info.number);
            Log.i("Mms/SimPara", "        mDispalyNumberFormat: " + info.displayNumberFormat);
            Log.i("Mms/SimPara", "        mColor: " + info.color);
            Log.i("Mms/SimPara", "        mDataRoaming: " + info.dataRoaming);
            Log.i("Mms/SimPara", "        mSlot: " + info.slot);
            Log.i("Mms/SimPara", "        mSimBackgroundRes: " + info.colorValue);
            Log.i("Mms/SimPara", "        mWapPush: \n" + info.wapPush);
        }
    }

    /**
     * Value from the last rebuild; before any rebuild, both slot fields are 0.
     */
    public int getPreferredSmsSlot(Context context) {
        return preferredSmsSlot;
    }

    public int getPreferredVoiceSlot(Context context) {
        return preferredVoiceSlot;
    }

    /** The slot of the SIM with this row id; the default SMS slot when no cached SIM has it. */
    public int resolveSlot(Context context, long simId) {
        // For example, if no cached SIM has this row id and the preferred SMS slot is 1, the
        // result is 1.
        int slot = getSlotBySimId(context, simId);
        return slot != -1 ? slot : getPreferredSmsSlot(context);
    }
}
