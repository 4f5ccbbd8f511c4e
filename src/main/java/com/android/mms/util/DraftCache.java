/*
 * One process-wide flag with synchronized access.
 */
package com.android.mms.util;

/** Whether a draft is being written to the store right now; thread clean-ups wait for it. */
public class DraftCache {
    private static final DraftCache sInstance = new DraftCache();
    private boolean savingDraft;

    public static DraftCache getInstance() {
        return sInstance;
    }

    /**
     * Both accessors lock the instance, so a change made on the saving thread is seen by readers
     * on other threads.
     */
    public synchronized boolean getSavingDraft() {
        return savingDraft;
    }

    public synchronized void setSavingDraft(boolean saving) {
        savingDraft = saving;
    }
}
