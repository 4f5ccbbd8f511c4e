/*
 * Converts a call-log SIM id to a slot number by reflectively calling getSlotById on a vendor
 * SIMInfo class. It returns -1 when that call fails.
 */
package com.tordarex.lite.sim;

import android.content.Context;
import android.util.Log;

import com.tordarex.lite.utils.ReflectionUtils;

public class SlotIdResolver {
    public static int resolveSlotId(Context context, int calllogSimId) {
        int slotId;
        try {
            // The signature must match the target's (Context, long) parameters, so the int id is
            // widened to long in the argument array.
            Class<?>[] getSlotESignature = new Class<?>[] {Context.class, long.class};
            Object[] getSlotESParams = new Object[] {context, (long) calllogSimId};
            slotId = ((Integer) ReflectionUtils.invokeStaticMethod(
                    "android.provider.Telephony$SIMInfo", "getSlotById",
                    getSlotESParams, getSlotESignature)).intValue();
            Log.i("MsimBaiduAdapter", "getSlotIdByCalllogSimId calllogSimId = "
                    + calllogSimId + " , slotId = " + slotId);
        } catch (Exception e) {
            // This branch covers a missing class or method, a null result being unboxed, or a
            // non-Integer return value.
            slotId = -1;
            Log.i("MsimBaiduAdapter",
                    "getSlotIdByCalllogSimId failed with MTK interface on calllogSimId = "
                            + calllogSimId);
        }
        return slotId;
    }
}
