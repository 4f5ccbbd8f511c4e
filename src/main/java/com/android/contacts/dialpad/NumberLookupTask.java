/*
 * Background job that resolves a location label for one number. It sends the label to the
 * fragment's locationHandler as message 34, wrapped in a LookupResult with the number and a
 * timestamp.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.os.Message;

import com.tordarex.lite.utils.AntiDisturbanceContract;

// Looks up the number in a background thread and posts the result to the fragment.
class NumberLookupTask implements Runnable {
    final DialpadFragment fragment;
    private Context context;
    private String number;

    public NumberLookupTask(DialpadFragment fragment, Context context, String number) {
        this.fragment = fragment;
        this.context = context;
        this.number = number;
    };

    @Override
    public void run() {
        String name = AntiDisturbanceContract.getLocation(context, number, true, true);
        Message msg = fragment.locationHandler.obtainMessage(34);
        LookupResult lookupResult = new LookupResult();
        lookupResult.displayName = name;
        lookupResult.number = number;
        // The same millisecond value goes into both the result and the fragment's lastClickTime,
        // and both are written from this worker thread.
        lookupResult.timestamp = fragment.lastClickTime = System.currentTimeMillis();
        msg.obj = lookupResult;
        fragment.locationHandler.sendMessage(msg);
    };
}
