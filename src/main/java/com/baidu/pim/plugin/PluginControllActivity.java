/*
 * Shows the detail screen for one plugin, chosen by the "PLUGIN_FEATURE" extra: its icon, label
 * and description, a button that toggles whether it is enabled, and a button that launches it. The
 * entry comes from the PluginManager singleton, and both listeners get that same object. A toggle
 * therefore changes the shared entry, which the list screen reads again after this screen
 * finishes. If the extra is missing or matches no plugin, the views stay empty and no listeners
 * are attached.
 */
package com.baidu.pim.plugin;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.contacts.R;

public class PluginControllActivity extends Activity {
    /**
     * Log tag, also used by the two click listeners.
     */
    static final String TAG = PluginControllActivity.class.getSimpleName();
    private TextView titleView;
    private TextView descriptionView;
    private ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_controller);
        titleView = (TextView) findViewById(R.id.plugin_title);
        descriptionView = (TextView) findViewById(R.id.plugin_description);
        imageView = (ImageView) findViewById(R.id.plugin_image);

        // findFeature matches this name ignoring case.
        String feature = getIntent().getStringExtra("PLUGIN_FEATURE");
        if (!TextUtils.isEmpty(feature)) {
            PluginEntry entry = PluginManager.getInstance().findFeature(feature);
            if (entry != null) {
                Drawable icon = entry.getIcon();
                imageView.setImageDrawable(icon);
                titleView.setText(entry.getLabel());
                descriptionView.setText(entry.getDescription());
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
                            | ActionBar.DISPLAY_SHOW_TITLE);
                    setTitle(entry.getLabel());
                }

                Button enableButton = (Button) findViewById(R.id.button_enabler);
                Button entryButton = (Button) findViewById(R.id.button_plugin_entry);
                entryButton.setOnClickListener(new StartPluginClickListener(this, entry));

                // The launch button is shown only for enabled plugins. INVISIBLE keeps its space
                // in the layout while it is hidden.
                if (entry.enabled) {
                    enableButton.setText(R.string.plugin_disable);
                    entryButton.setVisibility(View.VISIBLE);
                } else {
                    enableButton.setText(R.string.plugin_enable);
                    entryButton.setVisibility(View.INVISIBLE);
                }
                // The listener gets both buttons so it can flip their state itself after each
                // toggle.
                enableButton.setOnClickListener(new ToggleEnableClickListener(this, entry,
                        entryButton, enableButton));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The Up arrow set in onCreate closes this screen and returns to the list, which
            // rebuilds its adapter in onActivityResult.
            case android.R.id.home:
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Maps a feature name, ignoring case, to a small code: 1, 2, 3 or 5 for the four known names
     * and 0 for any other; no name maps to 4. A null scheme throws NullPointerException.
     */
    final byte parseFeatureType(String scheme) {
        if (scheme.equalsIgnoreCase("bless_message")) {
            return 1;
        } else if (scheme.equalsIgnoreCase("time_message")) {
            return 2;
        } else if (scheme.equalsIgnoreCase("disturbance_blocking")) {
            return 3;
        } else if (scheme.equalsIgnoreCase("yellow_pages")) {
            return 5;
        } else {
            return 0;
        }
    }

}
