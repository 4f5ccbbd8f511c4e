/*
 * Joins model, SDK level and ANDROID_ID with underscores, e.g. "MODEL_30_id". A missing ANDROID_ID
 * appears as the text "null".
 */
package garvorio;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device part of the engine's requests: model, Android version and device id.
 */
class DeviceInfo {

    static String getBaseInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return Build.MODEL + "_" + Build.VERSION.SDK_INT + "_" + id;
    }
}
