// Stands in for the device-id SDK (CommonParam of com.baidu.android.bba.common.util), which no
// registry serves: only the member the code calls, giving the device's ANDROID_ID as its id.
package com.baidu.android.bba.common.util;

import android.content.Context;
import android.provider.Settings;

public class CommonParam {

    public static String getCUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "0" : id;
    }
}
