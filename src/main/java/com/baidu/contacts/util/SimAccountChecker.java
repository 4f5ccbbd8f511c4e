/*
 * Reports whether a package name is one of three fixed SIM contact packages; null or any other
 * string gives false.
 */
package com.baidu.contacts.util;

public class SimAccountChecker {
    public static boolean isSimPackage(String packageName) {
        return "com.android.contacts.sim".equals(packageName) ||
                "com.android.contacts.sim1".equals(packageName) ||
                "com.android.contacts.sim2".equals(packageName);
    }
}
