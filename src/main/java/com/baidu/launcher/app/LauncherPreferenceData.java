/*
 * Holder for the saved launcher name, screen and cell; both numbers start at -1.
 */
package com.baidu.launcher.app;

/**
 * Preference data
 *
 */
class LauncherPreferenceData {
    public String name;
    public int screen = -1;
    public int cell = -1;
}
