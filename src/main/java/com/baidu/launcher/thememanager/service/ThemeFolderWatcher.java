/*
 * Watches the theme resource folder and, once a file has finished being written, passes its full
 * path to the service's processPath.
 */
package com.baidu.launcher.thememanager.service;

import android.os.FileObserver;

import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeUtils;

class ThemeFolderWatcher {

	final FetchThemeDataService service;
	FileObserver observer;

	ThemeFolderWatcher(FetchThemeDataService service) {
		this.service = service;
		// The folder path is read once, here. If ThemeConstants.getThemeResourcePath later
		// changes, this observer keeps watching the old folder.
		this.observer = new ThemeFileObserver(this, ThemeConstants.getThemeResourcePath(),
				service);
	}

	void startObserving() {
		observer.startWatching();
	}

	void stopObserving() {
		observer.stopWatching();
	}

	final void handleFileEvent(int event, String path) {
		switch (event) {
		// Only CLOSE_WRITE is handled, so a file is offered only after its writer closes it. Image
		// files go through mode 7, which posts them unfiltered. All others go through mode 4,
		// which keeps theme files and lightos paths.
		case FileObserver.CLOSE_WRITE:
			if (ThemeUtils.hasImageExtension(path)) {
				// path is relative to the watched folder, so the folder path is put in front of
				// it.
				service.processPath(ThemeConstants.getThemeResourcePath()
						+ path, 7);
			} else {
				service.processPath(ThemeConstants.getThemeResourcePath()
								+ path, 4);
			}
			break;
		}
	}

}
