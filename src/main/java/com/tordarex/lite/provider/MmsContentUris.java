/*
 * Names the root of the app's MMS table and forwards email-address checks to the platform's
 * Telephony.Mms.isEmailAddress.
 */
package com.tordarex.lite.provider;

import android.net.Uri;
import android.provider.Telephony;

/**
 * The app's own MMS table.
 */
public final class MmsContentUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.mms");

    public static boolean isEmailAddress(String address) {
        return Telephony.Mms.isEmailAddress(address);
    }
}
