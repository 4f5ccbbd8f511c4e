/*
 * Image button that, on each touch-down, records itself as the pressed view and posts a runnable
 * 100 ms later on a handler tied to the creating thread's looper, then leaves all touch handling
 * to ImageButton.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Real button class used in Dialpad View class.
 */
public class DialpadImageButton extends ImageButton {

	ButtonStateListener pressListener;
	Handler handler = new Handler();
	Runnable longPressRunnable = new ButtonPressRunnable(this);
	public View pressedView;
	
	
	public DialpadImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DialpadImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressedView = this;
			handler.postDelayed(longPressRunnable, 100L);
			break;
		default:
			break;
		}
		// Returns the superclass result so normal press and click handling still applies.
		return super.onTouchEvent(event);
	}
	
	public void setOnPressedListener(ButtonStateListener listener) {
		pressListener = listener;
	}

}
