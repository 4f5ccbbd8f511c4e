// Stand-in for the MTK framework class com.android.gemini.PhoneTypeManager (phone type per SIM slot on
// MTK ROMs). Answers from the public TelephonyManager.
package com.android.gemini;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneTypeManager {
    private final Context mContext;

    private PhoneTypeManager(Context context) {
        mContext = context;
    }

    public static PhoneTypeManager getInstance(Context context) {
        return new PhoneTypeManager(context);
    }

    public int getPhoneType(int slot) {
        return ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
    }
}
