package com.baidu.launcher.ui.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Resets the layer type of the container when the show animation ends.
 */
class FolderShowEndListener extends AnimatorListenerAdapter {
	
	final private FolderShowTask parent;
	
	/**
	 * Constructor.
	 * @param parent parent task
	 */
	FolderShowEndListener(FolderShowTask parent) {
		this.parent = parent;
	}
	
	@Override
    public void onAnimationEnd(Animator animation) {
	    parent.layer.container.setLayerType(View.LAYER_TYPE_NONE, null);
    }

}
