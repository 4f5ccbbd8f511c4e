package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Listens for pager adapter changes.
 */
interface OnAdapterChangeListener {
    /**
     * Called with the adapter being replaced and its replacement; either may be null.
     */
    public void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
