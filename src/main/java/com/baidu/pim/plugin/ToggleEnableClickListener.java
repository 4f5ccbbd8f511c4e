/*
 * Flips the plugin's enabled flag when the enable button is tapped and updates both buttons to
 * match. The flag goes through PluginEntry.setEnabled, which saves the change. The buttons then
 * follow the same rule as the detail screen's setup: an enabled plugin shows the launch button and
 * the disable label.
 */
package com.baidu.pim.plugin;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.tordarex.contacts.R;

class ToggleEnableClickListener implements View.OnClickListener {
    final PluginControllActivity activity;
    final PluginEntry feature;
    final Button entryButton;
    final Button enableButton;

    ToggleEnableClickListener(PluginControllActivity activity, PluginEntry feature,
            Button entryButton, Button enableButton) {
        this.activity = activity;
        this.feature = feature;
        this.entryButton = entryButton;
        this.enableButton = enableButton;
    }

    @Override
    public void onClick(View view) {
        Log.d(PluginControllActivity.TAG, "PluginController get pluginOrder = "
                + feature.descResId);
        // The old value is kept so the branch below acts on the state before the toggle: a plugin
        // that was enabled is now disabled, so its launch button hides.
        boolean enabled = feature.enabled;
        feature.setEnabled(!enabled);
        if (enabled) {
            entryButton.setVisibility(View.INVISIBLE);
            enableButton.setText(R.string.plugin_enable);
        } else {
            entryButton.setVisibility(View.VISIBLE);
            enableButton.setText(R.string.plugin_disable);
        }
        if (activity.parseFeatureType(feature.feature) != 0) {
        }
    }
}
