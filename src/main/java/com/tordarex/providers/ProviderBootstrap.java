/*
 * Starts and stops the provider's background merging and sets up its logging. initialize fetches
 * the shared CallLogMergeManager and ContactMergeManager for the context and registers their
 * observers. It then reads a debug preference that switches the LightOS flags and logging on or
 * off. release unregisters both observers, so it must come after initialize.
 */
package com.tordarex.providers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.baidu.lightos.LightOSFlags;
import com.baidu.lightos.log.LightLog;
import com.tordarex.providers.calllog.CallLogMergeManager;
import com.tordarex.providers.contacts.ContactMergeManager;

public class ProviderBootstrap {
    private CallLogMergeManager dataManager;
    private ContactMergeManager cacheManager;
    
    /**
     * Both fields are set only in initialize; calling this first hits null fields and throws
     * NullPointerException.
     */
    public void release() {
        dataManager.unregisterObserver();
        cacheManager.unregisterObserver();
    }
    
    public void initialize(Context context) {
        dataManager = CallLogMergeManager.getInstance(context);
        dataManager.registerObserver();
        
        cacheManager = ContactMergeManager.getInstance(context);
        cacheManager.registerObserver();
        
        // Reads the default shared preferences of the application context; a missing debug_switch
        // key counts as false, and this one value drives the global flag, debug logging and trace
        // logging together.
        LightOSFlags.enabled = PreferenceManager.getDefaultSharedPreferences(
                context.getApplicationContext())
                .getBoolean("debug_switch", false);
        LightLog.debugEnabled = LightOSFlags.enabled;
        LightLog.traceEnabled = LightOSFlags.enabled;
        
        // Logging is initialised and flushed only when the switch is on; with it off, no LightLog
        // setup runs here.
        if (LightOSFlags.enabled) {
            LightLog.init("provider");
            LightLog.flush();
        }
    }
}
