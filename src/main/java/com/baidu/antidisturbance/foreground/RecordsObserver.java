/*
 * Reacts to content changes by redrawing AntiPhoneFragment's list with its current data, without
 * reloading records; onChange runs on the handler's thread.
 */
package com.baidu.antidisturbance.foreground;

import android.database.ContentObserver;
import android.os.Handler;

class RecordsObserver extends ContentObserver {
    final AntiPhoneFragment owner;

    RecordsObserver(AntiPhoneFragment fragment, Handler handler) {
        super(handler);
        owner = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();

        }
    }
}
