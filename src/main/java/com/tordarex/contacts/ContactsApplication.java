/*
 * Per-process contacts state that a host creates and then drives through init, onConfigChanged,
 * handleLowMemory and terminate. init stores the single instance and primes the shared caches. It
 * also registers content observers for the SIM table, the SMS and voice SIM settings and the app
 * call log, all delivering through one UploadCheckHandler. terminate unregisters those same
 * observers and drops any pending message 1000. Flags such as callLogChanged, simContactsShown and
 * headerAnimating are plain fields that some code sets and other code polls, with no
 * synchronization.
 */
package com.tordarex.contacts;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfoColumns;
import com.android.sim2.SimConstants;
import com.baidu.contacts.sim.SimFeatures;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.MergedCalls;

/**
 * The contacts side of the contacts process (contacts, dialer, call log, messaging): created and
 * driven by LightOSApplication there. It warms the caches, follows the SIM settings and the call
 * log, runs the daily upload of the greeting-SMS send log, and holds the contacts display flags.
 */
public class ContactsApplication {
    /**
     * Set by init, not by a constructor, so getInstance returns null until init has run.
     */
    private static ContactsApplication sInstance;

    /**
     * The host context passed to init; every resolver call and receiver unregistration here goes
     * through it.
     */
    Context context;
    Handler handler;
    ConnectivityReceiver connectivityReceiver;
    int retryCount = 0;

    private SimInfoObserver simInfoObserver;
    private SmsSimChangeObserver smsSimObserver;
    private VoiceSimChangeObserver voiceSimObserver;
    private ContentObserver callLogObserver;
    /**
     * Raised by the call-log observer on any change and cleared only through setCallLogChanged, so
     * a reader sees whether anything changed since it last reset the flag.
     */
    private boolean callLogChanged = false;
    private boolean simContactsShown = false;
    /**
     * A private copy of the configuration taken at init, so updateFrom in onConfigChanged can
     * report which fields changed since the previous call.
     */
    private Configuration configuration;

    public static ContactsApplication getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // Assigned before the helper inits below run, so code they reach can already use
        // getInstance.
        sInstance = this;
        this.context = context;
        com.android.mms.util.SimParaCache.init(context);
        com.baidu.mms.blesssms.BlessSmsManager.init(context);
        com.android.mms.util.SmileyParser.init(context);
        configuration = new Configuration(context.getResources().getConfiguration());
        // The handler is created before any observer because every observer below delivers
        // onChange through it.
        handler = new UploadCheckHandler(this);

        ContentResolver resolver = context.getContentResolver();
        simInfoObserver = new SimInfoObserver(this, handler);
        resolver.registerContentObserver(SimInfoColumns.CONTENT_URI, true, simInfoObserver);
        // The SMS SIM setting key may be empty; then no observer is registered and smsSimObserver
        // stays null, which terminate checks.
        String smsSim = SimConstants.getSmsSimSetting();
        if (!TextUtils.isEmpty(smsSim)) {
            smsSimObserver = new SmsSimChangeObserver(this, handler);
            resolver.registerContentObserver(Settings.System.getUriFor(smsSim), false, smsSimObserver);
        }
        // Only dual-card phones get a voice-SIM observer; otherwise voiceSimObserver stays null.
        if (DualSimSwitch.isDualCard) {
            voiceSimObserver = new VoiceSimChangeObserver(this, handler);
            resolver.registerContentObserver(Settings.System.getUriFor(
                    SimConstants.getSystemSettingString("VOICE_CALL_SIM_SETTING")), false, voiceSimObserver);
        }
        // Only sets a flag; the call log is not reread here, so the actual work waits until a
        // reader checks isCallLogChanged.
        callLogObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                callLogChanged = true;
            }
        };
        // notifyForDescendants is true, so a change to a single call row raises the flag too, not
        // only a change to the whole table.
        resolver.registerContentObserver(MergedCalls.CONTENT_URI, true, callLogObserver);

        new InitTask(this).start();
        // The first upload check runs at once; UploadCheckHandler and UploadTask re-arm it.
        handler.sendEmptyMessage(1000);
    }

    /** The contacts side adds no resolver of its own; null lets the platform's be used. */
    public ContentResolver getContactsContentResolver() {
        return null;
    }

    /** The contacts side adds no preferences of its own; null lets the platform's be used. */
    public SharedPreferences getContactsSharedPreferences(String name, int mode) {
        return null;
    }

    /** The contacts side adds no services of its own; null lets the platform's be used. */
    public Object getContactsSystemService(String name) {
        return null;
    }

    /** Names sort by the locale, so the contact cache is warmed again in a new one. */
    public void onConfigChanged(Configuration newConfig) {
        // updateFrom copies the new values into configuration and returns a mask of the changed
        // fields. For example, a locale-only change yields CONFIG_LOCALE and triggers one refresh;
        // a rotation alone triggers none.
        int diff = configuration.updateFrom(newConfig);
        if ((diff & ActivityInfo.CONFIG_LOCALE) != 0) {
            refreshContactCache();
        }
    }

    /** Gives back the memory the databases of this process cache. */
    public void handleLowMemory() {
        SQLiteDatabase.releaseMemory();
    }

    public void terminate() {
        // Must follow init: it dereferences context and the observers init created, and
        // unregisters simInfoObserver and callLogObserver unconditionally.
        ContentResolver resolver = context.getContentResolver();
        resolver.unregisterContentObserver(simInfoObserver);
        if (smsSimObserver != null) {
            resolver.unregisterContentObserver(smsSimObserver);
        }
        if (voiceSimObserver != null) {
            resolver.unregisterContentObserver(voiceSimObserver);
        }
        resolver.unregisterContentObserver(callLogObserver);
        // Drops a queued upload check, so the handler does not run one after shutdown.
        handler.removeMessages(1000);
        // The receiver may be null here; clearing the field afterwards prevents a second
        // unregister on a repeated terminate.
        if (connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

    /** Detects the dual-SIM setup of the phone again (adapter type, dual card or not). */
    public void refreshSimState() {
        DualSimSwitch.getAdapterType(context);
    }

    /** Reads the contacts list once, so the contacts database is open and cached. */
    public void refreshContactCache() {
        // Asks only for _id and closes the cursor at once, because running the query is the point.
        // A null cursor is tolerated.
        Cursor cursor = context.getContentResolver().query(ContactShareUri.CONTENT_URI,
                new String[] { "_id" }, null, null, null);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Fixed at true; nothing in this class ever turns it off.
     */
    public boolean isPhotoEnabled() {
        return true;
    }

    public boolean isSmartPhotoEnabled() {
        return true;
    }

    public boolean isDisplayOptionEnabled() {
        return true;
    }

    public boolean isDisplayNameEnabled() {
        return true;
    }

    /** Display order of names, as ContactsContract.Preferences.DISPLAY_ORDER_PRIMARY. */
    public int getDisplayOptions() {
        return 1;
    }

    public boolean isSimSupported() {
        return SimFeatures.isSimSupported();
    }

    public boolean isDualSim() {
        return DualSimSwitch.isDualCard;
    }

    public boolean isSimContactsShown() {
        return simContactsShown;
    }

    /**
     * Returns the same single simContactsShown flag as isSimContactsShown.
     */
    public boolean isShowSimContacts() {
        return simContactsShown;
    }

    /** SIM contacts are loaded only on phones with SIM support and while they are shown. */
    public boolean isSimContactsEnabled() {
        return isSimSupported() && simContactsShown;
    }

    public boolean isCallLogChanged() {
        return callLogChanged;
    }

    public void setCallLogChanged(boolean changed) {
        callLogChanged = changed;
    }

    /**
     * Waits for a network to start the day's upload of the send log; unregistered by UploadTask
     * once that has run.
     */
    static class ConnectivityReceiver extends BroadcastReceiver {
        final ContactsApplication application;

        ConnectivityReceiver(ContactsApplication application) {
            this.application = application;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing connectivity service, or no active network, counts as offline, and nothing
            // starts.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                new UploadTask(application, application.context).execute();
            }
        }
    }

    /**
     * Guards the section-header pop: shouldAutoHideHeader sets it, and only setAnimating clears
     * it.
     */
    private boolean headerAnimating;

    /** A list's section letter pops one at a time: true, and now popping, when none is. */
    public boolean shouldAutoHideHeader() {
        // A test-and-set: the first caller gets true and takes the flag, and later callers get
        // false until setAnimating(false) releases it.
        if (headerAnimating) {
            return false;
        }
        headerAnimating = true;
        return true;
    }

    public void setAnimating(boolean animating) {
        headerAnimating = animating;
    }

    public void setSimContactsShown(boolean shown) {
        simContactsShown = shown;
    }
}
