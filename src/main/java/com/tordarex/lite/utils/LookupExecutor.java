/*
 * Runs one LookupTask at a time and keeps at most one waiting request. When a task finishes it
 * calls finish through LookupFinisher, which clears the running slot and starts the waiting
 * request, if there is one.
 */
package com.tordarex.lite.utils;

/**
 * Runs last-number lookups one at a time; a request made while one runs waits for it, and only
 * the latest waiting request is kept.
 */
public class LookupExecutor implements LookupFinisher {
    /**
     * Non-null exactly while a task runs; finish clears it, and that is how a queued request gets
     * its turn.
     */
    private LookupTask running;
    private LookupRequest pending;

    public void execute(LookupRequest request) {
        if (running != null) {
            // Overwrites any earlier waiting request, so during a burst only the first and the
            // last requests run.
            pending = request;
            return;
        }
        running = new LookupTask(this, request.callback);
        running.execute(request);
    }

    @Override
    public void finish() {
        // Cleared before execute(next), so the waiting request starts at once instead of being
        // queued again.
        running = null;
        if (pending != null) {
            LookupRequest next = pending;
            pending = null;
            execute(next);
        }
    }
}
