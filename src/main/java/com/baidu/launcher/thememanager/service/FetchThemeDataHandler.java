/*
 * Runs the theme service's background jobs on the looper it is given. It picks the job from
 * msg.what and reads msg.obj as a file path, a package name or an Intent, depending on that code.
 * Paths and packages go to ThemeUtils for import or install. A removed package clears both theme
 * tables through the content resolver. Download-finished intents become state-change broadcasts
 * and advances of DownloadQueue2. Every job shares the service's themes field, context and
 * resolver, so jobs see each other's effects only in the order the looper delivers them.
 */
package com.baidu.launcher.thememanager.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.BaseColumns;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.http.DownloadQueue2;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.util.ThemeApplyHelper;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;

import java.io.File;
import java.util.List;
import java.util.ArrayList;

public final class FetchThemeDataHandler extends Handler {
    /**
     * Owning service: it supplies the context for every call and holds the themes list that cases
     * 2 and 5 overwrite.
     */
    final FetchThemeDataService service;

    public FetchThemeDataHandler(FetchThemeDataService servcie, Looper looper) {
        super(looper);
        this.service = servcie;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // msg.obj is a path. A jpg goes straight to onDownloadComplete. Anything else is expanded
        // with listThemeFiles, stored on the service and installed. Both routes pass code 2.
        case 2:
            String zipPath = (String) msg.obj;
            if (ThemeUtils.hasJpgExtension(zipPath)) {
                ThemeUtils.onDownloadComplete(this.service, zipPath, 2);
            } else {
                this.service.themes = ThemeUtils.listThemeFiles(zipPath);
                ThemeUtils.installThemes(this.service, this.service.themes, 2);
            }
            break;

        case 4:
            this.service.scanThemes(4);
            break;

        case 5:
            String unzipPath = (String) msg.obj;
            // Works like case 2, but the test is hasImageExtension and the code passed on is 5. A
            // path containing the package marker is instead treated as an installed package, and
            // its resources are imported.
            if (ThemeUtils.hasImageExtension(unzipPath)) {
                ThemeUtils.onDownloadComplete(this.service, unzipPath, 5);
            } else {
                if (unzipPath.indexOf("com.baidu.lightos") > -1) {
                    PackageManager pm = this.service.getPackageManager();
                    Resources res = null;
                    try {
                        res = pm.getResourcesForApplication(unzipPath);
                        ThemeUtils.importBuiltinTheme(this.service, res,
                                unzipPath, 5);
                    } catch (PackageManager.NameNotFoundException e) {
                        // If no package with that name is installed, the error is only printed and
                        // nothing is imported.
                        e.printStackTrace();
                    }

                } else {
                    this.service.themes = ThemeUtils.listThemeFiles(unzipPath);
                    ThemeUtils.installThemes(this.service, this.service.themes, 5);
                }
            }
            break;
        case 7:
            // Deletes everything under the app's files directory before scanning with code 7, so
            // the scan only runs once the deletion has returned.
            ThemeFileUtil.deleteRecursive(this.service.appContext.getFilesDir());
            this.service.scanThemes(7);
            break;
        case 8:
            ThemeUtils.removeStaleEntries(this.service.getApplicationContext());
            break;

        case 9:
            String removedPackage = (String) msg.obj;
            // Resolves the removed package to its theme row id, then loads that theme's key and
            // components to test whether it is currently applied.
            int id = ThemeUtils.findIdByEncodedPath(this.service, removedPackage);
            LocalThemeInfo ti = new LocalThemeInfo(this.service, id, -1);
            ti.load();
            String styleName = ti.getThemeKey();
            ArrayList<String> components = ti.getComponents();
            boolean inUse = ThemeApplyHelper.isThemeInUse(this.service, styleName, components);
            if (inUse) {
                ThemeApplyHelper.applyDefaultTheme(this.service, null);
                ThemeUtils2.sendBroadcastAction(this.service, "com.baidu.launcher.theme.changed");
                // Falls back to the default theme and brings the launcher up.
                // FLAG_ACTIVITY_NEW_TASK is needed because a service is not an activity context.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClass(this.service, Launcher.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.service.startActivity(intent);
            }
            // Deletes the theme row by _id first, then the theme_content rows that point to it
            // through theme_id. The id is compared as a quoted string, for example _id='12'.
            StringBuffer where = new StringBuffer(BaseColumns._ID + "='" + id + "'");
            this.service.getContentResolver().delete(ThemeConstants.themeUri, where.toString(), null);

            StringBuffer where2 = new StringBuffer("theme_id='" + id + "'");
            this.service.getContentResolver().delete(ThemeConstants.themeContentUri, where2.toString(), null);

            // This broadcast carries the changeType extra, which the download broadcasts in case 1
            // never set, so receivers can tell the two apart.
            Intent changed = new Intent("com.baidu.thememanager.action.downloadstatechange");
            changed.putExtra(ThemeConstants.changeTypeKey, ThemeConstants.changeTypeValue);
            this.service.sendBroadcast(changed);
            break;

          //打开主题并应用
        case 10:
            ThemeLog.logDebug("FetchThemeDataService", "open_apply");
            String openAndApplyPackage = (String) msg.obj;
            // Only packages whose name contains the marker are handled; any other package is
            // ignored with no broadcast. The theme is imported with code 5, then applied, then the
            // change is broadcast.
            if (openAndApplyPackage.indexOf("com.baidu.lightos") > -1) {
                PackageManager pm = this.service.getPackageManager();
                Resources res = null;
                try {
                    res = pm.getResourcesForApplication(openAndApplyPackage);
                    ThemeUtils.importBuiltinTheme(this.service, res,
                            openAndApplyPackage, 5);
                    ThemeApplyHelper.applyThemeByPackage(this.service.getApplicationContext(), openAndApplyPackage);
                    ThemeUtils2.sendBroadcastAction(this.service, "com.baidu.launcher.theme.changed");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            break;

        case 1:
            ThemeLog.logDebug("FetchThemeDataService", "FetchThemeDataService MEDIA_SCANNER_FINISHED");
            Intent intent = (Intent) msg.obj;
            // When extra_id is missing it is -1. Operation 11 queries "theme/ICON" results and 20
            // queries "wallpaper" results. Any other operation leaves downloadInfo null, and only a
            // bare state-change broadcast is sent.
            long downloadId = intent.getLongExtra("extra_id", -1);
            // The extra defaults to -1 when missing, so an intent without a type falls into the
            // null downloadInfo path below.
            int operation = intent.getIntExtra("extra_notify_type", -1);
            List<Object> downloadInfo = null;
            if (operation == 11) {
                downloadInfo = DownloadStateHelper.queryDownloadInfo(this.service, downloadId,
                        "theme/ICON");
            } else if (operation == 20) {
                downloadInfo = DownloadStateHelper.queryDownloadInfo(this.service, downloadId,
                        "wallpaper");
            }
            if (null == downloadInfo) {
                Intent resultjump = new Intent("com.baidu.thememanager.action.downloadstatechange");
                this.service.sendBroadcast(resultjump);
                break;
            }
            // downloadInfo is read by position: 0 is a success flag, 1 the status, 2 a style name,
            // 3 the url and 4 the downloaded file's path. It is used only when the flag is true
            // and the list has exactly seven entries; otherwise a bare broadcast is sent.
            if ((Boolean) downloadInfo.get(0) && downloadInfo.size() == 7) {
                int status = (Integer) downloadInfo.get(1);
                String downloadStyleName = (String) downloadInfo.get(2);
                String url = (String) downloadInfo.get(3);
                String title = (String) downloadInfo.get(4);
                // Any non-zero status advances the queue before the broadcast. Status 0 does not,
                // so the non-zip branch below has to start the next download itself.
                if (0 != status) {
                    ThemeLog.logDebug("FetchThemeDataService", "FetchThemeDataService startNext");
                    DownloadQueue2.getInstance().startNext(this.service.getApplicationContext());
                }
                Intent result = new Intent("com.baidu.thememanager.action.downloadstatechange");
                result.putExtra("com.baidu.thememanager.extra.url", url);
                result.putExtra("com.baidu.thememanager.extra.status", status);
                this.service.sendBroadcast(result);
                if (0 == status) {

                    // Wallpapers (operation 20) and zipped themes are both handed on through
                    // postPathMessage(title, 2). A theme file that is not a zip is deleted, marked
                    // as status 2 in the reporter and cancelled, and then the next queued download
                    // is started.
                    if (operation == 20) {
                        this.service.postPathMessage(title, 2);
                    } else {
                        boolean isZip = ThemeUtils2.isZipFile(title);
                        if (!isZip) {
                            ThemeLog.logDebug("FetchThemeDataService", "isNotZip, path: " + title);
                            ThemeFileUtil.deleteRecursive(new File(title));
                            DownloadProgressReporter.getInstance().updateStatus(url, 2, 0, 0);
                            DownloadStateHelper.cancelDownload(this.service,
                                    downloadId, false);
                            DownloadQueue2.getInstance().startNext(this.service.getApplicationContext());
                            break;
                        }
                        DownloadProgressReporter.getInstance().updateStatus(url, 0, 0, 0);
                        this.service.postPathMessage(title, 2);
                    }
                }  else {
                    // For a non-zero status, status 2 updates the reporter and sends a bare
                    // broadcast whatever the id. Any other status cancels the download when its id
                    // is known. For example, status 3 with id 42 cancels 42, while status 3 with
                    // id -1 does nothing more.
                    if (2 != status && -1 != downloadId) {
                        DownloadStateHelper.cancelDownload(this.service,
                                downloadId, false);
                        break;
                    } else if(2 == status) {
                        DownloadProgressReporter.getInstance().updateStatus(url, 2, 0, 0);
                        Intent uiIntent = new Intent("com.baidu.thememanager.action.downloadstatechange");
                        this.service.sendBroadcast(uiIntent);
                    }
                }
            } else {
                Intent resultjump = new Intent("com.baidu.thememanager.action.downloadstatechange");
                this.service.sendBroadcast(resultjump);
            }
            break;
        default:
            break;
        }
    }
}
