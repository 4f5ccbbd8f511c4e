/*
 * Reads a widget's stored items in the background and binds them on the main thread. execute must
 * be given the widget id as its first argument; only that first id is used.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadWidgetItemsTask extends AsyncTask<Long, Void, ArrayList<WidgetItem>> {
	final FreeHomeWidget widget;

	LoadWidgetItemsTask(FreeHomeWidget widget) {
		this.widget = widget;
	}

	@Override
	protected ArrayList<WidgetItem> doInBackground(Long... widgetIds) {
		FreeHomeDataHelper helper = FreeHomeDataHelper.getInstance(widget
				.getContext());
		return helper.queryWidgetItems(widget.getContext(), widgetIds[0]);
	}

	// 接受doInBackground方法中返回的结果，对UI进行相应的更新
	@Override
	protected void onPostExecute(ArrayList<WidgetItem> result) {
		super.onPostExecute(result);
		widget.bindItems(result);
	}
}
