package com.android.mms.ui;

/**
 * Delivery state shown for a message.
 */
public enum DeliveryStatus {
    /** not show any status */
    NONE,
    /** failed to send */
    FAILED,
    /** sending state */
    SENDING,
    /** message delivered */
    RECEIVED
}
