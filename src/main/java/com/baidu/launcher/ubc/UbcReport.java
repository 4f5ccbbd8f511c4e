/*
 * Groups the launcher's usage reports into stateless static helpers, so calls can come in any
 * order. Most helpers pass the Context with an event id and a label string to f.a, then write a
 * debug line under the tag UBC. The store, dialog and download helpers choose the event id from an
 * item's yyid with a switch, and ids outside each switch send no f.a event. Some helpers also call
 * AppInstallHelper. The search box install and download reports also build a PayloadWriter record
 * in reportMessageToUbc and send it through UBCAgent.
 */
package com.baidu.launcher.ubc;

import android.content.Context;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.util.AppInstallHelper;
import com.baidu.lightos.log.LightLog;
import com.baidu.mobstat.f;
import com.baidu.yi.sdk.ubc.PayloadWriter;
import com.baidu.yi.sdk.ubc.UBCAgent;

public class UbcReport {

    // /跟启动器有关的统计/

    // 安装和下载了搜索框
    public static void reportSearchboxInstall(Context c) {
        // Sends status "1" for this package and channel, while reportSearchboxDownload sends "0"
        // for the same pair, so the two PayloadWriter records differ only in status and time.
        // Neither method writes its own log line; only reportMessageToUbc logs.
        reportMessageToUbc(c, "1", "com.baidu.searchbox", "yisource_1414641945711");
        f.a(c, "operation_install", "com.baidu.searchbox");
    }

    public static void reportSearchboxDownload(Context c) {
        reportMessageToUbc(c, "0", "com.baidu.searchbox", "yisource_1414641945711");
        f.a(c, "download", "com.baidu.searchbox");
    }

    /**
     * The caller's label is sent unchanged and also appears in the log line.
     */
    public static void reportCloudClick(Context c, String label) {
        f.a(c, "cloud_click", label);
        LightLog.debug("UBC", "reportClickCloudInMenu : " + label);
    }

    // store
    public static void reportStoreBannerClick(Context c, AppDownloadItem item) {
        // Banner clicks use yyid 18, 19 and 20, distinct from the list ids 14 to 17 in
        // reportStoreListClick, yet both send the same "list_click " label prefix. For an item
        // named Notes with yyid 19 this sends store_app with "list_click Notes"; any other yyid
        // sends and logs nothing. The item must be non-null, and a null app name yields
        // "list_click null" through string concatenation.
        String label = "list_click " + item.getAppName();

        switch (item.getYyid()) {
            case 18:
                f.a(c, "store_best", label);
                LightLog.debug("UBC", "reportStoreBannerClick : " + label);
                break;
            case 19:
                f.a(c, "store_app", label);
                LightLog.debug("UBC", "reportStoreBannerClick : " + label);
                break;
            case 20:
                f.a(c, "store_game", label);
                LightLog.debug("UBC", "reportStoreBannerClick : " + label);
                break;
            default:
                break;
        }
    }

    /**
     * Ids 14 to 16 map to the same event ids as banner ids 18 to 20, and id 17 adds
     * store_game_change. For example, yyid 17 with an app named Chess sends store_game_change with
     * "list_click Chess"; other ids send and log nothing.
     */
    public static void reportStoreListClick(Context c, AppDownloadItem item) {
        String label = "list_click " + item.getAppName();

        switch (item.getYyid()) {
            case 14:
                f.a(c, "store_best", label);
                LightLog.debug("UBC", "reportStoreListClick : " + label);
                break;
            case 15:
                f.a(c, "store_app", label);
                LightLog.debug("UBC", "reportStoreListClick : " + label);
                break;
            case 16:
                f.a(c, "store_game", label);
                LightLog.debug("UBC", "reportStoreListClick : " + label);
                break;
            case 17:
                f.a(c, "store_game_change", label);
                LightLog.debug("UBC", "reportStoreListClick : " + label);
                break;
            default:
                break;
        }
    }

    public static void reportStoreEnterInMenu(Context c) {
        f.a(c, "store_click", "menu");
        LightLog.debug("UBC", "reportStoreEnterInMenu : menu");
    }

    /**
     * One save produces two reports: f.a with banner_save and "1", and
     * AppInstallHelper.onEventWithLabel with banner_lc and banner.
     */
    public static void reportBannerSave(Context c) {
        f.a(c, "banner_save", "1");
        AppInstallHelper.onEventWithLabel(c, "banner_lc", "banner");
        LightLog.debug("UBC", "reportBannerSave : ");
    }

    /**
     * The label carries the app name, e.g. "banner_click Notes", while the log line only shows
     * fixed text.
     */
    public static void reportOperationAdWidgetClick(Context c, AppDownloadItem item) {
        f.a(c, "operation_ad_widget", "banner_click " + item.getAppName());
        LightLog.debug("UBC", "reportOpertaionAdWidgetClick : banner_click");
    }

    public static void reportOperationAdWidgetRemove(Context c) {
        f.a(c, "operation_ad_widget", "banner_remove");
        LightLog.debug("UBC", "reportOpertaionAdWidgetRemove : banner_remove");
    }

    public static void reportSearchClick(Context c) {
        f.a(c, "searchbox", "click");
        LightLog.debug("UBC", "reportSearchClick");
    }

    public static void reportSearchAdd(Context c) {
        f.a(c, "searchbox", "add");
        LightLog.debug("UBC", "reportSearchAdd");
    }

    public static void reportSearchRemove(Context c) {
        f.a(c, "searchbox", "remove");
        LightLog.debug("UBC", "reportSearchRemove");
    }

    public static void reportSearchUse(Context c) {
        f.a(c, "searchbox", "use");
        LightLog.debug("UBC", "reportSearchUse");
    }

    public static void reportSearchDownload(Context c) {
        f.a(c, "searchbox", "download");
        LightLog.debug("UBC", "reportSearchDownload");
    }

    public static void reportSearchDownloadApplist(Context c) {
        f.a(c, "searchbox", "downloadapplist");
        LightLog.debug("UBC", "reportSearchDownloadApplist");
    }

    // 主题统计
    public static void reportThemeBrowse(Context c) {
        f.a(c, "theme", "browse");
        LightLog.debug("UBC", "reportThemeBrowse");
    }

    public static void reportThemeUse(Context c) {
        f.a(c, "theme", "use");
        LightLog.debug("UBC", "reportThemeUse");
    }

    public static void reportThemeDownload(Context c) {
        f.a(c, "theme", "download");
        LightLog.debug("UBC", "reportThemeDownload");
    }

    // 壁纸统计
    public static void reportWallpaperBrowse(Context c) {
        f.a(c, "wallpaper", "browse");
        LightLog.debug("UBC", "reportWallpaperBrowse");
    }

    public static void reportWallpaperUse(Context c) {
        f.a(c, "wallpaper", "use");
        LightLog.debug("UBC", "reportWallpaperUse");
    }

    public static void reportWallpaperDownload(Context c) {
        f.a(c, "wallpaper", "download");
        LightLog.debug("UBC", "reporWallpaperDownload");
    }

    // 桌面小部件系列报数
    public static void reportBaiduWidgetGlorifyWallpaper(Context c) {
        f.a(c, "baiduwidget", "glorify_wallpaper");
        LightLog.debug("UBC", "reportBaiduWidgetGlorifyWallpaper");
    }

    public static void reportBaiduWidgetGlorifyWidget(Context c) {
        f.a(c, "baiduwidget", "glorify_widget");
        LightLog.debug("UBC", "reportBaiduWidgetGlorifyWidgetClick");
    }

    public static void reportBaiduWidgetGlorifyTheme(Context c) {
        f.a(c, "baiduwidget", "glorify_theme");
        LightLog.debug("UBC", "reportBaiduWidgetGlorifyTheme");
    }

    public static void reportBaiduWidgetGlorifyEffects(Context c) {
        f.a(c, "baiduwidget", "glorify_effects");
        LightLog.debug("UBC", "reportBaiduWidgetGlorifyEffects");
    }

    /**
     * A single call sends two f.a events with the same optimize_one label, one under baiduwidget
     * and one under operation_one_key, so one action appears under both event ids.
     */
    public static void reportBaiduWidgetOptimizeOne(Context c) {
        // widget
        f.a(c, "baiduwidget", "optimize_one");
        // 引导弹框
        f.a(c, "operation_one_key", "optimize_one");
        LightLog.debug("UBC", "reportBaiduWidgetOptimizeOne");
    }

    public static void reportBaiduWidgetOptimizeFour(Context c) {
        f.a(c, "baiduwidget", "optimize_four");
        LightLog.debug("UBC", "reportBaiduWidgetOptimizeFour");
    }

    public static void reportBaiduWidgetOptimizeFourApp(Context c) {
        f.a(c, "baiduwidget", "optimize_four_app");
        LightLog.debug("UBC", "reportBaiduWidgetOptimizeFourApp");
    }

    public static void reportBaiduWidgetTorch(Context c) {
        f.a(c, "baiduwidget", "torch");
        LightLog.debug("UBC", "reportBaiduWidgetTorch");
    }

    // 日志服务器上报安装
    public static void reportMessageToUbc(Context c, String status, String packagename, String channel) {
        // Whole seconds since the epoch, truncated to int; for example 1,500,000,000,123 ms
        // becomes 1,500,000,000.
        int time = (int) (System.currentTimeMillis() / 1000L);
        // The target joins package and channel with a colon, e.g. package a.b and channel c1 give
        // "a.b:c1"; the status string is passed on unchanged.
        String target = packagename + ":" + channel;
        String yiTarget = "" + target;
        // The payload takes the target, the status and the time; the other constructor arguments
        // are the same for every report.
        PayloadWriter writer = new PayloadWriter(1001L, time, yiTarget, status, (short) 1);
        // UBCAgent.init is called on every report with the channel and user id from its own static
        // getters, and the payload is sent through the returned agent before the log line is
        // written.
        UBCAgent ubcAgent = UBCAgent.init(c, UBCAgent.getChannel(), UBCAgent.getUserId());
        ubcAgent.sendData(writer);
        LightLog.debug("UBC", "reportMessage2UBC : status " + status + " ||| target : " + yiTarget);
    }

    // /yi定制服务相关的统计/

    // 安装
    public static void reportAppInstalled(Context c, String action, String packagename, String channel, String laucherName) {
        // The event label joins action and package with a space, e.g. action x and package a.b
        // give "x a.b". The helper receives the launcher name, package, action and channel in that
        // order.
        f.a(c, "operation_install", action + " " + packagename);
        AppInstallHelper.onEventWithExtras(c, laucherName, packagename, action, channel);
        LightLog.debug("UBC", "reportAppActivated : install " + action);
    }

    // 卸载
    public static void reportAppUninstalled(Context c, String action, String packagename, String channel, String laucherName) {
        // Calls AppInstallHelper before f.a, the reverse of the install report, and passes
        // package, action, channel and launcher name in that order.
        AppInstallHelper.onEventWithExtras(c, packagename, action, channel, laucherName);
        f.a(c, "operation_uninstall", action + " " + packagename);
        LightLog.debug("UBC", "reportAppActivated : uninstall " + action);
    }

    // 服务层弹dialog
    public static void reportAppActivatedDialog(Context c, int id) {
        // Maps dialog ids 22 to 28, 30 and 32 to event ids with the label show_dialog; ids 29, 31
        // and any other id send no f.a event. The same id table appears in reportDialogNever,
        // reportDialogCancel and reportAppDownloaded, so a new dialog id must be added to each
        // switch to be reported everywhere.
        switch (id) {
            case 22:
                f.a(c, "operation_one_key", "show_dialog");
                break;
            case 23:
                f.a(c, "operation_exit_wallpaper", "show_dialog");
                break;
            case 24:
                f.a(c, "operation_exit_theme", "show_dialog");
                break;
            case 25:
                // Only id 25 uses the four-argument f.a call, passing 1 as an extra value.
                f.a(c, "operation_location", "show_dialog", 1);
                break;
            case 26:
                f.a(c, "operation_weather_more_days", "show_dialog");
                break;
            case 27:
                f.a(c, "operation_four_one_key_clear", "show_dialog");
                break;
            case 28:
                f.a(c, "operation_widget_wifi", "show_dialog");
                break;
            case 30:
                f.a(c, "operation_wiget_data", "show_dialog");
                break;
            case 32:
                f.a(c, "operation_weather_icon", "show_dialog");
                break;
            default:
                break;
        }
        // Runs after the switch for every id, including unmapped ones, with the id as a decimal
        // string; id 30 becomes "30".
        AppInstallHelper.onEvent(c, String.valueOf(id));
        LightLog.debug("UBC", "reportAppActivated : show dialog");
    }

    // 弹框按钮 never
    public static void reportDialogNever(Context c, AppDownloadItem item) {
        // Uses the item's yyid with the same table as the dialog report and the label never. The
        // log line still includes the yyid when no event matched; for example, yyid 29 sends
        // nothing and only logs "never 29".
        switch (item.getYyid()) {
            case 22:
                f.a(c, "operation_one_key", "never");
                break;
            case 23:
                f.a(c, "operation_exit_wallpaper", "never");
                break;
            case 24:
                f.a(c, "operation_exit_theme", "never");
                break;
            case 25:
                f.a(c, "operation_location", "never");
                break;
            case 26:
                f.a(c, "operation_weather_more_days", "never");
                break;
            case 27:
                f.a(c, "operation_four_one_key_clear", "never");
                break;
            case 28:
                f.a(c, "operation_widget_wifi", "never");
                break;
            case 30:
                f.a(c, "operation_wiget_data", "never");
                break;
            case 32:
                f.a(c, "operation_weather_icon", "never");
                break;
            default:
                break;
        }
        LightLog.debug("UBC", "reportAppActivated : never " + item.getYyid());
    }

    // 弹框按钮 取消
    public static void reportDialogCancel(Context c, AppDownloadItem item) {
        // Same table with the label dialog_cancel; unmatched ids are still logged.
        switch (item.getYyid()) {
            case 22:
                f.a(c, "operation_one_key", "dialog_cancel");
                break;
            case 23:
                f.a(c, "operation_exit_wallpaper", "dialog_cancel");
                break;
            case 24:
                f.a(c, "operation_exit_theme", "dialog_cancel");
                break;
            case 25:
                f.a(c, "operation_location", "dialog_cancel");
                break;
            case 26:
                f.a(c, "operation_weather_more_days", "dialog_cancel");
                break;
            case 27:
                f.a(c, "operation_four_one_key_clear", "dialog_cancel");
                break;
            case 28:
                f.a(c, "operation_widget_wifi", "dialog_cancel");
                break;
            case 30:
                f.a(c, "operation_wiget_data", "dialog_cancel");
                break;
            case 32:
                f.a(c, "operation_weather_icon", "dialog_cancel");
                break;
            default:
                break;
        }
        LightLog.debug("UBC", "reportAppActivated : dialog cancel  " + item.getYyid());
    }

    // 弹框按钮 下载
    public static void reportAppDownloaded(Context c, AppDownloadItem item) {
        // The label prefixes the app name with "download ", e.g. "download Notes" for ids in the
        // shared table.
        String label = "download " + item.getAppName();

        switch (item.getYyid()) {
            case 22:
                f.a(c, "operation_one_key", label);
                break;
            case 23:
                f.a(c, "operation_exit_wallpaper", label);
                break;
            case 24:
                f.a(c, "operation_exit_theme", label);
                break;
            case 25:
                f.a(c, "operation_location", label);
                break;
            case 26:
                f.a(c, "operation_weather_more_days", label);
                break;
            case 27:
                f.a(c, "operation_four_one_key_clear", label);
                break;
            case 28:
                f.a(c, "operation_widget_wifi", label);
                break;
            case 30:
                f.a(c, "operation_wiget_data", label);
                break;
            case 32:
                f.a(c, "operation_weather_icon", label);
                break;
            // Id 33 exists only in this switch and sends the bare app name under
            // operation_font_dsuccess.
            case 33:
                f.a(c, "operation_font_dsuccess", item.getAppName());
                break;
            default:
                break;
        }
        // AppInstallHelper.onDownloadItem receives the item for every yyid after the switch, and
        // the log line shows the package name rather than the app name.
        AppInstallHelper.onDownloadItem(c, item);
        LightLog.debug("UBC", "reportAppActivated : download " + item.getPackagename());
    }

    public static void reportLocationChange(Context c) {
        f.a(c, "operation_location", "location_change");
        LightLog.debug("UBC", "reportAppActivated : location changed");
    }

    public static void reportSunRiseClick(Context c) {
        f.a(c, "operation_weather_more_days", "sun_rise");
        LightLog.debug("UBC", "reportAppActivated : sun click");
    }

    public static void reportThreeDaysClick(Context c) {
        f.a(c, "operation_weather_more_days", "3_days_click");
        LightLog.debug("UBC", "reportAppActivated : 3 days click");
    }

    public static void reportFontEnterFromSetting(Context c) {
        f.a(c, "operation_font_enter", "setting");
        LightLog.debug("UBC", "reportFontEnterFromSetting : setting");
    }

    public static void reportFontEnterFromGlorify(Context c) {
        f.a(c, "operation_font_enter", "glorify");
        LightLog.debug("UBC", "reportFontEnterFromGlorify : glorify");
    }

    // one-key clean widget
    public static void reportCleanClick(Context c) {
        f.a(c, "one_key_clean", "clean");
        LightLog.debug("UBC", "reportCleanClick");
    }

    public static void reportCleanAppClick(Context c) {
        f.a(c, "one_key_clean", "app");
        LightLog.debug("UBC", "reportCleanAppClick");
    }

    /**
     * The three font reports send the bare app name as the label, without a prefix, under separate
     * event ids for detail click, download and apply.
     */
    public static void reportFontDetailClick(Context c, AppDownloadItem item) {
        f.a(c, "operation_font_click", item.getAppName());
        LightLog.debug("UBC", "reportFontDetailClick : " + item.getAppName());
    }

    public static void reportFontDownload(Context c, AppDownloadItem item) {
        f.a(c, "operation_font_download", item.getAppName());
        LightLog.debug("UBC", "reportFontDownload : " + item.getAppName());
    }

    public static void reportFontApply(Context c, AppDownloadItem item) {
        f.a(c, "operation_font_apply", item.getAppName());
        LightLog.debug("UBC", "reportFontApply : " + item.getAppName());
    }

    /**
     * Forwards only the context to the one-argument f.a, unlike the event helpers.
     */
    public static void reportPageResume(Context c) {
        f.a(c);
        LightLog.debug("UBC", "onResume");
    }

    public static void reportPagePause(Context c) {
        // Forwards only the context to f.b; reportPageResume is its counterpart using f.a.
        f.b(c);
        LightLog.debug("UBC", "onPause");
    }
}
