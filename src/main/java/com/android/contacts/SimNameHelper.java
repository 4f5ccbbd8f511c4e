package com.android.contacts;

import android.content.Context;

/**
 * The name of the SIM that calls go out on by default; the call log shows it for calls without a
 * number.
 */
public class SimNameHelper {
    public static String getSimName(Context context) {
        String name = SimInfoMgr.getInstance().getSimName(SimInfoMgr.getInstance().getDefaultSlot());
        return name != null ? name : ContactNameResolver.getDefaultName(context);
    }
}
