/*
 * Network task for the banner point. A success with a valid status code saves the response to the
 * banner cache, rebuilds the merged list and notifies listeners, and the request time is recorded
 * only if the save worked. A failure sends onBannersChanged only when no cache exists, because
 * otherwise loadBanners has already shown cached banners.
 */
package com.baidu.launcher.operation.listing;

import android.util.Log;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.util.ListCacheHelper;
import com.baidu.launcher.operation.util.OperationPrefs;

import java.util.Iterator;

class BannerRequest extends BusinessHttpTask {
	final BannerListManager manager;
	final int point;
	
	BannerRequest(BannerListManager manager, String extraParams, HttpMethod method,
			String url, int point) {
		super(extraParams, method, url);
		this.manager = manager;
		this.point = point;
	}
	
	@Override
	protected void onSucceeded() {
		super.onSucceeded();
		String json = getResponseText();
		json = json.trim();
		boolean success = false;
		// Only point 21 is handled; any other point saves nothing and leaves success false.
		switch (point) {
		case 21:
			if (ListRequest.isValidStatus(manager.parseStatusCode(json))) {
				success = ListCacheHelper.saveList(manager.context, json, "operation_widget_add_banner");
				if (manager.refreshBanners(point) && manager.listeners != null) {
					for (Iterator<BannerListener> it = manager.listeners.iterator();
							it.hasNext(); ) {
						BannerListener callback = it.next();
						if (callback != null) {
							callback.onBannersLoaded(manager.bannersByPoint.get(point));
						}
					}
				}
			}
			break;
		}
		Log.i("OperationGetBannerListManager", "FILE SAVE = " + success);
		// A failed save keeps the old request time, so the next loadBanners still treats the point
		// as due.
		if(success) {
			OperationPrefs.saveRequestTime(manager.context,point);
		}
	}
	
	@Override
	protected void onFailed() {
		super.onFailed();
		if (!manager.isCacheAvailable()) {
			if (manager.listeners != null) {
				for (Iterator<BannerListener> it= manager.listeners.iterator(); it.hasNext(); ) {
					BannerListener callback = it.next();
					if (callback != null) {
						callback.onBannersChanged();
					}
				}
			}
		}
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
