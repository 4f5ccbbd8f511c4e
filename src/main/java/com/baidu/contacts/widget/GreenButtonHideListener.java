/*
 * Animation listener for the green button's hide animation. When the animation ends, it sets the
 * button to GONE only if the layout's default slot is SLOT_2; otherwise the button stays visible.
 */
package com.baidu.contacts.widget;

import android.view.View;
import android.view.animation.Animation;

class GreenButtonHideListener implements Animation.AnimationListener{
	final BaseDualSimButtonLayout layout;
	GreenButtonHideListener(BaseDualSimButtonLayout layout){
		this.layout = layout;
	}

	public void onAnimationEnd(Animation animation) {
		if (BaseDualSimButtonLayout.SLOT_2 == layout.defaultSlot)
			layout.greenButton.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {	}
	public void onAnimationStart(Animation animation) {	}
}
