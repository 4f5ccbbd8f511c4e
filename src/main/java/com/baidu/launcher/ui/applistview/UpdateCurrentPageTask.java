/*
 * Runnable that repopulates the paged view's current page, passing true, and reads the page index
 * only when it runs.
 */
package com.baidu.launcher.ui.applistview;

class UpdateCurrentPageTask implements Runnable {
    final AppsCustomizePagedView pagedView;

    UpdateCurrentPageTask(AppsCustomizePagedView pagedView) {
        this.pagedView = pagedView;
    }

    @Override
    public void run() {
        this.pagedView.populatePage(this.pagedView.getCurrentPage(), true);
    }
}
