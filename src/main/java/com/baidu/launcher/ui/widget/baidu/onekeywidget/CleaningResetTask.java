/*
 * Clears the wrapper's cleaning flag when run. startCleaning posts it to run 30 seconds after the
 * flag is raised.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

class CleaningResetTask implements Runnable {
	final ConvenientOptimizationWrapper wrapper;
	
	CleaningResetTask(ConvenientOptimizationWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	@Override
	public void run() {
		wrapper.cleaning = false;
	}
}
