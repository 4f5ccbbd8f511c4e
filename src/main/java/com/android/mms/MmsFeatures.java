/*
 * Reports that SMS delivery reports are always supported.
 */
package com.android.mms;

/** Messaging features of this phone: SMS delivery reports can be asked for. */
public class MmsFeatures {
    public static boolean isSmsDeliveryReportSupported() {
        return true;
    }
}
