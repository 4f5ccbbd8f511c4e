/*
 * Any touch on the search layer leaves quick search and is consumed, so it never reaches the views
 * beneath.
 */
package com.baidu.contacts.list;

import android.view.MotionEvent;
import android.view.View;

class SearchLayerTouchListener implements View.OnTouchListener {
    final ContactSearchFragment fragment;

    SearchLayerTouchListener(ContactSearchFragment contactSearchFragment) {
        this.fragment = contactSearchFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.quickSearchView.exitSearch();
        return true;
    }
}
