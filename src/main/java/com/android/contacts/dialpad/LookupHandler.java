/*
 * Forwards every message to setQuickDialLabel, passing obj as the label string, arg1 and arg2
 * unchanged, and true as the third argument.
 */
package com.android.contacts.dialpad;

import android.os.Handler;
import android.os.Message;

class LookupHandler extends Handler {
    final DialpadFragment fragment;

    LookupHandler(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        this.fragment.setQuickDialLabel((String) message.obj, message.arg1, true, message.arg2);
    }
}
