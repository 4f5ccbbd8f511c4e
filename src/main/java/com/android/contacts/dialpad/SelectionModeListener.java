/*
 * Two callbacks that mark the start and the end of the dialer's selection mode.
 */
package com.android.contacts.dialpad;

/**
 * Told by the dialer when its call-log selection mode starts and ends, so the host can lock its
 * tabs meanwhile.
 */
public interface SelectionModeListener {
    void onShow();

    void onHide();
}
