/*
 * Hides the layout's blue button once its hide animation ends, so the button stays visible
 * throughout the animation itself.
 */
package com.baidu.contacts.widget;

import android.view.View;
import android.view.animation.Animation;

class SecondButtonHideListener implements Animation.AnimationListener {
	final PhoneFavoriteDualSimButtonLayout layout;

	SecondButtonHideListener(PhoneFavoriteDualSimButtonLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE, unlike INVISIBLE, also frees the button's space in the layout; start and repeat
		// events do nothing.
		layout.blueButton.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
