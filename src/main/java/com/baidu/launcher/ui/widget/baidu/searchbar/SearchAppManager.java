/*
 * Decides what a search tap does: launch the external search app when it is installed, otherwise
 * hand a previously downloaded package to the installer, or show a dialog that can start
 * downloading it. One lazily created instance holds the shared state: the dialog, the downloading
 * flag, the cached install intent and the flag choosing which download event is reported.
 * Listeners in this package call back into it, DownloadClickListener through startDownload. After
 * each successful launch, SearchUsageRecorder runs on a new thread to bump the launched app's
 * click count.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadManager;
import com.baidu.launcher.http.DownloadQueue;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.NetworkUtils;

import java.io.File;

public class SearchAppManager {


    private Dialog2 downloadDialog;
    /**
     * Package-visible so DownloadClickListener can read it. It is set true once a download is
     * queued and cleared only through setDownloading, so while it is true a tap shows a toast
     * instead of a new dialog.
     */
    boolean downloading;
    private Intent downloadIntent;
    /**
     * Written by onSearchClicked only when the app is installed, and read later by startDownload
     * to choose which download event is reported; it stays false until such a call.
     */
    private boolean installAfterDownload;

    private static SearchAppManager instance;

    private SearchAppManager() {

    }

    /**
     * Synchronized so two threads calling at once can't each create an instance; every caller
     * shares this one object and its fields.
     */
    public synchronized static SearchAppManager getInstance() {
        if (instance == null) {
            instance = new SearchAppManager();
        }
        return instance;
    }

    /**
     * Asks PackageManager for the search app's package. NameNotFoundException means it is absent,
     * and the method returns false instead of letting the exception escape.
     */
    private boolean isSearchAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm
                    .getPackageInfo("com.baidu.searchbox", 1);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public boolean isDownloadDialogShowing() {
        return downloadDialog != null && downloadDialog.isShowing();
    }

    /**
     * Builds a fresh dialog on each call and keeps it in downloadDialog, so
     * isDownloadDialogShowing and dismissDownloadDialog act on the most recent one. The positive
     * button leads to startDownload.
     */
    private void showDownloadDialog(Context context) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(R.string.download_dialog_title);
        builder.setMessage(context.getString(R.string.download_dialog_content));
        builder.setPositiveButton(R.string.download_now,
                new DownloadClickListener(this, context));
        builder.setNegativeButton(R.string.download_later,
                new DismissClickListener(this));

        downloadDialog = builder.create();
        downloadDialog.show();
    }

    public void dismissDownloadDialog() {
        if (isDownloadDialogShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Built once and cached: an ACTION_VIEW intent on the saved package file with the
     * package-archive MIME type hands the file to the system installer. NEW_TASK lets callers pass
     * a context that is not an activity.
     */
    private Intent getDownloadIntent() {
        if (downloadIntent == null) {
            downloadIntent = new Intent(Intent.ACTION_VIEW);
            Uri downloadUri = Uri.fromFile(new File(
                    DownloadPaths.getExternalStorageRoot()
                            + "/BaiduLauncher/BaiduSearch.apk"));
            downloadIntent.setDataAndType(downloadUri,
                    "application/vnd.android.package-archive");
            downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return downloadIntent;
    }

    /**
     * Checks run in order. No network shows one toast and unmounted storage shows another; only
     * when both pass is a download queued. The save path is the same one that getDownloadIntent
     * and onSearchClicked use, so a finished file is found later.
     */
    final void startDownload(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.toast_download_failstart,
                    Toast.LENGTH_SHORT).show();
        } else if (!DownloadPaths.isStorageMounted()) {
            Toast.makeText(context, R.string.sdcard_not_available,
                    Toast.LENGTH_SHORT).show();
        } else {
            final String downloadUrl = "http://downloads.example/search.apk";
            final String savePath = DownloadPaths.getExternalStorageRoot()
                    + "/BaiduLauncher/BaiduSearch.apk";
            final String title = context.getResources().getString(
                    R.string.baidu_widget_searchbox);
            final String description = context.getResources().getString(
                    R.string.baidu_search_downloading);

            long taskId = DownloadManager.getInstance().startDownload(context,
                    downloadUrl, savePath, "mime", title, description, false,
                    true, 3);
            // Options, including the install intent from getDownloadIntent, are set on the task
            // before start is called for it.
            DownloadQueue.getInstance(context).setOptions(taskId, true, null, false,
                    getDownloadIntent(), true, null);
            DownloadQueue.getInstance(context).start(taskId);
            // Set only after the task is started, so a failed check above leaves downloading false
            // and the dialog can be offered again.
            downloading = true;
            if (installAfterDownload) {
                UbcReport.reportSearchDownloadApplist(context);
            } else {
                UbcReport.reportSearchDownload(context);
            }
        }
    }

    /**
     * Starts the installer on the saved package only when the app is not installed; when it is
     * installed, this does nothing.
     */
    public void openSearch(Context context) {
        if (!isSearchAppInstalled(context)) {
            Intent downloadIntent = getDownloadIntent();
            context.startActivity(downloadIntent);
        }
    }

    // type 1 opens voice search, 2 the category page, anything else text search
    public void startSearchActivity(Context context, int type) {
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type == 1) {
            intent.setClassName("com.baidu.searchbox",
                    "com.baidu.searchbox.VoiceSearchActivity");
            intent.putExtra("search_source", "yi_fixedbox_box");
        } else if (type == 2) {
            intent.setClassName("com.baidu.searchbox",
                    "com.baidu.searchbox.MainActivity");
            intent.putExtra("GridViewScrolledDown", true);
            intent.putExtra("search_source", "yi_fixedbox_box");
        } else {
            intent.setClassName("com.baidu.searchbox",
                    "com.baidu.searchbox.SearchActivity");
            intent.putExtra("search_source", "yi_fixedbox_box");
        }
        // Any exception from startActivity, such as a missing target activity, becomes a toast,
        // and the usage thread is never started in that case.
        try {
            context.startActivity(intent);
            // The launch has succeeded at this point. A separate thread updates the click count,
            // so the app-list scan does not run on the caller's thread.
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getPackageName() != null) {
                new Thread(new SearchUsageRecorder(this, context, intent))
                        .start();
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three outcomes are possible. If the app is installed, the category page opens (type 2). If
     * it is not installed but a downloaded file exists, the installer starts. Otherwise the
     * download dialog appears, or a toast if a download is already running.
     */
    public void onSearchClicked(Context context, boolean installAfterDownload) {
        if (isSearchAppInstalled(context)) {
            startSearchActivity(context, 2);

            // The flag is stored only on this branch, so startDownload reports using whatever
            // value the last installed-case call left.
            this.installAfterDownload = installAfterDownload;
            if (this.installAfterDownload) {
                UbcReport.reportSearchClick(context);
            } else {
                UbcReport.reportSearchUse(context);
            }
        } else {
            File downloadedApp = new File(
                    DownloadPaths.getExternalStorageRoot()
                            + "/BaiduLauncher/BaiduSearch.apk");
            // A directory at this path fails isFile, so only a real file leads to the installer.
            if (downloadedApp.isFile() && downloadedApp.exists()) {
                openSearch(context);
            } else {
                if (!downloading) {
                    showDownloadDialog(context);
                } else {
                    Toast.makeText(context, R.string.downloading,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The only setter for downloading. If it is never called after a download, later taps keep
     * showing the downloading toast.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

}
