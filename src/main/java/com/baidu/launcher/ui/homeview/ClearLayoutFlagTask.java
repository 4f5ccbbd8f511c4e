/*
 * Runnable that sets the given layout's layoutPending flag back to false each time it runs.
 */
package com.baidu.launcher.ui.homeview;

/**
 * 清除等待flag
 *
 */
class ClearLayoutFlagTask implements Runnable {
	final CellLayout layout;

	ClearLayoutFlagTask(CellLayout cellLayout) {
		layout = cellLayout;
	}

	@Override
	public void run() {
		layout.layoutPending = false;
	}
}
