/*
 * Text view that calls its LayoutCallback after a layout pass only when its left edge has moved.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NameTextView extends TextView {
    public NameTextView(Context context) {
    	super(context);
    }

    public NameTextView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

    public NameTextView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }

	private LayoutCallback layoutListener;
    /**
     * Starting at -1 means the first layout at left 0 fires; a later layout at 0 again does not,
     * while one at 12 does.
     */
    private int lastLeft = -1;

	public void setLayoutListener(LayoutCallback callback) {
		this.layoutListener = callback;
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if ((this.lastLeft != left) && (this.layoutListener != null)) {
			this.layoutListener.onLayoutDone();
		}
		// The position is recorded even when no listener is set.
		this.lastLeft = left;
	}
}
