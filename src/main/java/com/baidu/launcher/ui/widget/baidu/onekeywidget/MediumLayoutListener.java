/*
 * One-shot layout callback: after the medium widget's first layout it refreshes the memory
 * display, then unregisters itself so later layouts do not repeat the refresh.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.view.ViewTreeObserver;

class MediumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final OneKeyWidgetMedium medium;

	MediumLayoutListener(OneKeyWidgetMedium medium) {
		this.medium = medium;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		medium.refreshMemory();
		medium.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
