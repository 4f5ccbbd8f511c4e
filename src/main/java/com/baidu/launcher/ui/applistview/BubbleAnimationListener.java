/*
 * When a grid item's animation ends, sets the text view's hide flag to the opposite of the item's
 * visible field.
 */
package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;
import com.baidu.launcher.ui.common.ActionTextView;

/**
 * Animation listener for bubble in grid layout.
 */
class BubbleAnimationListener extends AnimationCallback {
    
    final AppsCustomizePagedView pagedView;
    
    final ActionTextView textView;
    
    final SortableItemInfo item;
    
    BubbleAnimationListener(AppsCustomizePagedView pagedView, ActionTextView textView,
            SortableItemInfo info) {
        this.pagedView = pagedView;
        this.textView = textView;
        item = info;
    }
    
    @Override
    public void onAnimationEnd(AnimationEvent event) {
        // visible is read when the animation ends, not at construction, so a toggle made during
        // the animation is what the view shows.
        textView.setHide(!item.visible);
    }

}
