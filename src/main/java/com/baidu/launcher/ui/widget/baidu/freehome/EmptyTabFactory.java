/*
 * Gives a TabHost a bare View for every tab, whatever the tag, built from the context passed in,
 * so no tab takes up any content space of its own.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty, zero-sized content view; the ViewPager shows the tab's page.
 */
class EmptyTabFactory implements TabHost.TabContentFactory {
	private final Context context;

	EmptyTabFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(context);
		// A zero minimum size keeps the view from claiming room in the tab content area.
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
