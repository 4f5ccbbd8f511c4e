/*
 * Launches the plugin's own screen from the detail page using the entry's start action. For the
 * disturbance_blocking feature it adds a "from_where" extra naming the contacts plugin as the
 * caller. If no activity handles the action, nothing starts and only a debug line is logged.
 */
package com.baidu.pim.plugin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class StartPluginClickListener implements View.OnClickListener {
    final PluginControllActivity activity;
    final PluginEntry feature;

    StartPluginClickListener(PluginControllActivity activity, PluginEntry feature) {
        this.activity = activity;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds a copy of the Intent made from the entry's startIntent action before any
            // extras are added.
            Intent intent = new Intent(feature.createStartIntent());
            if ("disturbance_blocking"
                    .equalsIgnoreCase(feature.getFeature())) {
                intent.putExtra("from_where", "Contacts_Plugin");
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Log.d(PluginControllActivity.TAG,
                    "Not found specified plugin, SHOULD NEVER happern");
        }
    }
}
