/*
 * Calls setAnimating(false) on the header's app field once a section header animation ends.
 */
package com.baidu.contacts.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SectionHeaderAnimatorListener extends AnimatorListenerAdapter {

	final SectionHeader header;

	SectionHeaderAnimatorListener(SectionHeader header) {
		this.header = header;
	}

	public void onAnimationEnd(Animator animation) {
		header.app.setAnimating(false);
	}
	
}
