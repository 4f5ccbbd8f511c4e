/*
 * Reads the default main and sub phone types through reflective calls to a vendor telephony
 * manager class, and puts the chosen one into an Intent as phone_type. Both getters return -1 when
 * the call fails or returns null, so on devices without that class the caller gets -1 rather than
 * an exception.
 */
package com.tordarex.lite.sim;

import android.content.Intent;
import android.util.Log;

import com.tordarex.lite.utils.ReflectionUtils;

public class PhoneTypeExtras {

    public static String simSlotKey = "sim_slot";
    public static String phoneTypeKey = "phone_type";
    public static int modeZero = 0;
    public static int modeOne = 1;

    public static int getDefMainPhoneType() {
        try {
            // This calls the static getDefMainPhoneType with null arguments and a null signature.
            // A non-Integer result fails the cast and is caught like any other failure.
            Integer result = (Integer) ReflectionUtils.invokeStaticMethod(
                    "com.htc.service.HtcTelephonyManager",
                    "getDefMainPhoneType",
                    null,
                    null);
            if (result != null) {
                return result.intValue();
            }
            return -1;
        } catch (Exception e) {
            Log.i("MsimBaiduAdapter", "getDefMainPhoneType failed !", e);
            return -1;
        }
    }

    public static void putPhoneTypeExtra(Intent intent, int simSlotIndex) {
         // Slot 1 reads the sub phone type, and slot 0 or any other index reads the main one. Each
         // call does a fresh reflective lookup rather than using a cached value.
         if (simSlotIndex == modeZero) {
            intent.putExtra("phone_type", getDefMainPhoneType());
        } else if (simSlotIndex == modeOne) {
            intent.putExtra("phone_type", getDefSubPhoneType());
        } else {
            intent.putExtra("phone_type", getDefMainPhoneType());
        }
    }

    public static int getDefSubPhoneType() {
        try {
            Integer result = (Integer) ReflectionUtils.invokeStaticMethod(
                    "com.htc.service.HtcTelephonyManager",
                    "getDefSubPhoneType",
                    null,
                    null);
            if (result != null) {
                 return result.intValue();
            }
            return -1;
        } catch (Exception e) {
             Log.i("MsimBaiduAdapter", "getDefSubPhoneType failed !", e);
            return -1;
        }
    }

}
