package com.android.contacts.dialpad;

/**
 * Listener for the dialpad being shown or hidden.
 */
public interface DialpadVisibilityListener {
    /**
     * Called when the dialpad is shown.
     */
    void onShow();

    /**
     * Called when the dialpad is hidden.
     */
    void onHide();
}
