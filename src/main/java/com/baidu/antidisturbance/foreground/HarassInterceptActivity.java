/*
 * Hosts the blocked messages, the blocked calls and the black list as ViewPager pages behind
 * action bar tabs, with TabPagerAdapter linking tabs and pages. markNotified, called with a tab
 * index, cancels that tab's notification and resets its stored count in AntiDisturbSettings. The
 * static needsReload flag lets other screens ask for a black list reload, which onResume turns
 * into a broadcast. The options menu clears the list shown, opens the settings or starts adding
 * numbers to the black list.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.service.BaiduService;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

/**
 * The blocker's main screen: three tabs with the blocked messages, the blocked calls and the
 * black list. Opening a records tab marks its records as seen.
 */
public class HarassInterceptActivity extends Activity {

    /** Set when a list was changed elsewhere; the black list reloads when the screen returns. */
    public static boolean needsReload = false;

    Context context;

    private AntiDisturbSettings settings;

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the activity itself, kept as a field for code in this package.
        context = this;
        settings = new AntiDisturbSettings(this);
        pager = new ViewPager(this);
        // A ViewPager needs a view id to save and restore its state.
        pager.setId(R.id.list_harass_list);
        setContentView(pager);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        TabPagerAdapter adapter = new TabPagerAdapter(this, this, pager);
        // The order of addTab gives the indexes used below and in markNotified: 0 messages, 1
        // calls, 2 the black list.
        adapter.addTab(actionBar.newTab().setText(R.string.intercept_sms), BlockRecordsFragment.class, null);
        adapter.addTab(actionBar.newTab().setText(R.string.intercept_call), AntiPhoneFragment.class, null);
        adapter.addTab(actionBar.newTab().setText(R.string.black_list), BlackListFragment.class, null);
        // A call notification opens the calls tab; every other from_where, the message
        // notification's included, leaves the first tab selected.
        if ("Notification_PHONE".equals(getIntent().getStringExtra("from_where"))) {
            actionBar.setSelectedNavigationItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            // The flag is cleared before the broadcast, so each request causes a single reload.
            needsReload = false;
            sendBroadcast(new Intent("com.baidu.anti.load.data"));
        }
    }

    /** Tab 0 holds the messages, tab 1 the calls. */
    void markNotified(int tab) {
        if (tab == 0) {
            NotificationUtils.clearSmsNotification(this);
            // The message notification is cleared together with setting its stored count to 0.
            settings.markSmsNotified(0);
        } else if (tab == 1) {
            NotificationUtils.cancelNotification(this);
            settings.setNotified(0);
            // The service is also told that the calls were seen, through the
            // action.update.phone.notified action.
            startService(new Intent(this, BaiduService.class).setAction("action.update.phone.notified"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.clear_all_intercerpt_info);
        menu.add(0, 2, 0, R.string.intercept_setting);
        menu.add(0, 3, 0, R.string.add_black_list);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // the tab shown: 0 messages, 1 calls, 2 the black list
            int listType = getActionBar().getSelectedNavigationIndex();
            // Tab 2 gets the black list text and the others the records text; ClearListListener
            // receives the tab index to know which list to clear.
            new AlertDialog.Builder(this)
                    .setMessage(listType == 2 ? R.string.clear_black_list_cat : R.string.clear_all_intercerpt_info_cat)
                    .setPositiveButton(android.R.string.ok, new ClearListListener(this, listType))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        } else if (item.getItemId() == 2) {
            // The settings listener is called directly, with the pager as the clicked view.
            new OpenSettingsListener(this).onClick(pager);
            return true;
        } else if (item.getItemId() == 3) {
            // 7: numbers picked from messages, calls, contacts or typed in go on the black list
            startActivity(new Intent(this, ImportSmsAndPhoneActivity.class).putExtra("import_type", 7));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
