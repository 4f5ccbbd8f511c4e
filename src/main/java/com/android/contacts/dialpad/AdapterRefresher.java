/*
 * Callback handed to the yellow-page query that calls notifyDataSetChanged on its adapter once the
 * info loads, so rows rebind.
 */
package com.android.contacts.dialpad;

import com.tordarex.lite.yellow.YellowInfo;
import com.tordarex.lite.yellow.YellowInfoCallback;

class AdapterRefresher implements YellowInfoCallback {
    final DialpadAdapter adapter;

    AdapterRefresher(DialpadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInfoLoaded(YellowInfo info) {
        adapter.notifyDataSetChanged();
    }
}
