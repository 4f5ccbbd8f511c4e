/*
 * Relays quick-search events from the search view to the fragment. Clicks go to handleItemClick.
 * State changes toggle the action bar, the fill view and the search layer before the query string
 * is updated.
 */
package com.baidu.contacts.list;

import android.text.TextUtils;
import android.view.View;

import com.baidu.contacts.smart.ResultClickListener;

class QuickSearchStateListener implements ResultClickListener {
    final ContactSearchFragment fragment;

    QuickSearchStateListener(ContactSearchFragment contactSearchFragment) {
        this.fragment = contactSearchFragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.handleItemClick(position);
    }

    @Override
    public void onItemSelect(int type, String filter) {
        // The smart filter is marked ready on every state change, before the query string is set.
        fragment.getSmartFilter().setReady(true);
        switch (type) {
            case 0: // search opened
                fragment.getActivity().getActionBar().hide();
                fragment.actionFillView.setVisibility(View.GONE);
                fragment.setSearchLayerVisible(true);
                break;
            case 1: // query changed
                // The layer covers the list only while the query is empty, so the first typed
                // character hides it.
                fragment.setSearchLayerVisible(TextUtils.isEmpty(filter));
                break;
            case 2: // search closed
                fragment.getActivity().getActionBar().show();
                fragment.actionFillView.setVisibility(View.VISIBLE);
                fragment.setSearchLayerVisible(false);
                break;
        }
        fragment.setQueryString(filter, false);

        // The outside listener hears the event last, after the fragment has updated.
        if (fragment.quickSearchListener != null)
            fragment.quickSearchListener.onItemSelect(type, filter);
    }
}
