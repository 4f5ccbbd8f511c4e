/*
 * Shows wallpapers in two tabs, local and online, with a TabHost whose tabs drive a ViewPager. One
 * TabPagerAdapter is registered as the pager adapter, the page-change listener and the tab-change
 * listener, so swiping and tapping go through the same object. Fragments are looked up by tag
 * before being created, so a recreated activity reuses the ones the fragment manager restored
 * instead of adding duplicates. The current tab tag is saved in onSaveInstanceState and read in
 * setupTabs. Destroying the activity broadcasts a request for an operation dialog.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

public class BaiduWallpaperActivity extends BaseFragment {

    TabHost tabHost;
    ViewPager pager;
    private TabPagerAdapter pagerAdapter;

    private LayoutInflater inflater;

    private View localTabView;
    private View onlineTabView;

    private View titleBar;
    private View titleLogo;
    private ImageView titleIcon;
    private Button moreButton;

    /**
     * Assigned in setupTabs, and again in onAttachFragment when the fragment manager attaches
     * fragments.
     */
    LocalWallpaperFragment localFragment;
    OnlineWallpaperFragment onlineFragment;

    /**
     * Needs onCreate to have found tabHost and pager and inflated both tab views first.
     */
    private void setupTabs(Bundle savedInstanceState) {
        final FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        pagerAdapter = new TabPagerAdapter(this, this);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pagerAdapter);
        tabHost.setOnTabChangedListener(pagerAdapter);
        tabHost.getTabWidget().setDividerDrawable(null);

        // These lookups only find something when a previous instance's fragments were restored. On
        // a first start both are null and new fragments are added under the same tags.
        localFragment = (LocalWallpaperFragment) fm.findFragmentByTag("local");
        onlineFragment = (OnlineWallpaperFragment) fm.findFragmentByTag("online");
        if (localFragment == null) {
            localFragment = new LocalWallpaperFragment();
            ft.add(R.id.tab_pager, localFragment, "local");
        }
        if (onlineFragment == null) {
            onlineFragment = new OnlineWallpaperFragment();
            ft.add(R.id.tab_pager, onlineFragment, "online");
        }
        // The tab specs are tagged "Local" and "Online". These are the tags onSaveInstanceState
        // stores, and they are separate from the fragment tags above.
        pagerAdapter.addTab(tabHost.newTabSpec("Local").setIndicator(localTabView),
                ThemeLocalFragment.class, null);
        pagerAdapter.addTab(tabHost.newTabSpec("Online").setIndicator(onlineTabView),
                ThemeOnlineFragment.class, null);
        ft.hide(localFragment);
        ft.hide(onlineFragment);
        // commitAllowingStateLoss does not throw if state was already saved.
        // executePendingTransactions runs the adds immediately, so both fragments exist before a
        // tab is selected below.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
        tabHost.setCurrentTab(1);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof ThemeLocalFragment) {
            localFragment = (LocalWallpaperFragment) fragment;
        } else if (fragment instanceof ThemeOnlineFragment) {
            onlineFragment = (OnlineWallpaperFragment) fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_main_activity);
        tabHost = (TabHost) findViewById(R.id.tab_host);
        // setup() is required before adding tabs when the TabHost is found by id instead of being
        // hosted by a TabActivity.
        tabHost.setup();
        pager = (ViewPager) findViewById(R.id.tab_pager);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localTabView = inflater.inflate(R.layout.wallpaper_tab_local, null);
        onlineTabView = inflater.inflate(R.layout.wallpaper_tab_online, null);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        titleLogo = findViewById(R.id.titleBarLogo);
        titleLogo.setVisibility(View.VISIBLE);
        titleIcon = (ImageView)findViewById(R.id.titleBarIcon);
        titleIcon.setVisibility(View.VISIBLE);
        moreButton = (Button)findViewById(R.id.titleBarMore);
        moreButton.setVisibility(View.VISIBLE);
        // setupTabs runs last because it uses every view found above.
        moreButton.setOnClickListener(new BaiduWallpaperChooserListener(this));
        setupTabs(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent("com.baidu.launcher.independent.START_OPERATION_DIALOG");
        intent.putExtra("operation_point", 23);
        sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes the activity with a fade. Every other key goes to the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with reportPageResume, so each visible period of this page is reported with a
        // start and an end.
        UbcReport.reportPagePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UbcReport.reportPageResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("tab", tabHost.getCurrentTabTag());
    }

}
