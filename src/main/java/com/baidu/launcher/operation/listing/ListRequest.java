/*
 * Network task that saves one operation point's list. On success, the trimmed response goes to
 * that point's cache file only when its status code is valid, and a successful save records the
 * request time and clears the point's pending item. Failures and cancellations touch neither the
 * file nor the time.
 */
package com.baidu.launcher.operation.listing;

import android.util.Log;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.util.ListCacheHelper;
import com.baidu.launcher.operation.util.OperationPrefs;

class ListRequest extends BusinessHttpTask {
	final ListManager manager;
	final int point;

	ListRequest(ListManager manager, String extraParams, HttpMethod method,
			String url, int point) {
		super(extraParams, method, url);
		this.manager = manager;
		this.point = point;
	}

	@Override
	protected void onSucceeded() {
		super.onSucceeded();

		String json = getResponseText();
		// Surrounding whitespace is removed before the status check and is not saved.
		json = json.trim();
		boolean success = false;
		// Points not listed here save nothing. Each file name must match ListManager.isCacheValid,
		// or the point would look uncached and be fetched on every refreshAll.
		switch (point) {
			case 25:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_location")
						: false;
			break;
			case 26:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_more_weather")
						: false;
				break;
			case 30:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_widget_data")
						: false;
				break;
			case 22:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_one_key_clear")
						: false;
				break;
			case 24:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_change_theme")
						: false;
				break;
			case 32:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_change_weather_ICON")
						: false;
				break;
			case 27:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_four_one_one_key_clear")
						: false;
				break;
			case 23:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_change_wall_paper")
						: false;
				break;
			case 28:
				success = isValidStatus(manager.parseStatusCode(json))
						? ListCacheHelper.saveList(manager.context,
						json, "operation_widget_wifi")
						: false;
				break;
		}
		Log.i("OperationListManager", "FILE SAVE = " + success);
		// Recording the time only after a save keeps a failed point due, so the next refreshAll
		// retries it.
		if(success){
			OperationPrefs.saveRequestTime(manager.context,point);
			manager.pendingItems.remove(point);
		}
	}

	/**
	 * Rejects 0 (statuscode absent or zero) and -1 (null or unparsable text); any other value,
	 * even -2, counts as valid.
	 */
	static boolean isValidStatus(int code) {
		return code != 0 && code != -1;
	}

	@Override
	protected void onFailed() {
		super.onFailed();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
