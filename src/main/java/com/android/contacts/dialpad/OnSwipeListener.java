package com.android.contacts.dialpad;

/** 
 * Listener for vertical swipes; isUp tells the swipe direction.
 */

public interface OnSwipeListener {
    /**
     * isUp is true for an upward swipe.
     */
    public void onSwipe(boolean isUp);
}
