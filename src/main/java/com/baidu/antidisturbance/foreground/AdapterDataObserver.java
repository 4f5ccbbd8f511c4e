/*
 * Forwards content-change notifications to the fragment's list adapter so the list redraws. The
 * Handler passed to the constructor decides which thread onChange runs on.
 */
package com.baidu.antidisturbance.foreground;

import android.database.ContentObserver;
import android.os.Handler;

class AdapterDataObserver extends ContentObserver {
    final BlockRecordsFragment fragment;

    AdapterDataObserver(BlockRecordsFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The adapter is null until the fragment sets one, so changes that arrive before then are
        // dropped.
        if(this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
