/*
 * Keeps the launcher's preferences in public static fields that other code reads directly. Until
 * loadSettings runs, the fields hold the initial values written here. Writing back is piecemeal:
 * saveSettings, saveBoolean and loadScreenConfig each commit only their own keys. Most fields
 * changed in memory are not written back by this class at all.
 */
package com.baidu.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.net.URISyntaxException;

/**
 * The launcher's settings held in memory, loaded from and saved to the default shared preferences
 * under the keys the setting screens use.
 */
public class AppSettings {

    /** Device flag of one vendor; off everywhere else. */
    public static final boolean RIM = false;

    /**
     * Used as the fallback for screen_count when nothing is stored. loadScreenConfig overwrites
     * it.
     */
    public static int screenCount = 5;
    public static int defaultScreen = 2;
    /** The page the workspace last showed. */
    public static int defaultScreenIndex = 2;
    /** Cell counts of the workspace grid (read from workspace_cellCountX/Y). */
    public static int cellCountX = 4;
    public static int cellCountY = 4;
    public static int defaultCellX = 4;
    public static int defaultCellY = 1;

    public static int scrollType;
    public static float scaleIcon = 1.0f;
    public static boolean loopEnabled = true;
    /** The app list loops. */
    public static boolean loopMode = true;
    public static boolean useWallpaperScroll;
    public static boolean wallpaperScrollEnabled = true;
    public static boolean showIconFloor = true;
    public static boolean iconBackgroundEnabled = true;
    public static boolean iconShadowEnabled = true;
    public static boolean forgetWallpaperOnHome;
    public static boolean isSystemWallpaper;

    public static boolean swipeUpMenuEnabled = true;
    public static boolean swipeDownStatusBarEnabled = true;

    public static int appListState;
    public static int sortMode;
    public static int sortListMode = 2;
    public static boolean hasUsedListTimeSort;
    public static boolean hasUsedIndexMode;

    /** The first-run guide has not been shown yet. */
    public static boolean showGuide = true;
    public static boolean keyPromptFont = true;
    public static boolean desktopUpdate;
    public static boolean newVersion;
    public static boolean applistUpload;
    public static boolean promptInstallKeyguard = true;
    public static boolean showDockbarAppListIcon = true;

    private static int sLaunchType;
    private static Intent sLaunchIntent;
    private static String sLaunchName;

    public static void loadSettings(Context context) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The first two keys fall back to the fields' current values. Every later key falls back
        // to a literal constant, so a changed initialiser only matters for these two.
        screenCount = sp.getInt("screen_count", screenCount);
        defaultScreen = sp.getInt("default_screen", defaultScreen);
        // The shown page restarts at the default page on every load.
        defaultScreenIndex = defaultScreen;
        scrollType = sp.getInt("scroll_type", 0);
        scaleIcon = sp.getFloat("scale_icon", 1.0f);
        loopEnabled = sp.getBoolean("loop", true);
        // The wallpaper-scroll switch follows the loop preference rather than a key of its own.
        wallpaperScrollEnabled = loopEnabled;
        loopMode = sp.getBoolean("app_list_loop", true);
        useWallpaperScroll = sp.getBoolean("slide_wallpaper", false);
        showIconFloor = sp.getBoolean("show_icon_floor", true);
        swipeUpMenuEnabled = sp.getBoolean("gesture_up", true);
        swipeDownStatusBarEnabled = sp.getBoolean("gesture_down", true);
        appListState = sp.getInt("app_list_state", 0);
        // The SORT and SORT_LIST keys are upper case and must match exactly in every writer,
        // saveSettings included.
        sortMode = sp.getInt("SORT", 0);
        sortListMode = sp.getInt("SORT_LIST", 2);
        hasUsedListTimeSort = sp.getBoolean("has_used_list_time_sort", false);
        hasUsedIndexMode = sp.getBoolean("has_used_index_mode", false);
        showGuide = sp.getBoolean("show_guide", true);
        keyPromptFont = sp.getBoolean("key_prompt_font", true);
        desktopUpdate = sp.getBoolean("desktop_update", false);
        newVersion = sp.getBoolean("new_version", false);
        applistUpload = sp.getBoolean("applist_upload", false);
        promptInstallKeyguard = sp.getBoolean("prompt_to_install_baidu_keyguard", true);
        showDockbarAppListIcon = sp.getBoolean("show_dockbar_applist_icon", true);
        Intent intent = null;
        try {
            // The double-tap intent is stored as a URI string, and an empty string means none.
            final String action = sp.getString("doubleclick_action", "");
            if (action.length() > 0) {
                intent = Intent.parseUri(action, 0);
            }
        } catch (URISyntaxException e) {
            intent = null;
        }
        setLaunchState(sp.getInt("doubleclick_type", 0), intent, sp.getString("doubleclick_name", ""));
    }

    /** Stores the app list's mode and sort order. */
    public static void saveSettings(Context context) {
        // commit writes synchronously, so the caller waits until the preferences are stored.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("app_list_state", appListState).putInt("SORT", sortMode).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // Commits one boolean under any key the caller names. The matching static field is not
        // updated here.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /** Sets the page count and the default page and stores both. */
    public static void loadScreenConfig(int count, int defaultPage, Context context) {
        // defaultScreenIndex is left alone here and only catches up on the next loadSettings.
        screenCount = count;
        defaultScreen = defaultPage;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("screen_count", count).putInt("default_screen", defaultPage).commit();
    }

    /** The double-tap target: type 0 none, 1 an app, 2 a shortcut. */
    public static void setLaunchState(int type, Intent intent, String name) {
        sLaunchType = type;
        sLaunchIntent = intent;
        sLaunchName = name;
    }

    public static int getLaunchType() {
        return sLaunchType;
    }

    public static Intent getLaunchIntent() {
        return sLaunchIntent;
    }

    public static String getLaunchName() {
        return sLaunchName;
    }
}
