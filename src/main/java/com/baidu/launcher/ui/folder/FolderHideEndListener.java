package com.baidu.launcher.ui.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Resets the layer type of the container and hands the end of the animation back to the layer.
 */
class FolderHideEndListener extends AnimatorListenerAdapter {
	
	final private FolderLayer layer;
	
	/**
	 * Constructor.
	 * @param layer folder layer
	 */
	FolderHideEndListener(FolderLayer layer) {
		this.layer = layer;
	}
	
	@Override
    public void onAnimationEnd(Animator animation) {
		layer.container.setLayerType(View.LAYER_TYPE_NONE, null);
		layer.runAnimation(null, false, true);
    }

}
