/*
 * Shows all plugins in a list with an action bar Up arrow; tapping a row opens the detail screen
 * for that plugin. On return from that screen the adapter is replaced, so the list re-sorts and
 * reads the enabled count again after any toggle.
 */
package com.baidu.pim.plugin;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.tordarex.contacts.R;

public class PluginListActivity extends Activity {

    private ListView listView;
    /**
     * Request code that the item click listener passes to startActivityForResult.
     */
    public final int requestCode = 1;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored. The new adapter re-sorts the manager's list, so a
        // toggled plugin moves to its new section.
        listView.setAdapter(new PluginAdapter(this));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_list_view);
        listView = (ListView) findViewById(R.id.plugins);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
                    | ActionBar.DISPLAY_SHOW_TITLE);
        }
        listView.setAdapter(new PluginAdapter(this));
        listView.setOnItemClickListener(new PluginItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

}
