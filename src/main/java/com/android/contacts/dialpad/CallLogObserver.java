/*
 * Content observer whose change callbacks arrive on the fragment's mainHandler. Each change sets
 * isKeypadEnabled so the next check runs a full refresh, notifies ContactChangeNotifier with code
 * 2, and requeries the call log.
 */
package com.android.contacts.dialpad;

import android.database.ContentObserver;

import com.baidu.contacts.smart.ContactChangeNotifier;

class CallLogObserver extends ContentObserver {
    final DialpadFragment fragment;

    public CallLogObserver(DialpadFragment fragment) {
        super(fragment.mainHandler);
        this.fragment = fragment;
    }


    @Override
    public void onChange(boolean selfChange) {
        fragment.isKeypadEnabled = true;
        ContactChangeNotifier.getInstance().notifyChanged(2);
        if (fragment.callLogController != null) {
            fragment.callLogController.resumeCallLog();
            fragment.callLogController.startCallLogQuery();
        }
    }
}
