/*
 * Backs the banner ViewPager with a fixed, reusable list of views so that paging looks endless.
 * Each virtual position maps onto a real view by taking the remainder modulo the list size.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {
    private List<View> views;

    public BannerPagerAdapter(AppsListFragment fragment, List<View> views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public int getCount() {
        // Fixed virtual count; the handler's auto-scroll resets any target of 1000 or more to 500
        // so paging never runs off this end.
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three views, position 7 maps to index 7 % 3 = 1; an empty or null list yields no
        // page.
        if (views != null && !views.isEmpty()) {
            // Prevent adding duplicated child view into the container.
            if (views.get(position % views.size()).getParent() != null) {
                container.removeView(views.get(position % views.size()));
            }
            container.addView(views.get(position % views.size()), 0);
            return views.get(position % views.size());
        } else {
            return null;
        }
    }

    /**
     * Left empty on purpose, because detaching happens in instantiateItem instead.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep cached
        // ones.
        return POSITION_NONE;
    }
    final AppsListFragment fragment;
}
