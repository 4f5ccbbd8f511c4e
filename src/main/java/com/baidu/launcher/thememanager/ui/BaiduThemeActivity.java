/*
 * Hosts the theme store screen: a TabHost of indicators above a ViewPager of fragments, with one
 * BaiduThemeTabAdapter receiving both page changes and tab changes. onCreate finds or creates the
 * two fragments, registers the tabs in local-then-online order, then selects the tab the intent
 * asks for. onNewIntent repeats that selection for a new intent that reaches the same activity.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TabHost;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

/**
 * The theme store: a local tab (themes on this device) and an online tab (themes of the theme
 * server), kept in step by BaiduThemeTabAdapter. Extra "fragment_index" picks the tab shown first.
 */
public class BaiduThemeActivity extends FragmentActivity {

    TabHost tabHost;
    ViewPager viewPager;
    ThemeLocalFragment localFragment;
    ThemeOnlineFragment onlineFragment;
    private BaiduThemeTabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_main_activity);
        tabHost = (TabHost) findViewById(R.id.tab_host);
        // Required before tabs are added when the TabHost comes from a layout rather than a
        // TabActivity.
        tabHost.setup();
        viewPager = (ViewPager) findViewById(R.id.tab_pager);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragments; reusing them
        // avoids adding duplicates.
        localFragment = (ThemeLocalFragment) fm.findFragmentByTag("local");
        onlineFragment = (ThemeOnlineFragment) fm.findFragmentByTag("online");
        FragmentTransaction ft = fm.beginTransaction();
        if (localFragment == null) {
            localFragment = new ThemeLocalFragment();
            // Only the local fragment is added to the pager's container here; the online one is
            // only created.
            ft.add(R.id.tab_pager, localFragment, "local");
        }
        if (onlineFragment == null) {
            onlineFragment = new ThemeOnlineFragment();
        }
        ft.commitAllowingStateLoss();
        // Runs the add at once, so the fragment is attached before the pager adapter is set.
        fm.executePendingTransactions();

        tabAdapter = new BaiduThemeTabAdapter(this, this);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(tabAdapter);
        tabHost.setOnTabChangedListener(tabAdapter);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Tab order fixes the indexes read from "fragment_index": 0 local, 1 online.
        tabAdapter.addTab(tabHost.newTabSpec("local")
                .setIndicator(inflater.inflate(R.layout.theme_tab_local, null)),
                ThemeLocalFragment.class, null);
        tabAdapter.addTab(tabHost.newTabSpec("online")
                .setIndicator(inflater.inflate(R.layout.theme_tab_online, null)),
                ThemeOnlineFragment.class, null);
        showTab(getIntent());
    }

    private void showTab(Intent intent) {
        // A missing extra means 0, the local tab. TabHost ignores an index outside 0..1 and keeps
        // the current tab.
        int index = intent.getIntExtra("fragment_index", 0);
        tabHost.setCurrentTab(index);
        // Called directly because TabHost does not notify its listener when the requested tab is
        // already current, as tab 0 is once the tabs are added.
        tabAdapter.onTabChanged(tabHost.getCurrentTabTag());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with the newest intent.
        setIntent(intent);
        showTab(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the report in onResume.
        UbcReport.reportPagePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UbcReport.reportPageResume(this);
    }
}
