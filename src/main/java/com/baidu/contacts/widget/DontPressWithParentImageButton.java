/*
 * Image button that refuses the pressed state while its parent view is pressed. On dual-SIM
 * devices with both SIMs ready, it also runs its own long-press timer. A DOWN posts a
 * LongPressChecker after the system long-press timeout; if the checker sets longPressed, the later
 * UP or CANCEL is reported to the ViewActionListener. performLongClick only notifies that listener
 * and always reports the click as handled.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageButton;

import com.android.contacts.SimInfoMgr;
import com.android.sim.DualSimSwitch;

public class DontPressWithParentImageButton extends ImageButton {
	public DontPressWithParentImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DontPressWithParentImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Redeclared so LongPressChecker, in this package, can read it.
	@Override
	protected int getWindowAttachCount() {
		return super.getWindowAttachCount();
	}

	private LongPressChecker longPressChecker;
	boolean longPressed;
	private ViewActionListener afterLongClickListener;

	/**
	 * Resets the flag and records the window attach count, so a checker that fires after the view
	 * was detached and reattached is ignored.
	 */
	private void startLongPressCheck() {
		this.longPressed = false;
		if (this.longPressChecker == null) {
			this.longPressChecker = new LongPressChecker(this);
		}
		this.longPressChecker.recordAttachCount();
		postDelayed(this.longPressChecker, ViewConfiguration.getLongPressTimeout());
	}
	
	@Override
	public void cancelLongPress() {
		super.cancelLongPress();
		this.longPressed = false;
		if (this.longPressChecker != null)
			removeCallbacks(this.longPressChecker);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled;
		
		// With a single SIM, or with SIMs not ready, touches get plain ImageButton handling.
		if ((!DualSimSwitch.isDualCard) || (!SimInfoMgr.getInstance().isDualSimReady())){
			handled = super.onTouchEvent(event);
		} else {
			switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				startLongPressCheck();
				break;
			// Cancel reports a completed long press before clearing the flag and removing the
			// pending check.
			case MotionEvent.ACTION_CANCEL:
				if ((this.longPressed) && (this.afterLongClickListener != null)){
					this.afterLongClickListener.onLongClickCancel(this);
				}
				this.longPressed = false;
				if (this.longPressChecker != null)
					removeCallbacks(this.longPressChecker);
				break;
			case MotionEvent.ACTION_UP:
				if ((this.longPressed) && (this.afterLongClickListener != null))
					this.afterLongClickListener.onLongClickUp(this);
			}
			// Every event still reaches ImageButton, so click and pressed-state handling continue.
			handled = super.onTouchEvent(event);
		}
		return handled;
	}
	
    @Override
    public boolean performLongClick() {
		if (this.afterLongClickListener != null) {
			this.afterLongClickListener.onLongClick(this);
		}
    	return true;
    }

    public void setOnAfterLongClickListener(ViewActionListener afterLongClickListener) {
		this.afterLongClickListener = afterLongClickListener;
	}

	@Override
	public void setPressed(boolean pressed) {
		// Keeps the button from lighting up when a press on the parent row reaches its children.
		if (pressed && ((View) getParent()).isPressed()) {
			super.setPressed(false);
			return;
		}

		super.setPressed(pressed);
	}
}
