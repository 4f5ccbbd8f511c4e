/*
 * Plays a 500 ms scale-up of a thumbnail view to 120%, pivoted on its horizontal centre and bottom
 * edge. When it ends, ThumbnailEditZoomListener opens that page in the workspace.
 */
package com.baidu.launcher.ui.editview;

import android.view.View;
import android.view.animation.ScaleAnimation;

public class ThumbnailEditZoomRunnable implements Runnable {
    View view;
	final ThumbnailGroupEditView editView;

	public ThumbnailEditZoomRunnable(ThumbnailGroupEditView thumbnailGroup, View v) {
		view  = v;
		editView = thumbnailGroup;
	}

	@Override
	public void run() {
		 ScaleAnimation zoomin = new ScaleAnimation(1, 1.2f, 1, 1.2f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 1);
	        zoomin.setDuration(500L);
	        view.startAnimation(zoomin);
	        zoomin.setAnimationListener(new ThumbnailEditZoomListener(this));
	}
	
}
