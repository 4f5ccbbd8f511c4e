package com.tordarex.device;

import android.os.Build;

public class AndroidVersion {
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAtLeastKitKat() {
        // API level 19 is KitKat; compares the running device's level.
        return getSdkInt() >= 19;
    }

    public static boolean isAtLeastJellyBeanMr2() {
        // API level 18 is Jelly Bean MR2.
        return getSdkInt() >= 18;
    }
}
