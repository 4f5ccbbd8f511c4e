/*
 * Pager adapter that repeats its views over 1000 positions, mapping each position to position
 * modulo the list size so that the banner loops.
 */
package com.baidu.launcher.ui.widget.baidu.ads;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    final AdsBanner banner;

    private List<View> views;

    public BannerPagerAdapter(AdsBanner banner, List<View> views) {
        super();
        this.banner = banner;
        this.views = views;
    }

    public void setViews(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // nothing
    }

    @Override
    public int getCount() {
        return 1000;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (null != views && !views.isEmpty()) {
            if (views.get(position % views.size()).getParent() != null) {
                container.removeView(views.get(position % views.size()));
            }
            container.addView(views.get(position % views.size()), 0);
            return views.get(position % views.size());
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
