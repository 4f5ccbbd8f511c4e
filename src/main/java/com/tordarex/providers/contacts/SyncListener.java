/*
 * Callbacks ContactMergeManager invokes as a contact sync starts, progresses and ends.
 */
package com.tordarex.providers.contacts;

public interface SyncListener {
    public void onSyncStart();
    public void onSyncProgress(int totalCount, int syncCount);
    public void onSyncEnd();
}
