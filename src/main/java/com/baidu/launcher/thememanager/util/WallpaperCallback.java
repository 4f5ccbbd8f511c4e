/*
 * Called once a wallpaper task has shown its result, whether it succeeded or failed.
 */
package com.baidu.launcher.thememanager.util;

public interface WallpaperCallback {

	void onFinished();

}
