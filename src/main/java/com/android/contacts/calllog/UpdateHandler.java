/*
 * Every message, whatever it holds, reloads the call log on the handler's thread; the reload is
 * skipped while the fragment has no activity attached.
 */
package com.android.contacts.calllog;

import android.os.Handler;
import android.os.Message;

/**
 * Reloads the call log on the main thread when a message arrives.
 */
class UpdateHandler extends Handler {
    final CallLogFragment fragment;

    UpdateHandler(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getActivity() != null) {
            fragment.reloadCallLog();
        }
    }
}
