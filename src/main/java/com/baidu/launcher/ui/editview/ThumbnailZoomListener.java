/*
 * At the end of a thumbnail's zoom animation, this reads the thumbnail's position in its
 * ThumbnailGroup and its screen bounds. It then switches the group's host to the home view and
 * zooms the workspace to that page. Start and repeat do nothing.
 */
package com.baidu.launcher.ui.editview;

import android.graphics.RectF;
import android.view.animation.Animation;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;

class ThumbnailZoomListener implements Animation.AnimationListener{
	final ThumbnailZoomRunnable owner;
	ThumbnailZoomListener(ThumbnailZoomRunnable owner){
		this.owner = owner;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// The child index is passed to zoomToPage as the page number.
		final int index = owner.group.indexOfChild(owner.view);
		int[] start = new int[2];
		owner.view.getLocationOnScreen(start);
		RectF rect;
		rect = new RectF(start[0], start[1], start[0] + owner.view.getWidth(), start[1] + owner.view.getHeight());
		owner.group.workspace.switchView(R.id.home,new ViewSwitchParams());
		owner.group.workspace.getWorkspace().zoomToPage(rect, index);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
