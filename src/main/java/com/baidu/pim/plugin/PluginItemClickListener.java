/*
 * Opens the detail screen for the tapped plugin row, passing its feature name as the
 * "PLUGIN_FEATURE" extra. It starts that screen for a result so the list can refresh when it
 * returns.
 */
package com.baidu.pim.plugin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PluginItemClickListener implements AdapterView.OnItemClickListener {
    final PluginListActivity activity;

    PluginItemClickListener(PluginListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The row position indexes the manager's list directly, which lines up with the rows
        // because the adapter shows that same sorted list.
        PluginEntry entry = PluginManager.getInstance().getFeatureAt(position);
        if (entry != null) {
            Intent intent = new Intent(activity, PluginControllActivity.class);
            intent.putExtra("PLUGIN_FEATURE", entry.getFeature());
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }

}
