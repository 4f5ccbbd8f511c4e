/*
 * Holds a recipient, its delivery state and its delivery date as package-visible strings, all set
 * once in the constructor.
 */
package com.android.mms.ui;

/** The delivery state of a sent message for one recipient. */
public class DeliveryReportItem {
    String recipient;
    String status;
    String deliveryDate;

    public DeliveryReportItem(String recipient, String status, String deliveryDate) {
        this.recipient = recipient;
        this.status = status;
        this.deliveryDate = deliveryDate;
    }
}
