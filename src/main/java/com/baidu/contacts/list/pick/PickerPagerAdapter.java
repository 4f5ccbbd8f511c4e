/*
 * Keeps the action bar tabs and the ViewPager in step while serving the activity's check fragments
 * as pages. Each tab's tag holds its page index, so selecting a tab moves the pager. Selecting a
 * page selects its tab, switches currentFragment and passes the selected ids back afterwards.
 * getItem wires the activity's selection listener and callback into each page before returning it.
 */
package com.baidu.contacts.list.pick;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import yi.support.v1.YiLaf;

public class PickerPagerAdapter extends FragmentPagerAdapter implements
        ActionBar.TabListener, ViewPager.OnPageChangeListener {
    final ContactsMultiPickerActivity activity;
    private final Context context;
    private final ActionBar actionBar;
    private final ViewPager pager;

    public PickerPagerAdapter(ContactsMultiPickerActivity activity,
            Activity host, ViewPager pager) {
        super(host.getFragmentManager());
        this.activity = activity;
        context = host;
        actionBar = host.getActionBar();
        this.pager = pager;
        // The adapter registers itself with the pager, so constructing it is enough to hook up
        // paging.
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
    }

    public void addTab(ActionBar.Tab tab, int position) {
        // The tag must be the page index, because onTabSelected reads it back.
        tab.setTag(Integer.valueOf(position));
        tab.setTabListener(this);
        actionBar.addTab(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = activity.fragments.get(position);
        // Any page that is neither kind of check fragment yields null.
        Fragment result = null;
        if (fragment instanceof ContactCheckFragment) {
            ContactCheckFragment contactFragment = (ContactCheckFragment) fragment;
            result = contactFragment;
            contactFragment.setSelectionListener(activity.selectionListener);
            contactFragment.setSelectionCallback(activity.selectionCallback);
        } else if (fragment instanceof GroupCheckFragment) {
            GroupCheckFragment groupFragment = (GroupCheckFragment) fragment;
            result = groupFragment;
            groupFragment.setSelectionListener(activity.selectionListener);
            groupFragment.setSelectionCallback(activity.selectionCallback);
        }
        return result;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll offsets are passed on to the onScrolled method of the action bar from
        // YiLaf.current().
        YiLaf.current().getActionBar().onScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
        // The ids are read before currentFragment and the selected tab change, and are passed back
        // to the activity afterwards.
        long selectedIds[] = activity.getSelectedIds();
        activity.currentFragment = activity.fragments.get(position);
        if (activity.currentFragment instanceof ContactCheckFragment) {
            // Contact pages map to tab 1 and group pages to tab 0.
            activity.setSelectedTab(1);
        } else if (activity.currentFragment instanceof GroupCheckFragment) {
            activity.setSelectedTab(0);
        }
        activity.setSelectedIds(selectedIds);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        int position = ((Integer) tab.getTag()).intValue();
        pager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

}
