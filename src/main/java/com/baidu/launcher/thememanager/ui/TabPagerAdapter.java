package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * Keeps a TabHost and a ViewPager in step for BaiduWallpaperActivity. Selecting a page sets the
 * current tab, and changing a tab sets the pager item. Each tab's own content is an empty view, so
 * what the user sees comes from the fragments the pager shows. Pages are the activity's existing
 * local and online fragments, shown inside one shared transaction that instantiateItem opens and
 * finishUpdate commits.
 */
public class TabPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    final BaiduWallpaperActivity activity;

    private final ArrayList<TabInfo2> tabInfos = new ArrayList<TabInfo2>();
    private final Context context;
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction = null;

    /**
     * Position 0 maps to localFragment and 1 to onlineFragment. Any other position returns null.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0: // local
                fragment = activity.localFragment;
                break;
            case 1: // online
                fragment = activity.onlineFragment;
                break;
        }
        return fragment;
    }

    public TabPagerAdapter(BaiduWallpaperActivity activity, FragmentActivity fragmentActivity){
        super();
        this.activity = activity;
        this.context = fragmentActivity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Tab order must follow getFragment's positions, local first and online second, because tab
     * index and page index are used interchangeably.
     */
    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new EmptyTabContentFactory(this, context));
        String tag = tabSpec.getTag();

        TabInfo2 info = new TabInfo2(this, tag, clss, args);

        tabInfos.add(info);
        activity.tabHost.addTab(tabSpec);
        // Tells the pager the count changed, since getCount is the number of tabs added.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.beginTransaction().hide((Fragment)object);
    }

    @Override
    public void finishUpdate(View container) {
        // Commits the batch opened by instantiateItem and allows state loss, so a commit after
        // state has been saved does not throw. It then runs the pending transactions at once.
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Reuses one open transaction across calls until finishUpdate commits it and clears the
        // field.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getFragment(position);
        transaction.show(fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is its fragment's root view.
        return ((Fragment)object).getView() == view;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        TabWidget widget = activity.tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // Blocks focus on the tab row while the tab changes, then restores the saved setting, so
        // setCurrentTab does not move focus into the tabs.
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        activity.tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);

    }

    @Override
    public void onTabChanged(String tabId) {
        // The tab index is used directly as the pager index, mirroring onPageSelected.
        int position = activity.tabHost.getCurrentTab();
        activity.pager.setCurrentItem(position);
    }
}
