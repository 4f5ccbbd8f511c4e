package com.tordarex.providers.telephony;

/**
 * Receives change notifications from the two MMS observers and the outcome of a sync pass.
 */
public interface SyncCallback {
    public void onOriginalMmsChanged();
    public void onLosMmsChanged();
    /**
     * The three counts are updates to the Los side, updates to the original side, and inserts.
     */
    public void onSyncResult(int losUpdateCount, int oriUpdateCount, int insertCount);
}
