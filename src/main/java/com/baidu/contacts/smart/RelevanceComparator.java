/*
 * Orders ContactMatch entries for display, most relevant first, using the fields that the match
 * methods set; a negative result puts the first entry before the second. Pairs where both entries
 * come from source 2, pairs from other non-zero sources, and source 0 entries each use their own
 * rules.
 */
package com.baidu.contacts.smart;

import java.util.Comparator;

public class RelevanceComparator implements Comparator {

    public RelevanceComparator() {
    }

    /**
     * Returns 0 only through the pinyin comparison or for source 0 entries with equal
     * timestamps.
     */
    public int compareByRelevance(ContactMatch first, ContactMatch second) {
        // The default of -1 puts first ahead; each branch sets 1 only when second should come
        // first.
        int result = -1;
        // Entries of source 0 are ordered only by timestamp, newest first; in mixed pairs the
        // source 0 entry comes last.
        if (first.source != 0 && second.source != 0) {
            // For two source 2 entries, a full match comes first, then higher matchType, then
            // shorter match span, then fewer number digits, then pinyin order.
            if (first.source == 2 && second.source == 2) {
                if (first.fullMatch != second.fullMatch) {
                    if (!first.fullMatch)
                        result = 1;
                } else if (first.matchType != second.matchType) {
                    if (first.matchType <= second.matchType)
                        result = 1;
                } else {
                    int firstSpan = first.matchEnd - first.matchStart;
                    int secondSpan = second.matchEnd - second.matchStart;
                    if (firstSpan != secondSpan) {
                        if (firstSpan >= secondSpan)
                            result = 1;
                    } else {
                        int firstDigits;
                        int secondDigits;
                        if (first.numberDigits == null)
                            firstDigits = 0;
                        else
                            firstDigits = first.numberDigits.length;
                        if (second.numberDigits == null)
                            secondDigits = 0;
                        else
                            secondDigits = second.numberDigits.length;
                        if (firstDigits != secondDigits) {
                            if (firstDigits >= secondDigits)
                                result = 1;
                        } else {
                            result = first.pinyin.compareTo(second.pinyin);
                        }
                    }
                }
            } else if ((first.phoneId > 0L) != (second.phoneId > 0L)) {
                if (first.phoneId <= second.phoneId)
                    result = 1;
            } else if (first.fullMatch != second.fullMatch) {
                if (!first.fullMatch)
                    result = 1;
            } else if (first.matchType != second.matchType) {
                if (first.matchType <= second.matchType)
                    result = 1;
            } else if (first.phoneId > 0L && second.phoneId > 0L) {
                if (first.count != second.count) {
                    if (first.count <= second.count)
                        result = 1;
                } else {
                    result = first.pinyin.compareTo(second.pinyin);
                }
            } else {
                result = first.pinyin.compareTo(second.pinyin);
            }
        } else if (first.source == 0 && second.source == 0) {
            if (first.timestamp < second.timestamp)
                result = 1;
            else if (first.timestamp == second.timestamp)
                result = 0;
        } else {
            result = first.source == 0 ? 1 : -1;
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByRelevance((ContactMatch) lhs, (ContactMatch) rhs);
    }
}
