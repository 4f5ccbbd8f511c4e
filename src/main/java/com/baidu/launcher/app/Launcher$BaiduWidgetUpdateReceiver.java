package com.baidu.launcher.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards widget update broadcasts to the launcher's handler so the work runs on the UI thread.
 */
class Launcher$BaiduWidgetUpdateReceiver extends BroadcastReceiver {
	final Launcher launcher;
	
	Launcher$BaiduWidgetUpdateReceiver ( Launcher launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		this.launcher.handler.post(new WidgetUpdateRunnable(this, intent));
	}
}
