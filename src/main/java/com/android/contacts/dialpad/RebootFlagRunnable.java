/*
 * Sets the boolean key reboot to true in the quickDial preferences, the same file QuickDialEntry
 * uses. commit() writes synchronously and blocks the calling thread until the write is done.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.content.SharedPreferences;

class RebootFlagRunnable implements Runnable {
    final UpdateQuickDialSettingReceiver receiver;

    private Context context;

    public RebootFlagRunnable(UpdateQuickDialSettingReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        SharedPreferences.Editor mEditor = context.getSharedPreferences("quickDial", Context.MODE_PRIVATE)
                .edit();
        mEditor.putBoolean("reboot", true);
        mEditor.commit();
    }
}
