/*
 * Reacts to connectivity-change broadcasts. When the active network is connected, it starts
 * UBCService with a NETWORK_CONNECTED event so pending work can run; otherwise it only logs the
 * state. Other actions are ignored.
 */
package com.baidu.yi.sdk.ubc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.yi.sdk.ubc.util.ConnectionPolicy;
import com.baidu.yi.sdk.ubc.util.EventType;
import com.baidu.yi.sdk.ubc.util.Logger;

public class UBCReceiver extends BroadcastReceiver {

	private static final String TAG = UBCReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			Logger.error(TAG, "UBCReceiver parameter is null");
			return;
		}

		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			Logger.debug(TAG, "NetWork is changed. ");
			ConnectionPolicy conMonitor = ConnectionPolicy.getInstance(context);
			// Network state comes from ConnectionPolicy, not from the broadcast's extras.
			NetworkInfo networkInfo = conMonitor.getActiveNetworkInfo(context);
			if (networkInfo != null && networkInfo.isConnected()) {
				Logger.debug(TAG, "NetWork is connected. ");
				Intent bIntent = new Intent();
				bIntent.putExtra("EVENT", EventType.NETWORK_CONNECTED);
				bIntent.setClass(context, UBCService.class);
				// startService delivers the event to onStartCommand, which posts it to the
				// service's handler thread.
				context.startService(bIntent);
			} else if (networkInfo == null) {
				Logger.debug(TAG, "Network diconnected, networkInfo is null. ");
			} else if (!networkInfo.isConnected()) {
				Logger.debug(TAG, "Network: diconnected, type = " + networkInfo.getTypeName());
			} else {
				Logger.debug(TAG, "Network: diconnected, unknown reason.");
			}
		}
	}
}
