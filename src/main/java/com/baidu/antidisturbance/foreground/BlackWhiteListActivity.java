/*
 * Shows the black or white list chosen by the current_page_type extra and lets the user add to it.
 * The activity owns the items list, which it shares with BlackWhiteListAdapter and which is filled
 * through BlackWhiteListHandler; the views, adapter and load task are package fields so those
 * helpers can reach them. Every onResume sends message 5 to the handler, so that work repeats each
 * time the screen returns.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.baidu.antidisturbance.sms.AreaRecord;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The white list (page type 1) or the black list in its sections, opened from the settings.
 */
public class BlackWhiteListActivity extends Activity {

    /** 1 shows the white list, anything else the black list. */
    static int pageType;

    final List<AreaRecord> items = new ArrayList<AreaRecord>();

    View loadingContainer;

    View emptyView;

    View listContainer;

    ListView listView;

    BlackWhiteListAdapter adapter;

    BlackWhiteListLoadTask loadTask;

    private BlackWhiteListHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageType is static, so the page opened last sets it for every instance and for other
        // code that reads it; a missing extra gives 0, the black list.
        pageType = getIntent().getIntExtra("current_page_type", 0);
        setContentView(R.layout.blackfragment);
        loadingContainer = findViewById(R.id.loading_container);
        emptyView = findViewById(R.id.emptyView);
        listView = (ListView) findViewById(R.id.list);
        // listContainer is the ListView's parent, taken from the layout rather than looked up by
        // id.
        listContainer = (View) listView.getParent();
        handler = new BlackWhiteListHandler(this);
        adapter = new BlackWhiteListAdapter(this, handler, items);
        // Any page type other than 1 is the black list, matching the menu text and the import type
        // below.
        adapter.setBlackList(pageType != 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, pageType == 1 ? R.string.add_white_list : R.string.add_black_list);
        return true;
    }

    /** The picker adds to the list shown: 8 the white list, 7 the black list. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, ImportSmsAndPhoneActivity.class)
                    .putExtra("import_type", pageType == 1 ? 8 : 7));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(5);
    }
}
