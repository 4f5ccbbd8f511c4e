/*
 * Every touch goes to the fragment's handleTouch and is then returned as unhandled, so the screen
 * still scrolls and its rows still get taps.
 */
package com.android.contacts.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch anywhere on the detail screen closes an open row action view first.
 */
class TouchHandler implements View.OnTouchListener {
    final ContactDetailFragment fragment;

    TouchHandler(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.handleTouch(event);
        return false;
    }
}
