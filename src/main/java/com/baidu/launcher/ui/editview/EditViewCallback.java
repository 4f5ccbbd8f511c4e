/*
 * Callbacks a list view uses to report removal by index, drag-over and drag start.
 */
package com.baidu.launcher.ui.editview;

import android.view.View;

public interface EditViewCallback {
    void removeAt(int index);
    void onItemDragOver(View item, Object appInfo);
    boolean onItemDragStart(View item, Object appInfo);
}
