/*
 * When a thumbnail's zoom animation ends, this reads the thumbnail's child index in the edit view
 * and its bounds on screen. It then switches the host to the home view and zooms the workspace to
 * that page from those bounds. Start and repeat events do nothing.
 */
package com.baidu.launcher.ui.editview;

import android.graphics.RectF;
import android.view.animation.Animation;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;

class ThumbnailEditZoomListener implements Animation.AnimationListener{
	final ThumbnailEditZoomRunnable owner;
	ThumbnailEditZoomListener(ThumbnailEditZoomRunnable owner){
		this.owner = owner;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		final int index = owner.editView.indexOfChild(owner.view);
		int[] start = new int[2];
		owner.view.getLocationOnScreen(start);
		RectF rect;
		// Builds screen-space bounds; for example, a 100x150 view at (20,40) gives
		// (20,40,120,190).
		rect = new RectF(start[0], start[1], start[0] + owner.view.getWidth(), start[1] + owner.view.getHeight());
		owner.editView.launcherHost.switchView(R.id.home,new ViewSwitchParams());
		owner.editView.launcherHost.getWorkspace().zoomToPage(rect, index);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
