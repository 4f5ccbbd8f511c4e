/*
 * Static helpers that report connectivity through the system ConnectivityManager and supply the
 * fixed server root that every TransportRequest copies at construction.
 */
package com.baidu.launcher.thememanager.transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	public static String getBaseUrl() {
		return "http://theme-server.example/theme";
	}
	
	public static boolean isNetworkConnected(Context context) {
	    NetworkInfo networkInfo = getActiveNetworkInfo(context);
	    // A missing connectivity service and a missing active network both count as disconnected.
	    return networkInfo != null ? networkInfo.isConnected() : false;
	}

	public static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager != null) {
			return connectivityManager.getActiveNetworkInfo();
		}

		return null;
	}
	
	public static boolean isMobileConnected(Context context) {
	    if (isNetworkConnected(context)) {
		    ConnectivityManager connMgr = (ConnectivityManager)
		            context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    // Returns true only when the active network is of mobile type; Wi-Fi and other types
		    // give false.
		    if (connMgr.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
		    	return connMgr.getActiveNetworkInfo().isConnected();
		    }
	    }
	    return false;
	}
}
