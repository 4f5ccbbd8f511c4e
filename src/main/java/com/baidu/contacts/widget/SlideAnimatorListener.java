/*
 * End listener for header animations. After an expand, it posts the collapse message to the list's
 * handler 1000 ms later; after a collapse, it puts the list in hidden state 3 and applies that
 * padding.
 */
package com.baidu.contacts.widget;

import android.animation.Animator;
import android.os.Message;

class SlideAnimatorListener implements Animator.AnimatorListener{
	final DialerSearchListView view;
	private boolean showOnEnd;

	public SlideAnimatorListener(DialerSearchListView view, boolean showOnEnd) {
		this.view = view;
		this.showOnEnd = showOnEnd;
	}

	public void onAnimationCancel(Animator animation) {}

	public void onAnimationEnd(Animator animation) {
		if (this.showOnEnd) {
			Message message = new Message();
	        message.what = 1;
			// what 1 selects the collapse animation in SlideHandler.
			this.view.handler.sendMessageDelayed(message, 1000L);
		} else {
			this.view.headerState = 3;
			this.view.applyHeaderState();
		}
	}

	public void onAnimationRepeat(Animator animation) {}
	public void onAnimationStart(Animator animation) {}
}
