/*
 * Listener that selects the item at its stored page index on the paged view once a drag session
 * completes.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.ui.animation.DragCompleteListener;
import com.baidu.launcher.ui.animation.DragSession;

class PagedViewCallback implements DragCompleteListener {
    final AppsCustomizePagedView view;
    int pageIndex;

    public PagedViewCallback(AppsCustomizePagedView view, int pageIndex) {
        this.view = view;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDragComplete(DragSession session) {
        view.selectItem(pageIndex);
    }
}
