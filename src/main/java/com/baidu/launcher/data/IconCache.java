/*
 * Process-wide cache of app labels and icon bitmaps keyed by ComponentName. getIcon,
 * applyIconAndLabel and getCachedIcon read it; removeIcon and clearCache drop entries. Every
 * instance method that touches the map locks on iconEntries. loadEntry builds each entry lazily on
 * first request: the label goes through the static replacements map, and the icon comes from the
 * theme or from the activity. The entry is then reused until removed. getIcon(Intent) falls back
 * to one shared default bitmap, which isDefaultIcon recognizes by reference.
 */
package com.baidu.launcher.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.IconUtils;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Cache of application icons. Icons can be made from any thread.
 * This class is thread-safe.
 */
public class IconCache {
    /**
     * Application context, so the singleton does not hold on to the Context passed to getInstance.
     */
    private final Context appContext;

    private final PackageManager packageManager;

    private static IconCache instance;

    /**
     * Guarded by its own monitor; loadEntry reads and writes it without locking, so it relies on
     * its callers holding that lock.
     */
    private final HashMap<ComponentName, CacheEntry> iconEntries = new HashMap<ComponentName, CacheEntry>(50);

    private final Bitmap defaultIcon;

    /**
     * Exact-match label substitutions loaded from string resources; static, so it is shared across
     * instances.
     */
    public final static HashMap<String, String> replacements = new HashMap<String, String>();

    //日历应用
    public static final ComponentName calendarComponent = new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity");

    /**
     * component name与系统分配的图标名称映射键值对
     */
    private static HashMap<String, String> iconNames = new HashMap<String, String>();

    /**
     * Lazily creates a single instance under the class lock; later calls ignore their context
     * argument.
     */
    public static synchronized IconCache getInstance(Context context) {
        if (instance == null) {
            instance = new IconCache(context);
        }
        return instance;
    }

    /**
     * @return component name与系统分配的图标名称映射键值对
     */
    public static HashMap<String, String> getIconNames() {
        // Returns the live static map, so changes made by callers affect every later lookup.
        return iconNames;
    }

    static {
        // Filled once at class load. Keys mix activity class names and package names, so a lookup
        // can use either form.
        iconNames.clear();
        iconNames.put("com.baidu.searchbox.MainActivity", "baidusearch");
        iconNames.put("com.baidu.baidumaps.WelcomeScreen", "baidumap");
        iconNames.put("com.baidu.browser.apps.BrowserActivity", "baidubrowser");
        iconNames.put("com.baidu.appsearch.LauncherActivity", "baidumarket");
        iconNames.put("com.duoku.coolreader.SplashActivity", "baidureader");

        iconNames.put("com.baidu.security.ui.MainSecurityActivity", "ic_launcher_security");

        iconNames.put("com.tordarex_mobile.gamecenter.ui.MainActivity", "ic_launcher_baidugamecenter");
        iconNames.put("com.duoku.coolreader", "baidureader");

        iconNames.put("com.duoku.coolreader", "baidureader");
        iconNames.put("com.qihoo360.launcher", "ic_launcher_360launcher");
        iconNames.put("com.qihoo360.mobilesafe_mtk6573", "ic_launcher_360");
        iconNames.put("com.alibaba.mobileim", "ic_launcher_aliwangwang");
        iconNames.put("com.cleanmaster.mguard_cn", "ic_launcher_cleanmaster");
        iconNames.put("cn.etouch.ecalendar", "ic_launcher_etouch_ecalendar");
        iconNames.put("com.huluxia.gametools", "ic_launcher_huluxia_gametools");
        iconNames.put("com.chaozh.iReaderFree", "ic_launcher_ireader");
        iconNames.put("com.kugou.android", "ic_launcher_kugou_music");
        iconNames.put("cn.kuwo.player", "ic_launcher_kuwo_player");
        iconNames.put("com.moji.mjweather", "ic_launcher_moji_weather");
        iconNames.put("com.immomo.momo", "ic_launcher_momo");
        iconNames.put("com.pplive.androidphone", "ic_launcher_pplive");
        iconNames.put("com.tencent.qqmusic", "ic_launcher_qqmusic");
        iconNames.put("com.tencent.mobileqq", "ic_launcher_qq");
        iconNames.put("com.qvod.player", "ic_launcher_qvodplayer");
        iconNames.put("com.qzone", "ic_launcher_qzone");
        iconNames.put("com.renren.mobile.android", "ic_launcher_renren");
        iconNames.put("com.shuqi.controller", "ic_launcher_shuqi");
        iconNames.put("com.mediatek.StkSelection", "ic_launcher_sim");
        iconNames.put("com.sohu.inputmethod.sogou", "ic_launcher_sogou_input");
        iconNames.put("com.taobao.taobao", "ic_launcher_taobao");
        iconNames.put("com.tencent.news", "ic_launcher_tencent_news");
        iconNames.put("com.tencent.qqlive", "ic_launcher_tencent_qqlive");
        iconNames.put("com.UCMobile", "ic_launcher_ucmobile");
        iconNames.put("com.wandoujia.phoenix2", "ic_launcher_wandoujia");
        iconNames.put("com.tencent.mm", "ic_launcher_wechat");
        iconNames.put("com.sina.weibo", "ic_launcher_weibo");
        iconNames.put("com.snda.wifilocating", "ic_launcher_wifiwnys");
        iconNames.put("im.yixin", "ic_launcher_yixin");
        iconNames.put("com.youdao.dict", "ic_launcher_youdao");
        iconNames.put("com.youku.phone", "ic_launcher_youku");
        iconNames.put("com.eg.android.AlipayGphone", "ic_launcher_zhifubao");
        iconNames.put("com.baidu.security", "ic_launcher_security");

        iconNames.put("com.dolby.ds1appUI", "ic_launcher_dolby");
    }

    /**
     * 加载实体,如果内存中已有图标则直接从内存中取否则从文档中获得
     */
    private CacheEntry loadEntry(ComponentName componentName, ResolveInfo resolveInfo) {
        // On a miss, the entry is put into the map before its fields are set, so the finished
        // entry is what later lookups return.
        CacheEntry entry = iconEntries.get(componentName);
        if (entry == null) {
            //创建Entry
            entry = new CacheEntry();
            iconEntries.put(componentName, entry);

            //设置应用名称
            entry.label = resolveInfo.loadLabel(packageManager).toString();
            if (entry.label == null) {
                entry.label = resolveInfo.activityInfo.name;
            }
            if (entry.label != null) {
                // Swaps the label when it equals a replacement key. For example, a label equal to
                // the replace_browser_key string becomes the replace_browser_value string.
                Iterator iter = replacements.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    if (key != null && key.equals(entry.label)) {
                        entry.label = replacements.get(key);
                        break;
                    }
                }
            }
            if (entry.label != null) {
                // Non-breaking spaces are stripped from the label via IconUtils.removeNbsp.
                entry.label = IconUtils.removeNbsp(entry.label);
            }

            //设置图标图标
            Resources resources = appContext.getResources();
            // A theme icon takes precedence; the activity's own icon is only used when the theme
            // supplies none.
            entry.icon = ThemeUtils2.getComponentIcon(appContext, componentName);
            if (entry.icon == null) {
                entry.icon = IconUtils.createIcon(resolveInfo.activityInfo.loadIcon(packageManager), appContext, componentName.getPackageName());
            }
            // The calendar override and processIcon both run only while that directory check
            // fails.
            if (!DownloadPaths.isDirectoryReady("/data/data/com.baidu.lightos/files/com.baidu.home2/res/", true)) {

                // the calendar takes its icon from this app's own drawables
                if (calendarComponent.equals(componentName)) {
                    // The drawable name depends on the current date, so the calendar icon follows
                    // the day on which the entry is built.
                    int resourceId = resources.getIdentifier("ic_launcher_calendar_" + IconUtils.getTodayDate(), "drawable", appContext.getPackageName());
                    // getIdentifier returns 0 when no such drawable exists, and then the earlier
                    // icon is kept.
                    if (resourceId > 0) {
                        entry.icon = IconUtils.createIcon(resources.getDrawable(resourceId), appContext, componentName.getPackageName());
                    }
                }
                if (entry.icon != null) {
                    entry.icon = IconUtils.processIcon(entry.icon, appContext);
                }
            }
        }
        return entry;
    }

    public static void initReplacements(Context context) {
        // Clearing first makes repeated calls leave exactly the three current pairs rather than
        // stale keys.
        if (replacements != null && replacements.size() > 0) {
            replacements.clear();
        }

        String whiteKey = context.getString(R.string.replace_browser_key);
        String whiteValue = context.getString(R.string.replace_browser_value);
        String redKey = context.getString(R.string.replace_reader_key);
        String redValue = context.getString(R.string.replace_reader_value);
        String blueKey = context.getString(R.string.replace_bbs_key);
        String blueValue = context.getString(R.string.replace_bbs_value);

        // Pairs whose key strings are equal overwrite each other, so the last put wins.
        replacements.put(whiteKey, whiteValue);
        replacements.put(redKey, redValue);
        replacements.put(blueKey, blueValue);
    }

    /**
     * The system default activity icon is used when it is available, otherwise the app's own
     * default drawable.
     */
    private Bitmap createDefaultIcon(Context context) {
        Drawable d;
        if (packageManager != null) {
            d = packageManager.getDefaultActivityIcon();
            if (d == null) {
                d = context.getResources().getDrawable(R.drawable.default_app_icon);
            }
        } else {
            d = context.getResources().getDrawable(R.drawable.default_app_icon);
        }
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // rejecting the size.
        int w = Math.max(d.getIntrinsicWidth(), 1);
        int h = Math.max(d.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        // Detaches the canvas so it no longer references the returned bitmap.
        canvas.setBitmap(null);
        return bitmap;
    }

    private IconCache(Context context) {
        appContext = context.getApplicationContext();
        packageManager = context.getPackageManager();
        defaultIcon = createDefaultIcon(context);

        initReplacements(context);
    }

    /**
     * Null arguments yield null here, unlike getIcon(Intent), which returns the default icon.
     */
    public Bitmap getIcon(ComponentName componentName, ResolveInfo resolveInfo) {
        synchronized (iconEntries) {
            if (resolveInfo == null || componentName == null) {
                return null;
            }

            CacheEntry entry = loadEntry(componentName, resolveInfo);
            return entry.icon;
        }
    }

    public Bitmap getIcon(Intent intent) {
        synchronized (iconEntries) {
            if (intent == null) return defaultIcon;
            // Resolution uses the whole intent, but the cache key is the intent's explicit
            // component, so an intent without a component gets the default icon.
            final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            final ComponentName component = intent.getComponent();

            if (resolveInfo == null || component == null) {
                return defaultIcon;
            }

            final CacheEntry entry = loadEntry(component, resolveInfo);
            return entry.icon;
        }
    }

    /**
     * The next request for this component rebuilds its entry from a fresh ResolveInfo.
     */
    public void removeIcon(ComponentName component) {
        synchronized (iconEntries) {
            iconEntries.remove(component);
        }
    }

    /**
     * Fill in "appInfo" with the icon and label for "resolveInfo."
     */
    public void applyIconAndLabel(AppInfo appInfo, ResolveInfo resolveInfo) {
        synchronized (iconEntries) {
            // An AppInfo without a componentName is left untouched.
            if (appInfo.componentName != null) {
                // A cached entry is reused as is, so a caller that needs new data must call
                // removeIcon first.
                CacheEntry cacheEntry = loadEntry(appInfo.componentName, resolveInfo);
                appInfo.title = cacheEntry.label;
                appInfo.icon = cacheEntry.icon;
            }
        }
    }

    public boolean isDefaultIcon(Bitmap icon) {
        // Reference comparison, true only for the exact bitmap handed out by getIcon(Intent).
        return defaultIcon == icon;
    }

    /**
     * Get a cached icon for a component.
     */
    public Bitmap getCachedIcon(ComponentName component) {
        synchronized (iconEntries) {
            // Never loads an entry: a miss returns null.
            final CacheEntry entry = iconEntries.get(component);
            return entry != null ? entry.icon : null;
        }
    }

    /**
     * Empty out the cache.
     */
    public void clearCache() {
        synchronized (iconEntries) {
            iconEntries.clear();
        }
    }
}
