/*
 * Reacts to broadcasts for package install and removal, connectivity changes and a banner-save
 * action. Packages with a four-field download record in OperationPrefs are reported through
 * UbcReport when installed or removed and are tracked as installed from here. Two specific
 * packages get extra cleanup on install. Connectivity changes refresh the banner list and restart
 * downloads that wait for Wi-Fi. The banner-save action queries the favorites provider on an
 * AsyncTask that reads the Context kept by onReceive.
 */
package com.baidu.launcher.operation.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.launcher.data.FavoritesProvider;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.listing.BannerListManager;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.launcher.util.NetworkUtils;

import java.io.File;

public class OperationReceiver extends BroadcastReceiver {
	/**
	 * Set on each onReceive and read by BannerSaveTask from its background thread.
	 */
	Context context;
	
    final void reloadWidgets(Context context) {
        // Only rows with appWidgetId 12 match. One or more such rows trigger a single report, and
        // the cursor is closed whether or not a row was found.
        Cursor c = context.getContentResolver().query(FavoritesProvider.favoritesUri,
                null, "appWidgetId=12", null, null);
        if (c != null) {
            if (c.moveToFirst()) {
            	UbcReport.reportBannerSave(context);
            }
            c.close();
        }
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored before dispatch so that the BannerSaveTask started below can read it.
		this.context = context;
		String action = intent.getAction();
		Log.i("OperationReceiver","action = "+action);

		// A null or empty action matches nothing and is ignored.
		if (!TextUtils.isEmpty(action)) {
            if(action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            	handleInstall(context, intent);
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
        		handleUninstall(context, intent);        	
        	} else if (action.equals("com.baidu.launcher.independent.START_OPERATION_DIALOG")) {
            	
        	} else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        		handleConnectivityChange(context, intent);
        		
        	} else if (action.equals("com.baidu.launcher.independent.BANNER_SAVE")) {
        		// The provider query runs in the background instead of on the main thread inside
        		// onReceive.
        		new BannerSaveTask(this).execute();
        	}
        }
	}
	

	private void handleConnectivityChange(Context context, Intent intent) {
		if (BannerListManager.getInstance(context).isCacheAvailable()) {
			// A refresh is scheduled only when the banner cache reports it is available.
			BannerListManager.getInstance(context).scheduleRefresh(false);
		}
    	if (NetworkUtils.isWifiConnected(context)) {
			AppDownloadManager.getInstance(context).restartWifiWaitingTasks();
    	}
	}


    private void handleUninstall(Context context, Intent intent) {
		String pkg = intent.getDataString();
		// Package broadcasts carry data such as "package:com.example.app"; keeping the text after
		// the first colon leaves "com.example.app".
		pkg = pkg.substring(pkg.indexOf(":") + 1);
		// An update sends a removal with EXTRA_REPLACING true. Those are skipped, so only real
		// uninstalls of apps installed from here are blacklisted and reported.
		if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
		        && OperationPrefs.hasInstallFromUs(context, pkg)) {
		    OperationPrefs.removeInstallFromUs(context, pkg);
		    OperationPrefs.addToBlackList(context, pkg);
		    String[] data = OperationPrefs.getDownloadFromUsList(context, pkg);
            // The report needs exactly four fields from the download record; a missing record or
            // any other length skips it.
            if (data != null && data.length == 4) {
                UbcReport.reportAppUninstalled(context, data[0], data[1], data[2], data[3]);
            }
		    OperationPrefs.removeInstallFromUs(context, pkg);	
		}
		Log.i("OperationReceiver","uninstall"+" "+pkg);
    }

    private void handleInstall(Context context, Intent intent) {
		String pkg = intent.getDataString();
		pkg = pkg.substring(pkg.indexOf(":") + 1);

		Log.i("OperationReceiver","install"+" "+pkg);
		
		if (pkg.equals("com.baidu.searchbox")) {
		    // The search app's downloaded APK under the external storage root is deleted once the
		    // package is installed. The install is reported only when that file was present.
		    File apkFile = new File(DownloadPaths.getExternalStorageRoot() + "/BaiduLauncher/BaiduSearch.apk");
		    if (apkFile.isFile() && apkFile.exists()) {
		        UbcReport.reportSearchboxInstall(context);
		        DownloadPaths.deleteRecursively(apkFile);
		    }
		} else if (pkg.equals("com.baidu.appsearch")) {
            Intent delShortCutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
            // The shortcut name comes from a string resource looked up by name; a result of 0
            // means not found, and the fixed name is used instead.
            int stringId = context.getResources().getIdentifier("recommand_appstore", "string", context.getPackageName());
            if (stringId > 0) {
                delShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, 
                        context.getResources().getString(stringId));
            } else {
                delShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "百度手机助手");
            }

            Intent intendIn = new Intent(Intent.ACTION_MAIN);
            intendIn.setComponent(new ComponentName("com.baidu.lightos",
                    "com.baidu.launcher.app.ShowItemActivity"));
            intendIn.addCategory(Intent.CATEGORY_LAUNCHER);
            intendIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The intent placed in EXTRA_SHORTCUT_INTENT describes which shortcut to remove: one
            // that opens ShowItemActivity.
            delShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intendIn);
            context.sendBroadcast(delShortCutIntent);
		}
		String[] data = OperationPrefs.getDownloadFromUsList(context, pkg);
        // Only packages with a four-field download record are marked, reported and opened at once.
        // A package without a launch intent is still marked and reported, but nothing is started.
        if (data != null && data.length == 4) {
            OperationPrefs.saveInstallFromUs(context, pkg);
            UbcReport.reportAppInstalled(context, data[0], data[1], data[2], data[3]);
            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (appIntent != null) {
            	context.startActivity(appIntent);
            }
        }
        Log.i("OperationReceiver","install"+" "+pkg);
    }

}
