/*
 * When its animation ends, hides Popupview's fontButton with INVISIBLE, so it keeps its place in
 * the layout; start and repeat events do nothing.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.view.View;
import android.view.animation.Animation;

class HideSecondAnimationListener implements Animation.AnimationListener {

	final Popupview popupView;

	HideSecondAnimationListener(Popupview popupView) {
		this.popupView = popupView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 第二个子View隐藏
		popupView.fontButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
