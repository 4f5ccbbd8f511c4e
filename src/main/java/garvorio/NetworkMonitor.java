/*
 * Singleton that reacts to connectivity broadcasts handed to onReceive. It ignores them until
 * start is called; afterwards, each change that leaves the network connected triggers
 * AntiSpamReporter.reportRecords.
 */
package garvorio;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Watches the connection for the engine: when the network comes back, the reports that could not
 * be sent are scheduled again.
 */
public class NetworkMonitor {

    private static NetworkMonitor instance;

    private final Context context;

    private boolean started;

    private NetworkMonitor(Context context) {
        // The application context is kept, so the first caller's context serves the whole process
        // and no activity is held.
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public void onReceive(Context context, Intent intent) {
        // Checks the stored context, not the one passed in.
        if (started && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && NetworkUtils.isNetworkConnected(this.context)) {
            AntiSpamReporter.reportRecords(this.context, null, null);
        }
    }
}
