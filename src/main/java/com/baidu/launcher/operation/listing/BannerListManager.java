/*
 * Singleton that holds banner listeners and, for each point, a merged banner list built from the
 * cached operation_widget_add_banner file. scheduleRefresh posts to BannerHandler, which calls
 * loadBanners. loadBanners notifies listeners from the cache. When the point's request time has
 * expired or no cache exists, it also starts a BannerRequest, whose success rewrites the file,
 * rebuilds the list and notifies the listeners again.
 */
package com.baidu.launcher.operation.listing;

import android.content.Context;
import android.os.Handler;

import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.util.AppUtil;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerListManager {
	Context context;
	
	private static BannerListManager instance;
	
	ArrayList<BannerListener> listeners= new ArrayList<BannerListener>();

	/**
	 * Holds, for each point, the merged list from the last refreshBanners; listeners receive these
	 * list objects directly.
	 */
	HashMap<Integer, ArrayList<AppDownloadItem>> bannersByPoint;

	/**
	 * In milliseconds; an auto refresh fires a manual one after 15 seconds.
	 */
	static final int REFRESH_DELAY = 15 * 1000;

	static final int CMD_AUTO_REFRESH = 1;
	static final int CMD_MANUAL_REFRESH = 2;

	Handler handler = new BannerHandler(this);
	
	private BannerListManager(Context context) {
		this.context = context;
		bannersByPoint = new HashMap<Integer, ArrayList<AppDownloadItem>>();
	}
	
	
	/**
	 * @return the instance
	 */
	public static BannerListManager getInstance(Context context) {
		// Not synchronized; the Context from the first call is kept and later ones are ignored.
		if (instance == null) {
			instance = new BannerListManager(context);
		}
		return instance;
	}

	/**
	 * Checks only that the cache file exists, not what it contains.
	 */
	public boolean isCacheAvailable() {
		LightLog.debug("OperationGetBannerListManager", "file is = " + (new File(context.getFilesDir(), "operation_widget_add_banner").exists()));
		LightLog.debug("OperationGetBannerListManager", "path is = " + (new File(context.getFilesDir(), "operation_widget_add_banner").getAbsolutePath()));
		return new File(context.getFilesDir(), "operation_widget_add_banner").exists();
	}

	/**
	 * add callback. the callback should be unique, otherwise it will not be added multiple times.
	 * 
	 * @param listener
	 */
	public void addListener(BannerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * remove callback. when callback removed, it will not get callback to load list UI.
	 * 
	 * @param listener
	 */
	public void removeListener(BannerListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * start request to refresh the banner list.<br>
	 * if forceRefresh is true, refresh now, otherwise refresh after 15 seconds.
	 * 
	 * @param forceRefresh
	 *            <br>
	 */
	public void scheduleRefresh(boolean forceRefresh) {
		if (forceRefresh) {
			handler.sendEmptyMessage(CMD_MANUAL_REFRESH);
		} else {
			handler.sendEmptyMessage(CMD_AUTO_REFRESH);
		}
	}


	/**
	 * With an unexpired request time and a cache file, listeners are served from the file and no
	 * request is sent. Otherwise any cache is shown first and a POST follows, so listeners can get
	 * onBannersLoaded twice for one load.
	 */
	void loadBanners(int point, String url) {
		LightLog.debug("OperationGetBannerListManager", "operation point = " + point);
		if (!OperationPrefs.isRequestExpired(context,point) && isCacheAvailable()) {
					if (refreshBanners(point) && listeners != null)  {
						for (Iterator<BannerListener> it= listeners.iterator(); it.hasNext(); ) {
							BannerListener callback = it.next();
							if (callback != null) {
								callback.onBannersLoaded(bannersByPoint.get(point));
							}
						}
					}
		} else {
			LightLog.debug("OperationGetBannerListManager", "download list");
					// Show cached banners first, then download list from server
					if (isCacheAvailable()) {
						if (refreshBanners(point) && listeners != null) {
							for (Iterator<BannerListener> it = listeners.iterator(); it.hasNext(); ) {
								BannerListener callback = it.next();
								if (callback != null) {
									callback.onBannersLoaded(bannersByPoint.get(point));
								}
							}
						}
					}
					BannerRequest task = new BannerRequest(this, "", HttpMethod.POST, url, point);
			task.execute();
		}
	}
	/**
	 * Yields the statuscode field, -1 for null or unparsable text, and 0 when the field is absent,
	 * since optInt defaults to 0.
	 */
	int parseStatusCode(String statusCode) {
		int code = -1;
		JSONObject jsonObject;
		if(statusCode != null) {
			try {
				jsonObject = new JSONObject(statusCode);
				code = jsonObject.optInt("statuscode");
				LightLog.debug("OperationGetBannerListManager","jsonobject " + jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return code;
	}

	/**
	 * Hides items whose package is blacklisted or already installed.
	 */
	boolean isItemShowable(AppDownloadItem item) {
		return !OperationPrefs.isInBlackList(context, item.getPackagename()) &&
				!AppUtil.isInstalled(context, item.getPackagename());
	}

	/**
	 * Both pickers read the same cache file for the point; the result replaces that point's list,
	 * and the method always returns true.
	 */
	boolean refreshBanners(int point) {
		ArrayList<AppDownloadItem> sysList = new AppBannerPicker(this).loadAppList(
				context, "operation_widget_add_banner", point);
		ArrayList<AppDownloadItem> toolsList = new ToolBannerPicker(this).loadAppList(
				context, "operation_widget_add_banner", point);
		ArrayList<AppDownloadItem> all = mergeLists(sysList, toolsList);
		bannersByPoint.put(point, all);
		return true;
	}
	/**
	 * Puts list1 items on even slots and list2 items on odd ones, taking from the other list when
	 * one runs out, and stops at eight items or when both lists are empty. Example: [A1, A2] and
	 * [T1, T2, T3, T4] give A1, T1, A2, T2, T3, T4.
	 */
	private ArrayList<AppDownloadItem> mergeLists(ArrayList<AppDownloadItem> list1, ArrayList<AppDownloadItem> list2) {
		ArrayList<AppDownloadItem> all = new ArrayList<AppDownloadItem>();
		int length = 8;
		int count1 = 0;
		int count2 = 0;
		for (int i = 0; i < length; i++) {
			switch (i % 2) {
			case 0:
				if (count1 < list1.size()) {
					all.add(list1.get(count1++));
				} else if (count2 < list2.size()) {
					all.add(list2.get(count2++));
				} else return all;
				break;
			case 1:
				if (count2 < list2.size()) {
					all.add(list2.get(count2++));
				} else if (count1 < list1.size()) {
					all.add(list1.get(count1++));
				} else return all;
				break;
			}
		}
		return all;
	}
}
