/*
 * Closes the recommendation dialog activity when clicked, then reports the cancel with the
 * activity's context and recommended app.
 */
package com.baidu.launcher.operation;

import android.view.View;

import com.baidu.launcher.ubc.UbcReport;

// 推荐应用页面，取消按钮单击事件
class RecommendCloseListener implements View.OnClickListener {

	final RecommandDialogActivity activity;	

	RecommendCloseListener(RecommandDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		UbcReport.reportDialogCancel(activity.mContext, activity.mItemApp);
	}

}
