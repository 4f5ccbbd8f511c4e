/*
 * Forwards every touch on the attached view to the host PeopleActivity's handleContentTouch, so
 * the host must be a PeopleActivity or the cast throws.
 */
package com.baidu.mms.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.android.contacts.activities.PeopleActivity;

class ActivityTouchListener implements View.OnTouchListener {
    final ConversationListFragment fragment;

    ActivityTouchListener(ConversationListFragment fragment) {
        
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        ((PeopleActivity)fragment.getActivity()).handleContentTouch();
        // Returning true consumes the event, so the touched view does no touch handling of its
        // own.
        return true;
    }
}
