/*
 * Callback that scrolls the segment activity's scroll container fully down when given -3 (130 is
 * View.FOCUS_DOWN). Any other value is ignored.
 */
package com.baidu.antidisturbance.foreground;

class ScrollToBottomListener implements SelectionCallback {
    final ImportBlackSegmentActivity activity;

    ScrollToBottomListener(ImportBlackSegmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected(int which) {
        if(-3 == which) {
            this.activity.scrollContainer.fullScroll(130);
        }
    }
}
