// Stand-in for the MTK framework class com.android.gemini.SimInfo (the SIM info records of MTK ROMs).
// A device without the MTK framework has no records, so the lookups find none.
package com.android.gemini;

import android.content.Context;

public class SimInfo {
    public long simId;
    public int slot = -1;
    public String displayName;

    public static SimInfo getBySlot(Context context, int slot) {
        return null;
    }

    public static SimInfo getBySimId(Context context, long simId) {
        return null;
    }
}
