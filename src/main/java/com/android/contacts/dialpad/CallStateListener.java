package com.android.contacts.dialpad;

import android.telephony.PhoneStateListener;

/**
 * Listens for phone state changes. A null digits field is left alone.
 */
class CallStateListener extends PhoneStateListener {
    final DialpadFragment fragment;

    CallStateListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // 2 is the off-hook state: clear the typed digits once a call is active
        if (state == 2 && this.fragment.getDigitsField() != null) {
            this.fragment.getDigitsField().getText().clear();
        }

    }
}
