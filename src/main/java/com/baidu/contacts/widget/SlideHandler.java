/*
 * Turns messages into paddingTop animations on the list's filter container. what 0 animates from
 * minus to plus headerHeight, and a collapse follows later; what 1 animates back and then hides
 * the header. With headerHeight 120 the range is -120 to 120. Other values are ignored.
 */
package com.baidu.contacts.widget;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {
	final DialerSearchListView view;

	SlideHandler(DialerSearchListView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ObjectAnimator expanAnimator = ObjectAnimator.ofInt(view.filterContainer, 
					"paddingTop", new int[] { this.view.headerHeight 
					* -1, this.view.headerHeight });
			this.view.animateHeader(expanAnimator, true);
			break;
		case 1:
			ObjectAnimator collapseAnimator = ObjectAnimator.ofInt(view.filterContainer, 
					"paddingTop", new int[] { this.view.headerHeight, 
					this.view.headerHeight * -1 });
			this.view.animateHeader(collapseAnimator, false);
			break;
		}
	}
}
