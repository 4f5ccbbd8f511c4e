/*
 * A process-wide singleton, created lazily under the class lock. It holds an updating flag and
 * sends a reload broadcast.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.Intent;

/**
 * State of the search bar's downloaded configuration: whether a new one is being fetched, and the
 * reload of the bar once one has been applied.
 */
public class SearchBarManager {

    private static SearchBarManager instance;

    private boolean updating;

    private SearchBarManager() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static SearchBarManager getInstance() {
        if (instance == null) {
            instance = new SearchBarManager();
        }
        return instance;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    /**
     * Asks the launcher to update its built-in widgets, the search bar among them.
     */
    public void reload(Context context) {
        Intent intent = new Intent("com.baidu.launcher.action.UPDATE_WIDGET");
        // The broadcast goes only to this package and has no extras, unlike the memory update,
        // which carries an ID and a bundle.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
