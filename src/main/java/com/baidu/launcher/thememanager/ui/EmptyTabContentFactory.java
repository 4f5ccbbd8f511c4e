package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * This TabContentFactory creates an empty dummy View as tab content.
 *
 * It is used in combination with TabPagerAdapter to switch between tabs with a ViewPager.
 */
class EmptyTabContentFactory implements TabHost.TabContentFactory {

    final TabPagerAdapter owner;

    private final Context context;

    public EmptyTabContentFactory(TabPagerAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        // Minimum size 0 lets the dummy content take no space, so the ViewPager shows through.
        View v = new View(context);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}
