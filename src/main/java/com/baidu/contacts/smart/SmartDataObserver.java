/*
 * Marks the loader dirty and schedules load message 2, collapsing repeats, whenever the registered
 * content reports a change.
 */
package com.baidu.contacts.smart;

import android.database.ContentObserver;
import android.os.Handler;

class SmartDataObserver extends ContentObserver {

    final SmartDataLoader loader;

    public SmartDataObserver(SmartDataLoader loader) {
        super(new Handler());
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        loader.dirty = true;
        loader.scheduleLoad(2);
    }
}
