/*
 * Value object compared on date, address and recipients together.
 */
package com.tordarex.providers.telephony;

import android.text.TextUtils;

/**
 * What an SMS and an MMS have in common for syncing: the date and the other party (address for an
 * SMS, the joined recipients for an MMS). Two items with the same date and parties are one message
 * stored twice.
 */
public class SmsBaseItem {
    String address;
    long date;
    String recipients;

    /**
     * Gives the same result as equals: two items match only when all three fields match.
     */
    public boolean isSameAs(SmsBaseItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SmsBaseItem)) {
            return false;
        }
        SmsBaseItem other = (SmsBaseItem) o;
        // TextUtils.equals counts two nulls as equal, so an item with no recipients matches
        // another with none.
        return date == other.date && TextUtils.equals(address, other.address)
                && TextUtils.equals(recipients, other.recipients);
    }

    @Override
    public int hashCode() {
        // Hashes the date alone. This stays consistent with equals because equal items share a
        // date, though all items of one date land in the same bucket.
        return (int) (date ^ (date >>> 32));
    }

    @Override
    public String toString() {
        return "SmsBaseItem{address='" + address + "', date=" + date + ", recipients='" + recipients + "'}";
    }
}
