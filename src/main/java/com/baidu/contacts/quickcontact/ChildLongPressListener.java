package com.baidu.contacts.quickcontact;

import android.view.View;

import com.baidu.contacts.detail.ActionView;
import com.baidu.contacts.detail.ChildLongPressCallback;

/**
 * Marks a long-pressed ActionView as the fragment's selection.
 */
class ChildLongPressListener implements ChildLongPressCallback {
    final QuickContactFragment fragment;

    ChildLongPressListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLongPress(ActionView v, View child) {
        // Unboxing throws if the view has no Integer tag, which happens when SIM features are off.
        this.fragment.selectedTag = (Integer) v.getTag();
    }
}
