package com.tordarex.contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.android.mms.util.SimParaCache;

/**
 * Listens for content changes and reloads SimParaCache data on every notification. Callbacks
 * run on the supplied handler's thread.
 */
class SimInfoObserver extends ContentObserver{
    
    final ContactsApplication application;
            
     /**
      * Pass a Handler so onChange is posted to that handler's thread. With null, ContentObserver
      * calls it on a binder thread.
      */
     SimInfoObserver(ContactsApplication application, Handler handler){
        super(handler);
         this.application = application;
    }

    @Override
    public void onChange(boolean selfChange){
        Log.d("ContactsApplication", "SimInfoChanged");
        SimParaCache.getInstance().refresh();
    }
}
