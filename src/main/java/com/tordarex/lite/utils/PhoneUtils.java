/*
 * Telephony helpers: one asks the disturbance provider whether a call should be blocked, the other
 * announces a received call by a broadcast limited to this app's package.
 */
package com.tordarex.lite.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Provide telephony util interfaces.
 */
public class PhoneUtils {

    public static DisturbPreventResult fetchPreventResult(Context context, String phoneNumber) {
        DisturbPreventResult result = new DisturbPreventResult();
        // The SIM id is fixed at 0; any exception from the provider query is logged, and the
        // default result of 0 and 0 is returned instead.
        try {
            result = AntiDisturbanceContract.shouldPreventCall(context, phoneNumber, 0);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PhoneUtils", "fetch disturb prevent service exception: " + e.getMessage());
        }
        return result;
    }

    public static void sendCallReceivedBroadcast(Context context, String phoneNumber, int result) {
        // The extras carry the number, the current wall-clock time in milliseconds and the
        // caller's result code under the key "reason".
        long date = System.currentTimeMillis();
        Intent intent = new Intent("com.baidu.antidisturbance.DISTURBANCE_CALL_RECEIVED");
        Bundle data = new Bundle();
        data.putString("number", phoneNumber);
        data.putLong("date", date);
        data.putInt("reason", result);
        intent.putExtras(data);
        // the app's own receiver records it; implicit broadcasts reach no declared receiver
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
