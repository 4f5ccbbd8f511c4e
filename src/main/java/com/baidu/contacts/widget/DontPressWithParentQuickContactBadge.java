/*
 * Quick contact badge that stays unpressed while its parent view is pressed. Otherwise, pressed
 * changes pass to ContactsQuickContactBadge unchanged.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.contacts.widget.ContactsQuickContactBadge;

class DontPressWithParentQuickContactBadge extends ContactsQuickContactBadge {
    public DontPressWithParentQuickContactBadge(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

    @Override
	public void setPressed(boolean pressed) {
		// Only a request of true is turned into false.
		if (pressed && ((View) getParent()).isPressed()) {
			super.setPressed(false);
			return;
		}

		super.setPressed(pressed);
	}
}
