/*
 * A recent number that sorts newest first and matches others by loose phone-number comparison, so
 * it suits sorted lists and hash sets alike.
 */
package com.android.mms.model;

import android.telephony.PhoneNumberUtils;

/**
 * A number the user wrote to or called lately, with its name and the time: the newest sort first,
 * and two entries of the same number are equal.
 */
public class RecentContactEntry implements Comparable<RecentContactEntry> {
    public final String name;
    public final String number;
    public final long date;

    public RecentContactEntry(String name, String number, long date) {
        this.name = name;
        this.number = number;
        this.date = date;
    }

    @Override
    public int compareTo(RecentContactEntry other) {
        // The arguments are swapped for descending order: dates 200 and 100 give -1, so the entry
        // at 200 comes first.
        return Long.compare(other.date, date);
    }

    @Override
    public boolean equals(Object o) {
        // Name and date play no part in equality; only the numbers are matched.
        return o instanceof RecentContactEntry && PhoneNumberUtils.compare(number, ((RecentContactEntry) o).number);
    }

    @Override
    public int hashCode() {
        // Numbers that compare equal share their last digits.
        String digits = PhoneNumberUtils.stripSeparators(number);
        // Numbers shorter than seven digits hash whole; "+16505551234" hashes as "5551234".
        return digits.substring(Math.max(0, digits.length() - 7)).hashCode();
    }
}
