/*
 * Pauses the banner's auto-advance while the user drags and restarts it afterwards.
 */
package com.baidu.launcher.ui.widget.baidu.ads;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final AdsBanner banner;
	private boolean dragging;

	PageChangeListener(AdsBanner banner) {
		this.banner = banner;
		dragging = false;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 1 is ViewPager's dragging state; the first other state after a drag schedules a
		// switch to the page after the current one.
		if (state == 1) {
			banner.handler.removeMessages(1);
			dragging = true;
		} else {
			if (dragging) {
				banner.scheduleSwitch(banner.pager.getCurrentItem() + 1);
				dragging = false;
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

}
