/*
 * Builds desktop shortcut rows for a fixed list of package and activity pairs, one row for each
 * pair whose activity the package manager can resolve. Entries are walked in insertion order, and
 * each takes the next column on a single row of one screen, counting from a base column. A missing
 * app leaves its column empty rather than shifting later apps left. If the activity is not found
 * under the given package name, the lookup retries under the package manager's canonical name for
 * that package. Each row holds position, span, click count, intent URI and label, ready to be
 * inserted.
 */
package com.baidu.launcher.data;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultShortcuts {
    /**
     * Screen index written into every default shortcut row.
     */
    private static int defaultScreen = 1;
    /**
     * Column of the first map entry; the entry at position n lands at column firstCellX + n.
     */
    private static int firstCellX = 4;
    /**
     * Every default shortcut sits on this same row.
     */
    private static int cellY = 3;
    /**
     * LinkedHashMap keeps insertion order, and that order sets the column each entry gets; putting
     * a key again keeps its first position but replaces its value.
     */
    private static LinkedHashMap<String, String> defaultPackageMap = new LinkedHashMap<String, String>();
    static {
        defaultPackageMap.put("com.baidu.BaiduMap", "com.baidu.baidumaps.MapsActivity");
        defaultPackageMap.put("com.baidu.BaiduMap", "com.baidu.BaiduMap.BaiduMap");
        defaultPackageMap.put("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        defaultPackageMap.put("com.baidu.searchbox", "com.baidu.searchbox.MainActivity");
        defaultPackageMap.put("com.baidu.browser.apps", "com.baidu.browser.apps.BrowserActivity");

        defaultPackageMap.put("com.baidu.netdisk", "com.baidu.netdisk.ui.Navigate");
        defaultPackageMap.put("com.sina.weibo", "com.sina.weibo.SplashActivity");
        defaultPackageMap.put("com.taobao.taobao", "com.taobao.tao.Welcome");
        defaultPackageMap.put("com.UCMobile", "com.UCMobile.main.UCMobile");
        defaultPackageMap.put("com.qzone", "com.tencent.sc.activity.SplashActivity");

        defaultPackageMap.put("com.kugou.android", "com.kugou.android.activity.SplashActivity");
        defaultPackageMap.put("com.youku.phone", "com.youku.phone.ActivityWelcome");
        defaultPackageMap.put("cn.com.fetion", "cn.com.fetion.android.ui.activities.StartActivity");
        defaultPackageMap.put("com.moji.mjweather", "com.moji.mjweather.CSplashScreen");
        defaultPackageMap.put("com.pplive.androidphone", "com.pplive.androidphone.ui.FirstActivity");

        defaultPackageMap.put("tv.pps.mobile", "tv.pps.mobile.WelcomeActivity");
        defaultPackageMap.put("com.tencent.mtt", "com.tencent.mtt.SplashActivity");
        defaultPackageMap.put("vStudio.Android.Camera360", "vStudio.Android.Camera360.activity.FirstInitActivity");
        defaultPackageMap.put("com.tudou.android", "com.tudou.ui.activity.WelcomeActivity");
        defaultPackageMap.put("com.youdao.dict", "com.youdao.dict.activity.DictSplashActivity");

        defaultPackageMap.put("com.sds.android.ttpod", "com.sds.android.ttpod.EntryActivity");
        defaultPackageMap.put("com.baidu.voiceassistant", "com.baidu.voiceassistant.SplashActivity");
        defaultPackageMap.put("com.ting.mp3.android", "com.ting.mp3.android.SplashActivity");
        defaultPackageMap.put("com.qiyi.video", "com.qiyi.video.WelcomeActivity");
        defaultPackageMap.put("com.miui.player", "com.miui.player.ui.MusicMainActivity");

    }

    public static ArrayList<ContentValues> getDefaultShortcuts(Context context) {
        ArrayList<ContentValues> defaultShortcuts = new ArrayList<ContentValues>();
        ContentValues values;
        PackageManager pm = context.getPackageManager();
        ActivityInfo activityInfo;
        int cellX = 0;
        // A single Intent is reused for every row; only its serialized URI is stored, so later
        // setComponent calls do not change rows already built.
        Intent defaultIntent = new Intent(Intent.ACTION_MAIN, null);
        defaultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        String packageName;
        String activityName;
        for (Map.Entry<String, String> e : defaultPackageMap.entrySet()) {
            packageName = e.getKey();
            activityName = e.getValue();
            ComponentName cn = null;
            try {
                cn = new ComponentName(packageName, activityName);
                try {
                    activityInfo = pm.getActivityInfo(cn, 0);
                } catch (PackageManager.NameNotFoundException nnfe) {
                    // Retries under the canonical package name; if that lookup also fails, the
                    // outer catch skips the entry.
                    String[] packages = pm.currentToCanonicalPackageNames(
                            new String[]{packageName});
                    cn = new ComponentName(packages[0], activityName);
                    activityInfo = pm.getActivityInfo(cn, 0);
                }
                // Row values for the desktop shortcut
                values = new ContentValues();
                // Container -100 places the row directly on a desktop screen rather than inside a
                // folder.
                values.put("container", -100);
                values.put("screen", defaultScreen);
                // Example: with firstCellX 4, the third entry gets column 6 whether or not the
                // first two apps are installed.
                values.put("cellX", firstCellX + cellX);
                values.put("cellY", cellY);
                values.put("clickCount", 1);
                defaultIntent.setComponent(cn);
                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // toUri(0) turns the component, action, category and flags into the string that is
                // stored.
                values.put("intent", defaultIntent.toUri(0));
                // The label comes from the activity info that was resolved, so it follows the
                // device's locale and installed version.
                values.put("title", activityInfo.loadLabel(pm).toString());
                // Item type 0 marks a plain shortcut, the same type the preset loader builds as a
                // ShortcutInfo.
                values.put("itemType", 0);
                values.put("spanX", 1);
                values.put("spanY", 1);
                defaultShortcuts.add(values);
            } catch (PackageManager.NameNotFoundException nnfe) {
                // The app is not installed; its cell stays empty.
            }
            cellX++;
        }
        return defaultShortcuts;
    }
}
