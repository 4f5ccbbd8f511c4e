/*
 * Keeps action bar tabs and a ViewPager in step. addTab stores a TabInfo2 as the tab's tag and
 * appends it to the list behind the pager. Selecting a tab moves the pager to the matching index,
 * and swiping the pager selects the matching tab and passes scroll progress to the YiLaf action
 * bar and menu. Both sides share positions, so tab order and list order must stay the same.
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

public class TabPagerAdapter2 extends FragmentPagerAdapter implements
		ActionBar.TabListener, ViewPager.OnPageChangeListener {

	final ImportSmsAndPhoneActivity activity;

	private final ArrayList<TabInfo2> tabs = new ArrayList<TabInfo2>();

	private final Context context;

	private final ActionBar actionBar;

	private final ViewPager viewPager;

	public TabPagerAdapter2(ImportSmsAndPhoneActivity activity, Activity fragmentActivity,
			ViewPager viewPager) {
		// Fragments belong to the given activity's fragment manager, and the adapter installs
		// itself on the pager during construction.
		super(fragmentActivity.getFragmentManager());

		this.activity = activity;
		context = fragmentActivity;
		actionBar = fragmentActivity.getActionBar();
		this.viewPager = viewPager;

		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	public void addTab(ActionBar.Tab tab, Class<?> clss, Bundle args) {
		TabInfo2 info = new TabInfo2(this, clss, args);
		tab.setTag(info);
		tab.setTabListener(this);

		tabs.add(info);
		actionBar.addTab(tab);
		// Notifying after each add makes the pager pick up the new page count.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	/**
	 * Builds a new fragment from the stored class name and arguments. FragmentPagerAdapter calls
	 * this only when it holds no fragment for that position yet.
	 */
	@Override
	public Fragment getItem(int position) {
		TabInfo2 info = tabs.get(position);
		return Fragment.instantiate(context, info.fragmentClass.getName(),
				info.arguments);
	}
	/**
	 * Reports every item as changed, so the pager rebuilds its pages on each notifyDataSetChanged.
	 */
	@Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		// Scroll progress goes to both the YiLaf action bar and menu so their indicators follow
		// the swipe.
		YiLaf.current().getActionBar().onScrolled(position, positionOffset,
				positionOffsetPixels);
		YiLaf.current().getMenu()
				.onScrolled(position, position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the tab calls back into onTabSelected with the same index. The options menu is
		// rebuilt for the new page.
		actionBar.setSelectedNavigationItem(position);
		activity.invalidateOptionsMenu();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		Object tag = tab.getTag();
		// Tags are compared by identity against the TabInfo2 set in addTab, and the loop does not
		// stop at the first match.
		for (int i = 0; i < tabs.size(); i++) {
			if (tabs.get(i) == tag) {
				viewPager.setCurrentItem(i);
			}
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
