/*
 * A started service that, on its first start after creation or destroy, clears the static paused
 * flag. It then runs a TimerRunnable on its own thread at a 3 s interval, tied to this service's
 * handler; further starts do nothing while the timer runs. pushMemoryUpdate reads the shared
 * wrapper and broadcasts used and free MB in a bundle, with ID 2.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs while a one-key widget is on the home screen (WidgetRegistry starts and stops it). Every few
 * seconds it broadcasts the memory figures, in MB, to the widgets and the popup.
 */
public class OptimizationUpdateService extends Service {
	/** True while no timer runs; TimerRunnable stops once it is set. */
	static volatile boolean paused = true;

	private static final long UPDATE_INTERVAL = 3000;

	private Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ServiceHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// paused is static, so only one timer thread runs across repeated starts.
		if (paused) {
			paused = false;
			TimerRunnable timer = new TimerRunnable(handler);
			timer.setInterval(UPDATE_INTERVAL);
			new Thread(timer, "TimerThread").start();
		}
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		paused = true;
		super.onDestroy();
	}

	final void pushMemoryUpdate() {
		ConvenientOptimizationWrapper wrapper = ConvenientOptimizationWrapper.getInstance(this);
		int freeMemory = (int) wrapper.getFreeMemory();
		// getUsedMemory gives the total; used is total minus free.
		int usedMemory = (int) (wrapper.getUsedMemory() - freeMemory);
		Bundle bundle = new Bundle();
		bundle.putInt("com.baidu.launcher.memoryUsedSize", usedMemory);
		bundle.putInt("com.baidu.launcher.memoryFreeSize", freeMemory);
		Intent intent = new Intent("com.baidu.launcher.action.UPDATE_WIDGET");
		// setPackage limits delivery to receivers in this app.
		intent.setPackage(getPackageName());
		intent.putExtra("ID", 2);
		intent.putExtra("com.baidu.launcher.memoryInfo", bundle);
		sendBroadcast(intent);
	}
}
