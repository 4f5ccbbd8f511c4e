/*
 * Callbacks for banner loading: onBannersLoaded gets the merged list for a point, and
 * onBannersChanged reports a failed request when no cache file exists.
 */
package com.baidu.launcher.operation.listing;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;

import java.util.ArrayList;

public interface BannerListener {
	
	/**
	 * called when the banner request failed and no cached list exists.
	 */
	public void onBannersChanged();
	
	/**
	 * called with the banner list loaded from the cached server list.
	 * 
	 * @param banners
	 *            download application.
	 */
	public void onBannersLoaded(final ArrayList<AppDownloadItem> banners);

}
