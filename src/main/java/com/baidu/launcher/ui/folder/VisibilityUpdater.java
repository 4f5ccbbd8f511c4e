/*
 * On each animation frame, sets the cell's hidden state from the item's visible flag, hiding the
 * cell when the item is not visible. The animated value itself is not read.
 */
package com.baidu.launcher.ui.folder;

import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.ActionTextView;

class VisibilityUpdater implements AnimatorUpdateListener {
    final Folder folder;
    final ActionTextView view;
    final SortableItemInfo item;

    VisibilityUpdater(Folder folder, ActionTextView view, SortableItemInfo item) {
        this.folder = folder;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator event) {
        view.setHide(!item.visible);
    }
}
