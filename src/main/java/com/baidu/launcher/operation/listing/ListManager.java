/*
 * Singleton that keeps nine operation-point resource lists cached as files. refreshAll walks a
 * static table of point ids and URLs. For each point whose request time has expired or whose cache
 * file is missing, it starts a ListRequest. That task parses the response status through this
 * class, saves the file and clears the point's pendingItems entry.
 */
package com.baidu.launcher.operation.listing;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ListManager {
	/**
	 * Static and filled by the constructor; getInstance builds one instance, so each point appears
	 * once.
	 */
	private static final ArrayList<Pair<Integer, String>> pointUrls = new ArrayList<Pair<Integer, String>>();
	Context context;

	private static ListManager instance;

	/**
	 * Keyed by point; ListRequest removes an entry once that point's list is saved.
	 */
	HashMap<Integer, AppDownloadItem> pendingItems;

	private ListManager(Context context) {
		initPointUrls();
		// Using the application context stops this long-lived singleton from holding on to a
		// shorter-lived one.
		this.context = context.getApplicationContext();
		pendingItems = new HashMap<Integer, AppDownloadItem>();
	}

	/**
	 * @return the instance
	 */
	public static final ListManager getInstance(Context context) {
		if (instance == null) {
			instance = new ListManager(context);
		}
		return instance;
	}

	 /**
	  * Skips the request only when the time is unexpired and the cache file exists. Example: point
	  * 22, fetched recently but with operation_one_key_clear deleted, is fetched again.
	  */
	 private void fetchIfExpired(int point, String url) {
		if (!OperationPrefs.isRequestExpired(context,point) && isCacheValid(point)) {
			Log.i("OperationListManager", "TIME IS NOT OUT " + point);

		} else {
			ListRequest task = new ListRequest(this, "", HttpMethod.POST, url, point);
			task.execute();
		}
	}

	/**
	 * Uses the same rule as BannerListManager: returns the statuscode field, -1 for null or
	 * unparsable text, and 0 when the field is absent.
	 */
	int parseStatusCode(String statusCode) {
		int code = -1;
		JSONObject jsonObject;
		if(statusCode != null){
			try {
				jsonObject = new JSONObject(statusCode);
				code = jsonObject.optInt("statuscode");
				LightLog.debug("OperationListManager","jsonobject " + jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return code;
	}

	/**
	 * These file names must match the ones ListRequest writes; unknown points return true, so only
	 * their request time decides.
	 */
	private boolean isCacheValid(int point) {
		switch (point) {
		case 22:
			return new File(context.getFilesDir(), "operation_one_key_clear").exists();
		case 27:
			return new File(context.getFilesDir(), "operation_four_one_one_key_clear").exists();
		case 23:
			return new File(context.getFilesDir(), "operation_change_wall_paper").exists();
		case 24:
			return new File(context.getFilesDir(), "operation_change_theme").exists();
		case 25:
			return new File(context.getFilesDir(), "operation_location").exists();
		case 32:
			return new File(context.getFilesDir(), "operation_change_weather_ICON").exists();
		case 26:
			return new File(context.getFilesDir(), "operation_more_weather").exists();
		case 28:
			return new File(context.getFilesDir(), "operation_widget_wifi").exists();
		case 30:
			return new File(context.getFilesDir(), "operation_widget_data").exists();
		default:
			return true;
		}
	}

	/**
	 * List order is the order in which refreshAll starts requests.
	 */
	private void initPointUrls() {
		//location list
		pointUrls.add(new Pair<Integer, String>(25, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=25"));
		//more weather list
		pointUrls.add(new Pair<Integer, String>(26, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=26"));
		//one key clear list
		pointUrls.add(new Pair<Integer, String>(22, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=22"));
		//change theme list
		pointUrls.add(new Pair<Integer, String>(24, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=24"));
		//change wallpaper list
		pointUrls.add(new Pair<Integer, String>(23, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=23"));
		//change weather icon list
		pointUrls.add(new Pair<Integer, String>(32, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=32"));
		//four one key clear list
		pointUrls.add(new Pair<Integer, String>(27, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=27"));
		//wifi widget list
		pointUrls.add(new Pair<Integer, String>(28, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=28"));
		//data widget list
		pointUrls.add(new Pair<Integer, String>(30, "http://launcher-ops.example/LauncherOpsApi/yunying/resources?id=30"));
	}

	/**
	 * Points are visited in table order, and only due points send requests.
	 */
	public void refreshAll() {
		for (Pair<Integer, String> pair : pointUrls) {
			fetchIfExpired(pair.first, pair.second);
		}
	}
}
