/*
 * Positive-button handler for the download dialog. It starts a non-silent template download
 * through the shared downloader, so progress and result notifications are shown.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 下载按钮点击的监听器。
 */
class DownloadClickListener implements DialogInterface.OnClickListener {

	final ConstellationFragment fragment;
	final Context context;

	DownloadClickListener(ConstellationFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// requestDownload does nothing while a download runs or once the template folder exists.
		TemplateDownloader.getInstance(context).requestDownload(false);
	}
}
