/*
 * Sorts child views so that non-decor views come before decor views, and orders each group by
 * ascending position, reading the VerticalViewPager.LayoutParams of each view.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.view.View;

import java.util.Comparator;

class LayoutParamsComparator implements Comparator {
    public int compareViews(View lhs, View rhs) {
        final VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        final VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        // Example: a decor view against a non-decor view returns 1 whatever their positions, so
        // decor views always sort last.
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareViews((View) o1, (View) o2);
    }
}
