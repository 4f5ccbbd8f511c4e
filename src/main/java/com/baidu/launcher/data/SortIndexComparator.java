/*
 * Orders items by ascending sort index, placing every negative index after every non-negative one.
 */
package com.baidu.launcher.data;

import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.Comparator;

/**
 * Compares by sort index.
 */
public class SortIndexComparator implements Comparator {

	@Override
	public int compare(Object object1, Object object2) {
		return compareItems ((SortableItemInfo) object1, (SortableItemInfo) object2);
	}

	public final int compareItems (SortableItemInfo lhs, SortableItemInfo rhs) {
        // Starting at 1 covers both the case where only lhs is negative and the case index1 >
        // index2. Two negative indexes compare by value: for example, -1 against -5 gives 1.
        int result = 1;

        int index1 = lhs.sortIndex;
        int index2 = rhs.sortIndex;

        if (index1 < 0 && index2 >= 0) {
            // negative indexes sort last
        } else if (index1 >= 0 && index2 < 0) {
            result = -1;
        } else if (index1 < index2) {
            result = -1;
        } else if (index1 == index2) {
            result = 0;
        }

        return result;
	}
}
