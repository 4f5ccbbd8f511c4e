/*
 * Sorts ContactMatch entries by pinyin in natural String order; a null pinyin on either entry
 * throws, and non-ContactMatch arguments fail the cast.
 */
package com.baidu.contacts.smart;

import java.util.Comparator;

public class PinyinComparator implements Comparator {

    public PinyinComparator() {
    }

    public int compareByPinyin(ContactMatch first, ContactMatch second) {
        return first.pinyin.compareTo(second.pinyin);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPinyin((ContactMatch) lhs, (ContactMatch) rhs);
    }
}
