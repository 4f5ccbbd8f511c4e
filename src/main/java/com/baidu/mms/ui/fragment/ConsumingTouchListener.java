/*
 * Touch listener that consumes every touch on the view it is set on, so no event reaches that
 * view's own handling.
 */
package com.baidu.mms.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class ConsumingTouchListener implements View.OnTouchListener {
    final MsgListMultiActionFragment fragment;

    ConsumingTouchListener(final MsgListMultiActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
