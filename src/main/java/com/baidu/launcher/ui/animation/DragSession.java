/*
 * Delay timer that posts itself as a Runnable to a Handler on the main looper. The pending flag
 * records whether a run is still outstanding.
 */
package com.baidu.launcher.ui.animation;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot timer of a drag: runs its task once the given delay has passed, unless cancelled
 * first. Scheduling again moves the deadline.
 */
public class DragSession implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DragCompleteListener task;
    private boolean pending;

    public void setTask(DragCompleteListener task) {
        this.task = task;
    }

    public void schedule(long delay) {
        // Removing the earlier post first keeps at most one run queued, so scheduling again moves
        // the deadline instead of adding a second run.
        handler.removeCallbacks(this);
        pending = true;
        handler.postDelayed(this, delay);
    }

    public void cancel() {
        handler.removeCallbacks(this);
        pending = false;
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public void run() {
        // The flag is cleared before the task runs, so the task can schedule again and see the new
        // state.
        pending = false;
        if (task != null) {
            task.onDragComplete(this);
        }
    }
}
