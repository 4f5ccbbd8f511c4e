/*
 * Keeps a TabHost and a ViewPager in step, with one fragment page per tab. addTab registers a tab
 * whose own content is empty and records its fragment class and arguments in a TabInfo. The pager
 * creates each fragment on demand in getItem. Selecting a tab moves the pager through
 * onTabChanged, and swiping the pager moves the tab through onPageSelected.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class TemplateTabPagerAdapter extends FragmentPagerAdapter
    implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    private final ArrayList<TabInfo> tabInfos = new ArrayList<TabInfo>();

    public TemplateTabPagerAdapter(FragmentActivity activity, TabHost tabHost, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        this.viewPager.setOffscreenPageLimit(3);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
        // The TabHost supplies only the tab strip; the page content comes from the ViewPager.
        tabSpec.setContent(new EmptyTabFactory(context));
        TabInfo tabInfo = new TabInfo(clazz, args);
        tabInfos.add(tabInfo);
        tabHost.addTab(tabSpec);
        // Tells the pager that getCount changed, so the new page can be shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tabInfo = tabInfos.get(position);
        Fragment fragment = tabInfo.fragment;
        // Caches the created fragment in its TabInfo, so later calls for the same position return
        // the same instance.
        if (fragment == null) {
            fragment = Fragment.instantiate(context, tabInfo.clazz.getName(), tabInfo.args);
            tabInfo.fragment = fragment;
        }
        return fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TabWidget widget = tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // Descendant focus is blocked while the current tab changes, and the earlier setting is
        // restored afterwards, so the tab widget's children do not take focus because of a swipe.
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onTabChanged(String tabId) {
        int position = tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }
}
