package com.baidu.antidisturbance.foreground;

/**
 * Scrolls the mode list down 30 pixels per pass until the scroll position reaches the overflow
 * height.
 */
class ScrollToTopRunnable implements Runnable {
	ScrollToTopRunnable(IntercepterModeActivity activity) {
		this.activity = activity;
	}

	final IntercepterModeActivity activity;

	@Override
	public void run() {
		int h1 = activity.modeContainer.getMeasuredHeight();
		int h2 = activity.modeScroll.getHeight();
		int diff = (activity.modeContainer.getMeasuredHeight() - activity.modeScroll
				.getHeight());
		// When layout gives no difference, the saved offset is used; otherwise the new value is
		// saved.
		if (diff == 0) {
			diff = activity.interceptModeStore.getScrollOffset();
		} else {
			activity.interceptModeStore.setScrollOffset(diff);
		}

		if (diff > 0) {
			int before = activity.modeScroll.getScrollY();
			activity.modeScroll.scrollBy(0, 30);
			// Stops on an exact match or when the view no longer moves; for example, 95 gives 30,
			// 60, 90 and then is limited at 95.
			if (activity.modeScroll.getScrollY() == diff
					|| activity.modeScroll.getScrollY() == before) {
				Thread.currentThread().interrupt();
			} else {
				activity.handler.postDelayed(this, 0);
			}
		}
	}
}
