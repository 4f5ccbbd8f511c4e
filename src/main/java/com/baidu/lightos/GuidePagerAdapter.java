/*
 * Serves a fixed list of page views to a ViewPager, with each page's own view used as its key.
 */
package com.baidu.lightos;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager adapter, used to change pages
 */
public class GuidePagerAdapter extends PagerAdapter {
    final GuidePagerView pagerView;

    /**
     * The same list object GuidePagerView fills, not a copy; PagerAdapter requires
     * notifyDataSetChanged after it changes.
     */
    public List<View> pages;

    public GuidePagerAdapter(GuidePagerView pagerView, List<View> pages) {
        super();
        this.pagerView = pagerView;
        this.pages = pages;
    }

    /*
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    /*
     * 获取当前窗口界面数
     */
    @Override
    public int getCount() {
        return pages.size();
    }

    /*
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        // Returning the view itself lets isViewFromObject match by identity.
        return pages.get(position);
    }

    /*
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the exact view returned by instantiateItem.
        return (view == object);
    }
}
