/*
 * Exposes the running device's API level and compares it against fixed platform release levels.
 */
package com.tordarex.device;

import android.os.Build;

public class AndroidVersion {
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAtLeastKitKat() {
        // Compares the running device's level.
        return getSdkInt() >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastJellyBeanMr2() {
        // True from API level 18 upward.
        return getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
