/*
 * Turns vertical flings into dialpad toggles through the DialpadAnimator singleton and passes
 * every other fling to the default handler.
 */
package com.android.contacts.dialpad;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DialpadFlingListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        // Vertical swipe up or down toggles the dialpad,
        // the unit of velocity is pixels per second
        if (e1.getY() - e2.getY() > 12 && Math.abs(velocityY) > 15) {
            // An upward fling needs the finger to rise more than 12 px at more than 15 px/s. For
            // example, y going from 300 to 280 passes, and toggleIfMatches gets true.
            DialpadAnimator.getInstance().toggleIfMatches(true);
            handled = true;
        } else if (e2.getY() - e1.getY() > 100 && Math.abs(velocityY) > 60) {
            // A downward fling needs over 100 px and 60 px/s, so a 50 px drag down falls through
            // to super.onFling.
            DialpadAnimator.getInstance().toggleIfMatches(false);
            handled = true;
        } else {
            handled = super.onFling(e1, e2, velocityX, velocityY);
        }

        return handled;
    }
}
