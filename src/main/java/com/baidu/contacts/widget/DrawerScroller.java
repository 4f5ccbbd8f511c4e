/*
 * Runnable that flings a ContactsSlidingDrawer vertically with a Scroller, posting itself once per
 * frame until the scroll ends and then settling the drawer. Each run moves the drawer by the
 * change in scroll position, updates its margins, requests a layout and reports the move.
 */
package com.baidu.contacts.widget;

import android.widget.Scroller;

class DrawerScroller implements Runnable {
	final ContactsSlidingDrawer drawer;
	private int lastOffset;
	private Scroller scroller;

	public DrawerScroller(ContactsSlidingDrawer drawer) {
		this.drawer = drawer;
		this.scroller = new Scroller(this.drawer.getContext());
	}

	private void cancelScroll() {
    	drawer.removeCallbacks(this);
	}

	private void finishScroll(boolean settle) {
		this.scroller.forceFinished(true);
		if (settle)
			this.drawer.settle();
	}

	public void fling(int velocity) {
		// Zero velocity only refreshes the margins and, if the drawer was released, resets mState
		// to 0.
		if (velocity == 0) {
			this.drawer.updateMargins();

			if (this.drawer.released)
				this.drawer.mState = 0;
		} else {
			cancelScroll();
			this.lastOffset = 0;
			// The scroll x value runs from 0 to -velocity and run negates each step, so velocity
			// 300 moves the drawer down 300 px in total.
			this.scroller.startScroll(0, 0, -velocity, 0, this.drawer.mAnimationLength);
			this.drawer.post(this);
		}
	}

	public void stopScroll(boolean isMove) {
		this.drawer.removeCallbacks(this);
		// The drawer settles only when isMove is true.
		finishScroll(isMove);
	}

	public void run() {
		boolean scrolling = this.scroller.computeScrollOffset();
		int newOffset = this.scroller.getCurrX();
		// lastOffset 0 and currX -50 give an offset of 50 pixels down.
		int offset = this.lastOffset - newOffset;
		
		this.drawer.offsetTopAndBottom(offset);
		
		this.drawer.updateMargins();
		this.drawer.requestLayout();
		
		this.drawer.notifyMove(offset);

		if (scrolling) {
			this.lastOffset = newOffset;
			this.drawer.post(this);
		}
		else
			finishScroll(true);
	}
}
