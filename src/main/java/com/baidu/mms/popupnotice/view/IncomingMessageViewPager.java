/*
 * ViewPager that forwards page events to a Handler supplied by its owner. Each message's what is
 * one of the MSG_ constants and its arg1 is the thread id.
 */
package com.baidu.mms.popupnotice.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the incoming-message popup, one page per thread; its pages report to the popup
 * through the handler (open a thread, remove a thread, redraw).
 */
public class IncomingMessageViewPager extends ViewPager {
    public static final int MSG_OPEN_THREAD = 7788;
    public static final int MSG_REMOVE_THREAD = 7789;
    public static final int MSG_REFRESH = 7790;

    /**
     * Null until setViewPagerHandler is called; events sent before then are silently dropped.
     */
    private Handler handler;

    public IncomingMessageViewPager(Context context) {
        super(context);
    }

    public IncomingMessageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPagerHandler(Handler handler) {
        this.handler = handler;
    }

    /** Sends what to the popup with the thread id as arg1. */
    public void notifyHandler(int what, long threadId) {
        if (handler != null) {
            // The long thread id is narrowed to int for arg1, and arg2 is always 0.
            handler.obtainMessage(what, (int) threadId, 0).sendToTarget();
        }
    }
}
