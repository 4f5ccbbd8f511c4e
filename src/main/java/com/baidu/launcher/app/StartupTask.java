/*
 * Runs ThemeUtils2.initFirstLaunch with the launcher's context, on the shared executor.
 */
package com.baidu.launcher.app;

import com.baidu.launcher.thememanager.util.ThemeUtils2;

class StartupTask implements Runnable{

	final LauncherApp launcher;
	
	StartupTask(LauncherApp launcher) {
		this.launcher = launcher;
	}
	@Override
	public void run() {
		ThemeUtils2.initFirstLaunch(launcher.context);
	}
}
