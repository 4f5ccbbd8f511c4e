package com.android.contacts;

/**
 * Told by SimInfoMgr when a SIM or airplane-mode broadcast arrives.
 */
public interface SimInfoListener {
    void onActionReceived(String action);
}
