/*
 * Feeds a fragment pager from the activity's fragments list, which is read again on every getCount
 * and getItem call, so the pages follow that list.
 */
package com.baidu.launcher.operation.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class StorePagerAdapter extends FragmentPagerAdapter {

    final StoreActivity activity;

    public StorePagerAdapter(StoreActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Left empty so that a page scrolled away is not detached, as FragmentPagerAdapter's default
     * destroyItem would do.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
