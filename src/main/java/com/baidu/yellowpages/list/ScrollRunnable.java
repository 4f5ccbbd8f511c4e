package com.baidu.yellowpages.list;

/**
 * Runnable used to trigger the list view smooth scrolling.
 */
class ScrollRunnable implements Runnable {
    final YellowPagesListView listView;

    /** Constructor. */
    ScrollRunnable(YellowPagesListView view) {
        listView = view;
    }

    /** The action to perform. */
    @Override
    public void run() {
        // Scrolls 50 pixels over 500 ms per run.
        listView.smoothScrollBy(50, 500);
    }
}
