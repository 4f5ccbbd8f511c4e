/*
 * Every drag event closes the fragment's popup; returning false leaves the drag event unhandled.
 */
package com.android.contacts.detail;

import android.view.DragEvent;
import android.view.View;

/**
 * A drag over the detail screen closes the open row action view, as a touch does.
 */
class DragHandler implements View.OnDragListener {
    final ContactDetailFragment fragment;

    DragHandler(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        fragment.dismissPopup();
        return false;
    }
}
