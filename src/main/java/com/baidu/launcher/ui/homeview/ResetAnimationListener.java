/*
 * When an animation ends, sets the workspace's dragDeltaX, downX and dockRotation to zero. Start
 * and repeat events are ignored.
 */
package com.baidu.launcher.ui.homeview;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
	final Workspace workspace;

	ResetAnimationListener(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		workspace.dragDeltaX = workspace.downX = workspace.dockRotation = 0.0F;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
