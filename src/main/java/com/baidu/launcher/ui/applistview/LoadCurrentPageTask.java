/*
 * Runnable that, when run, asks the paged view to highlight the pages beside whichever page is
 * current at that moment.
 */
package com.baidu.launcher.ui.applistview;

class LoadCurrentPageTask implements Runnable {
    final AppsCustomizePagedView pagedView;

    LoadCurrentPageTask(AppsCustomizePagedView pagedView) {
        this.pagedView = pagedView;
    }

    @Override
    public void run() {
        this.pagedView.highlightAdjacentPages(this.pagedView.getCurrentPage());
    }
}
