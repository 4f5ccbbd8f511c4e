/*
 * Listener for the confirm button of the font confirmation dialog built by showFontApplyDialog. A
 * click passes the stored item and the manager's shared static context to FontUtils.applyFont.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.DialogInterface;

import com.baidu.launcher.operation.font.FontUtils;

class FontApplyClickListener implements DialogInterface.OnClickListener {
	final AppDownloadManager owner;
	final AppDownloadItem item;

	FontApplyClickListener(AppDownloadManager owner,
			AppDownloadItem appDownloadItem) {
		this.owner = owner;
		this.item = appDownloadItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FontUtils.applyFont(AppDownloadManager.context, this.item);
	}
}
