/*
 * Orders SpamNumberInfo entries by count, highest first, and breaks ties by label using the
 * default-locale Collator.
 */
package com.daldato.optimizer.engine.antispam.model;

import java.text.Collator;
import java.util.Comparator;

class AchieveRankComparator implements Comparator {
	public int compareByRank(SpamNumberInfo left, SpamNumberInfo right) {
		if (left.getCount() > right.getCount()) {
			return -1;
		} else if (left.getCount() < right.getCount()) {
			return 1;
		} else {
			// Only equal counts, such as 4 and 4, reach here; counts 5 and 3 already returned -1
			// above.
			Collator myCollator = Collator.getInstance();
			return myCollator.compare(left.getLabel(), right.getLabel());
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByRank((SpamNumberInfo) lhs, (SpamNumberInfo) rhs);
	}
}
