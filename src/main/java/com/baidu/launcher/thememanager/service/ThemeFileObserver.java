/*
 * Hands every file event in the watched folder straight to the owning ThemeFolderWatcher.
 */
package com.baidu.launcher.thememanager.service;

import android.os.FileObserver;

class ThemeFileObserver extends FileObserver {

	final ThemeFolderWatcher owner;
	final FetchThemeDataService service;

	ThemeFileObserver(ThemeFolderWatcher owner, String path,
			FetchThemeDataService service) {
		super(path);
		this.owner = owner;
		this.service = service;
	}

	@Override
	public void onEvent(int event, String path) {
		// FileObserver calls this on its own thread, not the main thread.
		owner.handleFileEvent(event, path);
	}

}
