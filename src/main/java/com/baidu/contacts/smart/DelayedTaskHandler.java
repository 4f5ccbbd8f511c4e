/*
 * Runs the owner's onDelayedTask once after a delay on the looper of the thread that created it,
 * and tracks whether a run is pending so that cancel can remove it.
 */
package com.baidu.contacts.smart;

import android.os.Handler;

class DelayedTaskHandler extends Handler implements Runnable {

    private boolean pending;
    final DelayedTaskOwner owner;

    DelayedTaskHandler(DelayedTaskOwner owner) {
        super();
        pending = false;
        this.owner = owner;
    }

    /**
     * An earlier post is not cancelled, so two calls run the task twice.
     */
    public void schedule(long delayMillis) {
        postDelayed(this, delayMillis);
        pending = true;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean cancel() {
        if (pending) {
            pending = false;
            removeCallbacks(this);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        owner.onDelayedTask();
        // pending is cleared after the owner returns, so a schedule call made inside onDelayedTask
        // still ends with pending false.
        pending = false;
    }
}
