/*
 * Model checks for devices that need special-case handling; each method compares Build.MODEL with
 * one fixed string. Some use case-sensitive equals and others equalsIgnoreCase, so a lower-case
 * model string passes only the latter. One check also requires AndroidVersion.isAtLeastKitKat.
 */
package com.tordarex.lite.utils;

import android.os.Build;

import com.tordarex.device.AndroidVersion;

/**
 * Utilities used for identifying devices that require special case code.
 */
public class DeviceChecks {

    public static boolean isHuaweiG610T11() {
        return "HUAWEI G610-T11".equals(Build.MODEL);
    }

    public static boolean isHuaweiG610U00() {
        return "HUAWEI G610-U00".equals(Build.MODEL);
    }

    public static boolean isHuaweiY321C00() {
        return "HUAWEI Y321-C00".equals(Build.MODEL);
    }

    public static boolean isHuaweiY511T00() {
        return "HUAWEI Y511-T00".equals(Build.MODEL);
    }

    /** Identifies Samsung SM-G7106. */
    public static boolean isSamsungG7106() {
        return "SM-G7106".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isSamsungG9009D() {
        return "SM-G9009D".equals(Build.MODEL);
    }

    /** Identifies GT-I9192. */
    public static boolean isGtI9192() {
        // Both conditions must hold, so the matching model on a release that fails isAtLeastKitKat
        // returns false.
        return "GT-I9192".equalsIgnoreCase(Build.MODEL) && AndroidVersion.isAtLeastKitKat();
    }

    public static boolean isZteN880G() {
        return "ZTE N880G".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isZteN980() {
        return "ZTE N980".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isHuaweiY516T00() {
        return "HUAWEI Y516-T00".equals(Build.MODEL);
    }
}
