/*
 * Runnable that hides the hint of the given IndexView when run.
 */
package com.baidu.antidisturbance.foreground;

class IndexRefreshRunnable implements Runnable {
	IndexRefreshRunnable(IndexView indexView) {
		this.view = indexView;
	}

	final IndexView view;

	@Override
	public void run() {
		view.hideHint();
	}
}
