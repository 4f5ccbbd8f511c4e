/*
 * Posted by the button after the long-press timeout. It marks longPressed only if the button is
 * still attached, still focused and not reattached since the press began.
 */
package com.baidu.contacts.widget;

class LongPressChecker implements Runnable {
	final DontPressWithParentImageButton button;
	private int attachCount;

	LongPressChecker(DontPressWithParentImageButton button) {
		this.button = button;
	}

	public void recordAttachCount() {
		this.attachCount = this.button.getWindowAttachCount();
	}

	public void run() {
		if ((this.button.getParent() != null) && (this.button.hasWindowFocus())
				&& (this.attachCount == this.button.getWindowAttachCount())
				&& (!this.button.longPressed))
			this.button.longPressed = true;
	}
}
