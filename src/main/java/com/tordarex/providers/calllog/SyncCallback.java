/*
 * Callbacks a sync reports to: start, row total, each inserted row, end.
 */
package com.tordarex.providers.calllog;

public interface SyncCallback {
    void onSyncStart();
    void onSyncTotal(int count);
    void onSyncEnd();
    void onRecordInserted(int index);
}
