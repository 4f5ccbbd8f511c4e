/*
 * Applies each animated paddingTop value from the list's header animator as the filter container's
 * top padding, keeping the other paddings at zero.
 */
package com.baidu.contacts.widget;

import android.animation.ValueAnimator;

class PaddingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final DialerSearchListView view;

	PaddingAnimatorUpdateListener(DialerSearchListView view) {
		this.view = view;
	}

	public void onAnimationUpdate(ValueAnimator animation) {
		this.view.filterContainer.setPadding(0, 
				(Integer) animation.getAnimatedValue("paddingTop"), 0, 0);
	}
}
