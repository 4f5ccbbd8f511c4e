package com.baidu.launcher.ui.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.baidu.launcher.app.LauncherApp;

/**
 * Makes the container of the folder layer visible and animates it.
 */
class FolderShowTask implements Runnable {
	
	final FolderLayer layer;
	
	/**
	 * Constructor.
	 * @param layer folder layer
	 */
	FolderShowTask(FolderLayer layer) {
		this.layer = layer;
	}

	@Override
	public void run() {
		layer.container.setVisibility(View.VISIBLE);
		
		if (LauncherApp.isAtLeastApi14()) {
			layer.enableHardwareLayer();

			// The alpha goes from 0 to 1 with a duration of 0, so this animator finishes at once,
			// leaves the container opaque and triggers the end listener.
			PropertyValuesHolder hAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
			ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(layer.container, hAlpha);
			alphaAnimator.setInterpolator(new AccelerateInterpolator());
			alphaAnimator.setDuration(0);
			alphaAnimator.addListener(new FolderShowEndListener(this));
			alphaAnimator.start();
		} else {
			layer.container.clearAnimation();
			AnimationSet animSet = new AnimationSet(true);
			Animation alphaAnim = new AlphaAnimation(0f, 150);
			// Only the vertical axis is scaled, from the layer's scaleY back to full size, around
			// the layer's pivot.
			Animation scaleAnim = new ScaleAnimation(1.0f, 1.0f, layer.scaleY, 1.0f, layer.pivotX, 
					layer.pivotY);
			animSet.addAnimation(alphaAnim);
			animSet.addAnimation(scaleAnim);
			animSet.setDuration(layer.animDuration);
			layer.container.startAnimation(animSet);
		}
	}

}
