/*
 * Animation listener for the blue button's hide animation. When the animation ends, it sets the
 * button to GONE only if the layout's default slot is SLOT_1; otherwise the button stays visible.
 */
package com.baidu.contacts.widget;

import android.view.View;
import android.view.animation.Animation;

class BlueButtonHideListener implements Animation.AnimationListener{
	final BaseDualSimButtonLayout layout;
	BlueButtonHideListener(BaseDualSimButtonLayout layout){
		this.layout = layout;
	}

	public void onAnimationEnd(Animation animation) {
		if (BaseDualSimButtonLayout.SLOT_1 == layout.defaultSlot)
			layout.blueButton.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {	}
	public void onAnimationStart(Animation animation) { }
}
