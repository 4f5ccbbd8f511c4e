/*
 * Records which row's ActionView was long-pressed by copying its Integer position tag into the
 * fragment's selectedTag, which getSelectedActionView and dispatchMotionEvent then use.
 */
package com.baidu.contacts.quickcontact;

import android.view.View;

import com.baidu.contacts.detail.ActionView;
import com.baidu.contacts.detail.ChildLongPressCallback;

class ChildLongPressListener implements ChildLongPressCallback {
    final QuickContactFragment fragment;

    ChildLongPressListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLongPress(ActionView v, View child) {
        // The view has no Integer tag when SIM features are off.
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            this.fragment.selectedTag = (Integer) tag;
        }
    }
}
