/*
 * Scales a thumbnail view to 120% over 500 ms, pivoted at its bottom centre. ThumbnailZoomListener
 * then opens the matching workspace page once the animation finishes.
 */
package com.baidu.launcher.ui.editview;

import android.view.View;
import android.view.animation.ScaleAnimation;

public class ThumbnailZoomRunnable implements Runnable {
    View view;
	final ThumbnailGroup group;

	public ThumbnailZoomRunnable(ThumbnailGroup thumbnailGroup, View v) {
		view  = v;
		group = thumbnailGroup;
	}

	@Override
	public void run() {
		 ScaleAnimation zoomin = new ScaleAnimation(1, 1.2f, 1, 1.2f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 1);
	        zoomin.setDuration(500L);
	        view.startAnimation(zoomin);
	        zoomin.setAnimationListener(new ThumbnailZoomListener(this));
	}
	
}
