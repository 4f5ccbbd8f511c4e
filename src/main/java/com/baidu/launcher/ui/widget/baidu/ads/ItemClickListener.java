/*
 * Opens an ad item when its banner page is tapped, choosing the target by the item's URL function.
 * It then reports the click whether or not anything was opened.
 */
package com.baidu.launcher.ui.widget.baidu.ads;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.store.AppSpecificActivity;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.lightos.log.LightLog;

class ItemClickListener implements View.OnClickListener {
	final AdsBanner banner;
	final AppDownloadItem item;

	ItemClickListener(AdsBanner banner, AppDownloadItem item) {
		this.banner = banner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LightLog.info("AdsBanner", "FUNCTION = " + item.getUrlFunction() + " " + item.getRequestUrl());
		LightLog.info("AdsBanner", "path = " + item.getFilePath());
		switch (item.getUrlFunction()) {
		// Function 1 opens RecommandDialogActivity in this package by class name, passing the
		// item, operation point 21 and show_never false.
		case 1:
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(banner.context.getPackageName(), "com.baidu.launcher.operation.RecommandDialogActivity"));
			intent.putExtra("app_download_item", item);
			intent.putExtra("operation_point", 21);
			intent.putExtra("show_never", false);
			// FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			banner.context.startActivity(intent);
			break;

		case 2:
			Intent msgIntent = new Intent(banner.context, AppSpecificActivity.class);
			msgIntent.putExtra("app_download_item", item);
			msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			banner.context.startActivity(msgIntent);
			break;

		// Function 3 opens the request URL with ACTION_VIEW; when no app can handle it, the
		// exception is only printed, and any other function value opens nothing.
		case 3:
			Uri uri = Uri.parse(item.getRequestUrl());
			Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				banner.context.startActivity(viewIntent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;
		}

		UbcReport.reportOperationAdWidgetClick(banner.context, item);
	}
}
