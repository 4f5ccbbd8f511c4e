/*
 * Central table of fixed values for the theme manager: content URIs under one provider authority,
 * column projections, component-name arrays and lookup maps, plus a few reassignable keys. Every
 * final field without an inline value is assigned exactly once in the static block when the class
 * is first used. The first nine entries of componentTypes, componentKeys and previewPrefixes line
 * up by index. For example, indexes 6 to 8 pair "ringtones" with the ringtone, notification and
 * alarm keys and prefixes. componentFlags has thirteen entries and previewPrefixes eleven, so
 * their extra entries have no partner in the nine-entry arrays.
 */
package com.baidu.launcher.thememanager.util;

import android.net.Uri;

import com.baidu.launcher.R;

import java.util.HashMap;
import java.util.HashSet;

public class ThemeConstants {
    /**
     * Assigned in the static block; the four URIs share one authority and differ only in the last
     * path segment.
     */
    public static final Uri themeUri;
    public static final Uri themeContentUri;
    public static final Uri themesDistinctUri;
    public static final Uri wallpaperUri;
    public static final String[] defaultThemeFiles = {"localTheme01.btp"};
    /**
     * Built once at class initialization from the storage path at that moment, unlike
     * getThemeResourcePath, which reads the path again on each call.
     */
    public static final String themeDownloadDir;

    /**
     * Thirteen distinct powers of two from 2 to 16384, so any of them can be OR-ed into one mask;
     * the array order does not follow numeric order.
     */
    public static final long[] componentFlags = {
        4096, 16384, 8, 8192, 16, 128, 2048, 2, 4, 64,
        256, 512, 1024
    };
    /**
     * "ringtones" appears three times, so one type serves the ringtone, notification and alarm
     * slots that componentKeys tells apart only by index.
     */
    public static final String[] componentTypes = {
        "lockscreen", 
        "icons", 
        "com.android.systemui", 
        "fonts", 
        "wallpaper", 
        "lockwallpaper",
        "ringtones", 
        "ringtones", 
        "ringtones"
    };
    /**
     * Recomputed on each call and ends with a slash, so a file name can be appended directly.
     */
    public static String getThemeResourcePath() {
        return ThemeFileUtil.getExternalStoragePath() + "/baidu/BaiduLauncher/ThemeResource/";
    }
    /**
     * Entries past index 8 (mms and contact) have no matching slot in componentTypes or
     * componentKeys.
     */
    public static final String[] previewPrefixes = {
        "preview_lockscreen",
        "preview_icons_",
        "preview_statusbar",
        "preview_fonts_",
        "default_wallpaper",
        "default_lock_wallpaper",
        "ringtones/ringtone",
        "ringtones/notification",
        "ringtones/alarm",
        "preview_mms_",
        "preview_contact_"
    };
    public static final String[] componentKeys = {
        "component_lockstyle",
        "component_icon",
        "component_statusbar",
        "component_font",
        "component_wallpaper",
        "component_lockwallpaper",
        "component_ringtone",
        "component_notification",
        "component_alarm"
    };
    /**
     * Column order sets each column's index in a returned cursor, so reordering these arrays
     * shifts those indexes.
     */
    public static final String[] fileProjection = {"_id", "title", "_data", "_size"};
    public static final String[] themeProjection = {
        "_id", 
        "title", 
        "path", 
        "key", 
        "version", 
        "uiVersion", 
        "author", 
        "designer", 
        "themesize", 
        "themeid", 
        "thumbnail", 
        "theme_level", 
        "theme_type"
    };
    public static final String[] themeItemProjection = {
        "_id", 
        "item_type", 
        "category_name", 
        "item_author", 
        "item_id", 
        "item_name", 
        "item_original", 
        "item_path", 
        "item_size", 
        "item_thumbnail"
    };
    public static final HashMap<String, String> componentMapping;
    public static final HashMap<String, Integer> stringResourceMap;
    public static final HashSet<String> previewFileNames;
    public static final HashSet<String> themeComponentNames;
    public static final HashSet<String> accessoryComponentNames;
    public static String changeTypeKey;
    public static int changeTypeValue;
    public static String cannotBackKey;
    public static String useBgKey;
    public static String useAccessoryKey;
    public static final HashMap<Integer, String> drawableComponentMap;
    
    static {
        themeUri = Uri.parse("content://com.baidu.lightos.thememanager/theme");
        themeContentUri = Uri.parse("content://com.baidu.lightos.thememanager/theme_content");
        themesDistinctUri = Uri.parse("content://com.baidu.lightos.thememanager/themesdistinct");
        wallpaperUri = Uri.parse("content://com.baidu.lightos.thememanager/wallpaper");
        componentMapping = new HashMap<String, String>();
        // Both "statusbar" and "com.android.systemui" map to component_statusbar, and the
        // launcher, mms and contacts values do not appear in componentKeys.
        componentMapping.put("lockscreen", "component_lockstyle");
        componentMapping.put("com.android.launcher", "component_launcher");
        componentMapping.put("icons", "component_icon");
        componentMapping.put("statusbar", "component_statusbar");
        componentMapping.put("fonts", "component_font");
        componentMapping.put("com.android.mms", "component_mms");
        componentMapping.put("com.android.contacts", "component_contact");
        componentMapping.put("wallpaper", "component_wallpaper");
        componentMapping.put("lockwallpaper", "component_lockwallpaper");
        componentMapping.put("ringtones", "component_ringtone");
        componentMapping.put("notification", "component_notification");
        componentMapping.put("alarm", "component_alarm");
        componentMapping.put("com.android.systemui", "component_statusbar");
        // Only eight names get a label resource; any other name, such as "lockwallpaper", gets
        // null from the map.
        stringResourceMap = new HashMap<String, Integer>();
        stringResourceMap.put("com.android.systemui", R.string.systemui);
        stringResourceMap.put("framework-res", R.string.framework);
        stringResourceMap.put("framework-res-yi", R.string.framework_yi);
        stringResourceMap.put("icons", R.string.icons);
        stringResourceMap.put("fonts", R.string.fonts);
        stringResourceMap.put("lockscreen", R.string.lockscreen);
        stringResourceMap.put("wallpaper", R.string.wallpaper);
        stringResourceMap.put("ringtones", R.string.ringtones);
        previewFileNames = new HashSet<String>();
        previewFileNames.add("preview");
        previewFileNames.add("description.xml");
        // These seven names are the distinct values of componentTypes; accessoryComponentNames
        // below is a subset holding only icons and wallpaper.
        themeComponentNames = new HashSet<String>();
        themeComponentNames.add("icons");
        themeComponentNames.add("com.android.systemui");
        themeComponentNames.add("lockscreen");
        themeComponentNames.add("wallpaper");
        themeComponentNames.add("lockwallpaper");
        themeComponentNames.add("ringtones");
        themeComponentNames.add("fonts");
        accessoryComponentNames = new HashSet<String>();
        accessoryComponentNames.add("icons");
        accessoryComponentNames.add("wallpaper");
        // These keys and changeTypeValue are not final, so code can reassign them after
        // initialization.
        changeTypeKey = "change_type";
        changeTypeValue = 1;
        cannotBackKey = "cannot_back";
        useBgKey = "use_bg";
        useAccessoryKey = "use_accessory";
        themeDownloadDir = ThemeFileUtil.getExternalStoragePath() + "/theme/download/";
        // Keyed by drawable resource id, so each id appears once while values may repeat, as the
        // last two both map to "icons".
        drawableComponentMap = new HashMap<Integer, String>();
        drawableComponentMap.put(R.drawable.com_android_contacts_activities_dialtactsactivity, "com_android_contacts_activities_dialtactsactivity");
        drawableComponentMap.put(R.drawable.com_android_mms_ui_conversationlist, "com_android_mms_ui_conversationlist");
        drawableComponentMap.put(R.drawable.com_android_browser_browseractivity, "com_android_browser_browseractivity");
        drawableComponentMap.put(R.drawable.com_android_contacts_dialtactscontactsentryactivity, "com_android_contacts_activities_peopleactivity");
        drawableComponentMap.put(R.drawable.bg_accessory, "icons");
        drawableComponentMap.put(R.drawable.ic_launcher_folder, "icons");
    }
    
}
