/*
 * Closes the popup once its animation finishes: the center button is re-enabled and hidden, the
 * current view hidden, and the dialog dismissed. Start and repeat events are ignored, so nothing
 * changes until the animation ends.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

// 隐藏弹出菜单动画监听
class DismissAnimationListener implements Animation.AnimationListener {

	final Popupview popupView;
	final Dialog dialog;

	DismissAnimationListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 结束动画，消失所有控件
		popupView.centerButton.setEnabled(true);
		popupView.centerButton.setVisibility(View.INVISIBLE);
		popupView.currentView.setVisibility(View.INVISIBLE);
		dialog.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
