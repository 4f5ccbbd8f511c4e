/*
 * Decides, per upload, whether data may be sent now, and counts mobile bytes once they are sent.
 * Both canTransfer and recordThroughput look at the current active network. The mobile counter and
 * its limit live in UbcPreferences, so they outlast the process.
 */
package com.baidu.yi.sdk.ubc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network the SDK may send over: connection type 0 none, 1 wifi, 2 mobile. Over mobile only
 * weight-0 (high priority) data goes, and only while this month's mobile bytes ("smmt") stay
 * within the flow threshold ("mft").
 */
public class ConnectionPolicy {

	private static ConnectionPolicy instance = null;

	private final Context context;
	private final UbcPreferences prefs;

	private ConnectionPolicy(Context context) {
		// Keeps the application context, so the singleton never holds on to an Activity.
		this.context = context.getApplicationContext();
		prefs = UbcPreferences.getInstance(context);
	}

	/**
	 * The first caller's context is the one kept; later contexts are ignored.
	 */
	public static synchronized ConnectionPolicy getInstance(Context context) {
		if (instance == null) {
			instance = new ConnectionPolicy(context);
		}
		return instance;
	}

	public NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public int getConnectionType() {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Any connected network other than wifi counts as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	public boolean canTransfer(int length, boolean highPriority) {
		switch (getConnectionType()) {
		case 1:
			return true;
		case 2:
			// For example, smmt 900 and mft 1000 allow a 100-byte send but refuse 200 bytes. With
			// mft unset (0), any send over mobile with a non-zero length is refused.
			return highPriority && prefs.getLong("smmt") + length <= prefs.getInt("mft");
		default:
			return false;
		}
	}

	/** counts the bytes of a finished upload against the mobile threshold when sent over mobile */
	public void recordThroughput(int length) {
		// The network is checked again here, so bytes count as mobile only if mobile is active
		// when recording.
		if (getConnectionType() == 2) {
			prefs.putLong("smmt", prefs.getLong("smmt") + length);
		}
	}
}
