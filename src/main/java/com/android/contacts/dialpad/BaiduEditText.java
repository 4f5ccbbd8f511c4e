/*
 * Digit field that, while its bias flag is clear, feeds every touch to the application-wide
 * dialpad gesture detector and then to normal text handling; with the flag set, touches are
 * dropped and reported as unhandled.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaiduEditText extends DigitsEditText {

    /**
     * DialpadAnimator sets this to true after a collapsing run, so the hidden digit field stops
     * reacting to touches.
     */
    protected boolean biasTouchEvent = false;

    public BaiduEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.TextView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retval = false;
        if (!biasTouchEvent) {
            DialpadGestureDetector.getInstance(getContext()
                    .getApplicationContext()).onTouchEvent(event);
            retval = super.onTouchEvent(event);
        }
        return retval;
    }

    public void setBiasTouchEvent(boolean biasTouchEvent) {
        this.biasTouchEvent = biasTouchEvent;
    }

}
