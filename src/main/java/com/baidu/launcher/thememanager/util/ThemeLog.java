/*
 * Writes info, debug and error entries through LightLog under the tag "BaiduTheme", so
 * logDebug("TaskImageView", "ignore load") logs "TaskImageView: ignore load".
 */
package com.baidu.launcher.thememanager.util;

import com.baidu.lightos.log.LightLog;

/**
 * Log relative helper class.
 *
 */
public class ThemeLog {
    public static void logInfo(String tag, String info) {
        LightLog.info("BaiduTheme", tag + ": " + info);
    }

    public static void logDebug(String tag, String info) {
        LightLog.debug("BaiduTheme", tag + ": " + info);
    }

    public static void logError(String tag, String info) {
        LightLog.error("BaiduTheme", tag + ": " + info);
    }
}
