/*
 * Negative-button handler for the download dialog: it only dismisses the dialog, and onClick does
 * not use the stored fragment.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.DialogInterface;

/**
 * 取消下载的监听器。
 */
class DismissClickListener implements DialogInterface.OnClickListener{

	final ConstellationFragment fragment;

	DismissClickListener(ConstellationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/**
		 * 取消对话框。
		 */
		dialog.dismiss();
	}
};
