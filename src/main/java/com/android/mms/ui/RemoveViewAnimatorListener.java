package com.android.mms.ui;

import android.animation.Animator;
import android.widget.ImageView;

class RemoveViewAnimatorListener implements Animator.AnimatorListener {

	final ComposeMessageFragment host;
	final ImageView view;

	RemoveViewAnimatorListener(ComposeMessageFragment host, ImageView view) {
		this.host = host;
		this.view = view;
	}

	public void onAnimationCancel(Animator animation) {
	}

	/**
	 * On end, the placeholder is shown again (0 is View.VISIBLE) and the animated view removed.
	 */
	public void onAnimationEnd(Animator animation) {
		host.attachmentPlaceholder.setVisibility(0);
		host.attachmentContainer.removeView(view);
	}

	public void onAnimationRepeat(Animator animation) {
	}

	public void onAnimationStart(Animator animation) {
	}

}
