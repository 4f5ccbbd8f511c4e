/*
 * When clicked, starts a download of the dialog's recommended app through the application context
 * if one is set, then always closes the activity.
 */
package com.baidu.launcher.operation;

import android.view.View;

import com.baidu.launcher.operation.util.DownloadLauncher;

// 推荐应用页面，打开按钮单击事件
class RecommendOpenListener implements View.OnClickListener {

	final RecommandDialogActivity activity;	
	
	RecommendOpenListener(RecommandDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mItemApp != null) {
			DownloadLauncher.startDownload(activity.getApplicationContext(), activity.mItemApp);
		}
		activity.finish();
	}

}
