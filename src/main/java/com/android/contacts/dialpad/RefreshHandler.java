/*
 * Handles any message, whatever its what code, by leaving the fragment's multi-delete mode when it
 * is active; otherwise the message is ignored.
 */
package com.android.contacts.dialpad;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final DialpadFragment fragment;

    RefreshHandler(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.fragment.multiDeleteMode) {
            this.fragment.exitMultiDeleteMode();
        }
    }
}
