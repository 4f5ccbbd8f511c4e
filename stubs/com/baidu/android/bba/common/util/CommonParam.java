// Stand-in for the device-id SDK (com.baidu.android.bba.common.util.CommonParam): the device's
// CUID, here taken from the platform's ANDROID_ID.
package com.baidu.android.bba.common.util;

import android.content.Context;
import android.provider.Settings;

public class CommonParam {
    public static String getCUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "0" : id.toUpperCase();
    }
}
