/*
 * Receives digits from a result callback, stores them as the fragment's pendingDigits, then
 * refreshes its button states once the new value is in place.
 */
package com.android.contacts.dialpad;

import com.tordarex.lite.utils.ResultListener;

class NumberChangeListener implements ResultListener {
    final DialpadFragment fragment;

    NumberChangeListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String digits) {
        this.fragment.pendingDigits = digits;
        this.fragment.updateButtonStates();
    }
}
