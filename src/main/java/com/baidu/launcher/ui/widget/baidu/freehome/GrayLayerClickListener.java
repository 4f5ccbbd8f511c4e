/*
 * Click handler for the gray layer over a template whose background is missing. It shows a
 * downloading toast while a download runs and opens the fragment's download dialog when the
 * template is unavailable. If the status is already Available, it only logs a warning.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

/**
 * 点灰色图标时出发
 */
class GrayLayerClickListener implements View.OnClickListener {

	final TemplateAdapter adapter;
	final Context context;

	GrayLayerClickListener(TemplateAdapter templateAdapter, Context context) {
		this.adapter = templateAdapter;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		TemplateStatus status = TemplateDownloader.getInstance(context).getStatus();
		if (status == TemplateStatus.Processing) {
			Toast.makeText(context, R.string.downloading,
					Toast.LENGTH_SHORT).show();
		} else if (status == TemplateStatus.Unavailable) {
			adapter.fragment.showDownloadDialog(context);
		} else {
			// 错误。
			LightLog.warn("ConstellationFragment",
					"TemplateStatus.Available,shouldn't reach here!");
		}
	}
}
