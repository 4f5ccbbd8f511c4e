/*
 * Removes one app from the popup's list when its animation ends, then hands the shorter list to
 * the adapter and asks it to redraw.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final PopupActivity activity;
	final AppItem item;

	AnimationEndListener(PopupActivity activity,AppItem app) {
		this.activity = activity;
		this.item = app;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs at the end of the animation, not the start, so the tile stays in the grid
		// while it animates.
		activity.apps.remove(item);
		
		activity.adapter.setItems(activity.apps);
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
