/*
 * Runnable that calls ensureLoaded on the shared AppsDataManager instance.
 */
package com.baidu.launcher.data;

final class ReloadTask implements Runnable {
	public void run() {
		AppsDataManager.instance.ensureLoaded();
	}
}
