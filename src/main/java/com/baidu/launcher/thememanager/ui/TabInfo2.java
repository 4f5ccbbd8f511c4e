/*
 * Holder, with final fields, for one tab added through TabPagerAdapter.addTab: its tag, fragment
 * class and arguments, plus the owning adapter.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Bundle;

final class TabInfo2 {

    final TabPagerAdapter owner;

    private final String tag;
    private final Class<?> fragmentClass;
    private final Bundle args;

    TabInfo2(TabPagerAdapter owner, String tag, Class clss, Bundle args) {
        this.owner = owner;
        this.tag = tag;
        this.fragmentClass = clss;
        this.args = args;
    }
}
