/*
 * Animator listener tied to one image view in the host's attachment container. Only the end
 * callback does any work, while start, repeat and cancel are empty.
 */
package com.android.mms.ui;

import android.animation.Animator;
import android.widget.ImageView;
import android.view.View;

class RemoveViewAnimatorListener implements Animator.AnimatorListener {

	final ComposeMessageFragment host;
	final ImageView view;

	RemoveViewAnimatorListener(ComposeMessageFragment host, ImageView view) {
		this.host = host;
		this.view = view;
	}

	/**
	 * Nothing is needed here, since Animator calls onAnimationEnd after a cancel as well.
	 */
	public void onAnimationCancel(Animator animation) {
	}

	/**
	 * On end, the placeholder is shown again and the animated view removed.
	 */
	public void onAnimationEnd(Animator animation) {
		host.attachmentPlaceholder.setVisibility(View.VISIBLE);
		host.attachmentContainer.removeView(view);
	}

	public void onAnimationRepeat(Animator animation) {
	}

	public void onAnimationStart(Animator animation) {
	}

}
