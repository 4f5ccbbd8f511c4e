/*
 * Gives every TabHost tab an empty, zero-sized placeholder view; the tag is ignored and the host
 * reference is only stored.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

class DummyTabContentFactory implements TabHost.TabContentFactory {

    private final Context context;
    final BaiduThemeTabAdapter host;

    public DummyTabContentFactory(BaiduThemeTabAdapter host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        // A minimum size of zero keeps the placeholder from taking space.
        View v = new View(context);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}
