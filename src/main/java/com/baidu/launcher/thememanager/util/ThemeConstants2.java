/*
 * Shared mutable timeout and cache directory name, plus the device SDK level read once when the
 * class loads.
 */
package com.baidu.launcher.thememanager.util;

import android.os.Build;

public class ThemeConstants2 {

    public static int timeout = 1000;
    public static String cacheDir = "/.BaiduLauncherTheme/";
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;
}
