/*
 * Reports a VerticalViewPager to accessibility services under the standard ViewPager class name,
 * and maps the scroll-forward and scroll-backward actions onto one-page moves. It reads the
 * pager's adapter and currentItem fields directly. It asks pager.canScroll with 1 or -1 for each
 * direction, so what it reports follows the pager's state at the moment of each call.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager) {
        this.pager = pager;
    }

    /**
     * The pager counts as scrollable only with an adapter that holds at least two pages; a null
     * adapter, or a count of 0 or 1, gives false.
     */
    private boolean canScroll() {
        return (this.pager.adapter != null) && (pager.adapter.getCount() > 1);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host,
            AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityRecordCompat
                .obtain();
        recordCompat.setScrollable(canScroll());
        // Item count and indices are filled only for scroll events while an adapter is set; the
        // from and to indices both equal the current page.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED
                && pager.adapter != null) {
            recordCompat.setItemCount(pager.adapter.getCount());
            recordCompat.setFromIndex(pager.currentItem);
            recordCompat.setToIndex(pager.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(canScroll());
        // Each direction is advertised only when the pager can move that way, which matches the
        // checks performAccessibilityAction repeats below.
        if (pager.canScroll(1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScroll(-1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    // The served support library's delegate has no performAccessibilityAction; the pager calls
    // this for the actions its own View handling leaves over.
    public boolean performAccessibilityAction(View host, int action,
            Bundle args) {
        // Each scroll action moves exactly one page with setCurrentItem and returns true only if
        // canScroll allows that direction; a blocked direction or any other action returns false.
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (pager.canScroll(1)) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            }
                return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (pager.canScroll(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            }
                return false;
        }

        return false;
    }
}
