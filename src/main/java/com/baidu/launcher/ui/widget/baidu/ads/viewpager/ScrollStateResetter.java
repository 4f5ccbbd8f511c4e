/*
 * Runnable that sets the pager's scroll state to 0 and then repopulates its pages, in that order.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

class ScrollStateResetter implements Runnable {
    final VerticalViewPager pager;

    ScrollStateResetter(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        pager.populate();
    }
}
