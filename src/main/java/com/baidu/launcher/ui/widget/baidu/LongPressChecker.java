/*
 * Posted by WidgetContainer on touch-down and run after the long-press timeout. It long-clicks the
 * container only while it is still in a focused window, has not been re-attached since the down,
 * and has not already long-pressed.
 */
package com.baidu.launcher.ui.widget.baidu;

class LongPressChecker implements Runnable {
	private int attachCount;
	final WidgetContainer container;

	LongPressChecker(WidgetContainer container) {
		this.container = container;
	}

	public void recordAttachCount() {
		attachCount = container.getWindowAttachCount();
	}

	public void run() {
		if (null != container.getParent() && container.hasWindowFocus()
				&& attachCount == container.getWindowAttachCount()
				&& !container.longPressTriggered) {
			if (container.performLongClick()) {
				container.longPressTriggered = true;
			}
		}
	}
}
