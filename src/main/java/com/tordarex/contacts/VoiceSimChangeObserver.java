/*
 * Logs each change to the default voice SIM setting and refreshes the shared SimParaCache
 * singleton. Unlike the SMS observer it resets nothing, and onChange runs on the Handler given to
 * the constructor.
 */
package com.tordarex.contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.android.mms.util.SimParaCache;

class VoiceSimChangeObserver extends ContentObserver {
    final ContactsApplication application;

    VoiceSimChangeObserver(ContactsApplication application, Handler handler) {
        super(handler);
        this.application = application;
    }

    @Override
    public void onChange(boolean selfChange) {
        Log.d("ContactsApplication", "Default Voice Sim Changed");
        SimParaCache.getInstance().refresh();
    }
}
