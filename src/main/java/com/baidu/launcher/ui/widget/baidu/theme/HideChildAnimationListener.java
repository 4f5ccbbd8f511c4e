/*
 * When the animation it listens to ends, hides Popupview's themeButton; INVISIBLE keeps its layout
 * space, so the layout does not change. Start and repeat events are ignored.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.view.View;
import android.view.animation.Animation;

// 动画结束后隐藏第一个子View
class HideChildAnimationListener implements Animation.AnimationListener {
	final Popupview popupView;

	HideChildAnimationListener(Popupview popupView) {
		this.popupView = popupView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 第一个子View隐藏
		popupView.themeButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
