/*
 * Loads template categories off the main thread. doInBackground parses the config through the
 * shared FreeHomeDataHelper, and onPostExecute hands the list to the activity's setGroups on the
 * main thread.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadCategoriesTask
		extends AsyncTask<Void, Void, ArrayList<TemplateCategory>> {

	final FreeHomeConfigActivity activity;

	LoadCategoriesTask(FreeHomeConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<TemplateCategory> doInBackground(
			Void... nothing) {
		FreeHomeDataHelper helper = FreeHomeDataHelper
				.getInstance(activity.getApplicationContext());
		return helper.loadTemplates();
	}

	@Override
	protected void onPostExecute(
			ArrayList<TemplateCategory> result) {
		super.onPostExecute(result);
		activity.setGroups(result);
	}
}
