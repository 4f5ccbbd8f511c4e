/*
 * Reacts to changes in the default SMS SIM setting; onChange is delivered on the Handler given to
 * the constructor. When AppConstants.resetSlot returns -1 it also resets the conversation default
 * SMS SIM, and it refreshes the shared SimParaCache whether or not that reset ran.
 */
package com.tordarex.contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.android.mms.data.Conversation;
import com.android.mms.util.SimParaCache;

class SmsSimChangeObserver extends ContentObserver {
    final ContactsApplication application;

    SmsSimChangeObserver(ContactsApplication application, Handler handler) {
        super(handler);
        this.application = application;
    }

    @Override
    public void onChange(boolean selfChange) {
        Log.d("ContactsApplication", "Default Sms Sim Changed");
        if (com.android.sim.AppConstants.resetSlot(application.context) == -1) {
            Conversation.resetDefaultSmsSim(application.context);
        }

        SimParaCache.getInstance().refresh();
    }

}
