/*
 * Click handler that reads the adapter position from the clicked view's Integer tag and passes
 * that contact's URI with action code 1 to the adapter's listener.
 */
package com.baidu.contacts.list;

import android.net.Uri;
import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {
    final PhoneFavoriteAdapter adapter;

    SecondaryActionClickListener(PhoneFavoriteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            final int pos = (Integer) v.getTag();
            final Uri requestUri = adapter.getContactUri(pos);
            adapter.listener.onUriSelected(requestUri, 1);
        }
    }
}
