/*
 * Keeps ActionBar tabs and ViewPager pages in step by index. addTab attaches a TabInfo as the
 * tab's tag and appends it to tabs, so a tab's position and its page's position match. Selecting a
 * tab finds its TabInfo by identity and moves the pager, and swiping to a page selects the
 * matching tab. Each page's fragment is created by class name from its TabInfo, and scroll offsets
 * are forwarded to YiLaf's action bar and menu.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import yi.support.v1.YiLaf;

public class TabPagerAdapter extends FragmentPagerAdapter
implements ActionBar.TabListener, ViewPager.OnPageChangeListener {

	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private final Context context;
	private final ActionBar actionBar;
	private final ViewPager pager;
	final HarassInterceptActivity activity;
    

	public TabPagerAdapter(HarassInterceptActivity harassActivity, Activity activity, ViewPager pager) {
		super(activity.getFragmentManager());
		this.activity = harassActivity;
		this.context = activity;
		this.actionBar = activity.getActionBar();
		this.pager = pager;
		// The constructor installs the adapter as both the pager's adapter and its page-change
		// listener, so callers need not do either.
		this.pager.setAdapter(this);
		this.pager.setOnPageChangeListener(this);
	}

	public void addTab(ActionBar.Tab tab, Class<?> clss, Bundle args) {
		TabInfo info = new TabInfo(this, clss, args);
		tab.setTag(info);
		tab.setTabListener(this);
		tabs.add(info);
		actionBar.addTab(tab);
		// notifyDataSetChanged lets the pager see the new count after each tab is added.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabs.get(position);
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
		// each call builds a fresh instance from the class name and args.
		return Fragment.instantiate(context, info.fragmentClass.getName(),
				info.args);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		YiLaf.current().getActionBar().onScrolled(position, positionOffset,
				positionOffsetPixels);
		YiLaf.current().getMenu().onScrolled(position, position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the navigation item calls onTabSelected, which sets the pager to the page it
		// is already on and calls markNotified for that index.
		actionBar.setSelectedNavigationItem(position);
		activity.invalidateOptionsMenu();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		Object tabTag = tab.getTag();
		for (int i = 0; i < tabs.size(); i++) {
			// Identity comparison works because the tag is the same TabInfo object that was added
			// to tabs.
			if (tabs.get(i) == tabTag) {
				pager.setCurrentItem(i);
				activity.markNotified(i);

			}
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

}
