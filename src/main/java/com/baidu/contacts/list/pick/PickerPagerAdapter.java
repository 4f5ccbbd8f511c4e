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

    public PickerPagerAdapter(ContactsMultiPickerActivity contactsmultipickeractivity,
            Activity activity1, ViewPager viewpager) {
        super(activity1.getFragmentManager());
        activity = contactsmultipickeractivity;
        context = activity1;
        actionBar = activity1.getActionBar();
        pager = viewpager;
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
    }

    public void addTab(ActionBar.Tab tab, int i) {
        Integer integer = Integer.valueOf(i);
        tab.setTag(integer);
        tab.setTabListener(this);
        actionBar.addTab(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = (Fragment) activity.fragments.get(i);
        Fragment fragment1 = null;
        if (fragment instanceof ContactCheckFragment) {
            ContactCheckFragment checkfragment = (ContactCheckFragment) fragment;
            fragment1 = checkfragment;
            checkfragment.setSelectionListener(activity.selectionListener);
            checkfragment.setSelectionCallback(activity.selectionCallback);
        } else if (fragment instanceof GroupCheckFragment) {
            GroupCheckFragment groupcheckfragment = (GroupCheckFragment) fragment;
            fragment1 = groupcheckfragment;
            groupcheckfragment.setSelectionListener(activity.selectionListener);
            groupcheckfragment.setSelectionCallback(activity.selectionCallback);
        }
        return fragment1;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        YiLaf.current().getActionBar().onScrolled(i, f, j);
    }

    @Override
    public void onPageSelected(int i) {
        actionBar.setSelectedNavigationItem(i);
        long al[] = activity.getSelectedIds();
        activity.currentFragment = (Fragment) activity.fragments.get(i);
        if (activity.currentFragment instanceof ContactCheckFragment) {
            activity.setSelectedTab(1);
        } else if (activity.currentFragment instanceof GroupCheckFragment) {
            activity.setSelectedTab(0);
        }
        ContactsMultiPickerActivity contactsmultipickeractivity = activity;
        contactsmultipickeractivity.setSelectedIds(al);
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction) {
        Object obj = tab.getTag();
        int j = ((Integer) obj).intValue();
        pager.setCurrentItem(j);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmenttransaction) {
    }

}
