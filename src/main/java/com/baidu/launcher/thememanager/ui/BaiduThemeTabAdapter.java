/*
 * Keeps a TabHost and a ViewPager in step over two fragments owned by BaiduThemeActivity: position
 * 0 is the local fragment and position 1 is the online one. Tab taps arrive in onTabChanged and
 * move the pager; swipes arrive in onPageSelected and move the tab. Pages are shown and hidden,
 * not created. A single transaction is opened lazily in instantiateItem and committed in
 * finishUpdate. The online fragment is added to the tab pager the first time tab 1 becomes
 * current.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.baidu.launcher.R;

import java.util.ArrayList;

class BaiduThemeTabAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener,
        TabHost.OnTabChangeListener {

    private final Context context;
    private final FragmentManager fragmentManager;
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    /**
     * This is opened lazily and shared by all instantiateItem calls in one pager update. It is
     * committed and reset to null in finishUpdate, or in onTabChanged when the online fragment is
     * added.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * This is the last position set from either side, so it stays correct whether a swipe or a tab
     * tap caused the change.
     */
    public int currentPosition = 0;
    final BaiduThemeActivity activity;

    public BaiduThemeTabAdapter(BaiduThemeActivity
                                        activity, FragmentActivity context) {
        this.activity = activity;
        this.context = context;
        fragmentManager = this.activity.getSupportFragmentManager();
    }

    /**
     * get fragment by index.
     * 0:local
     * 1:online
     */
    private Fragment getFragment(int to) {
        // Only positions 0 and 1 map to a fragment. Any other position returns null, so a third
        // tab would have no page.
        if (to == 0) {
            return activity.localFragment;
        } else if (to == 1) {
            return activity.onlineFragment;
        }
        return null;
    }


    /**
     * add tab
     */
    public void addTab(TabHost.TabSpec tabSpec,
                       Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabContentFactory(this,
                context));
        String tag = tabSpec.getTag();

        // Each tab appends one TabInfo to the list. The list size is what getCount reports, so
        // notifyDataSetChanged below makes the pager see the new page.
        TabInfo info = new TabInfo(this, tag, clss, args);
        tabs.add(info);
        activity.tabHost.addTab(tabSpec);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.hide((Fragment) object);

    }

    @Override
    public void finishUpdate(View container) {
        // Committing and then running executePendingTransactions makes the queued show() calls
        // take effect before the pager measures its pages. Nulling the field lets the next update
        // start a fresh transaction.
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Several pages can be instantiated in one update, and they all share this one
        // transaction.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getFragment(position);

        // The fragment is shown, not added, because the activity owns both fragments and they are
        // reused across pages.
        currentTransaction.show(fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // A page matches a pager child when that child is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // DO nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // DO nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Unfortunately when TabHost changes the current tab, it kindly
        // also
        // takes care of putting focus on it when not in touch mode.
        // The jerk.
        // This hack tries to prevent this from pulling focus out of our
        // ViewPager.
        TabWidget widget = activity.tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        activity.tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
        // The tab is switched first with focus blocked, and only then is the position recorded.
        currentPosition = position;
    }


    @Override
    public void onTabChanged(String tabId) {

        // Reading the tab host's index rather than tabId works because tabs and pages are added in
        // the same order.
        int position = activity.tabHost.getCurrentTab();
        activity.viewPager.setCurrentItem(position);
        currentPosition = position;
        // Looking the fragment up by the "online" tag stops it from being added twice. For
        // example, a second visit to tab 1 finds the tag and skips this block.
        if (position == 1 && (fragmentManager.findFragmentByTag(
                "online") == null)) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager
                        .beginTransaction();
            }
            currentTransaction.add(R.id.tab_pager, activity.onlineFragment,
                    "online");
            // This commits at once instead of waiting for finishUpdate, so the fragment exists
            // before the pager shows page 1. Any show() already queued in the shared transaction
            // is committed along with it.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }

    }


}
