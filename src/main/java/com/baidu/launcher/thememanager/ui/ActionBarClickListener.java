/*
 * Action bar click handler that forwards each click to applyTheme on the fragment's activity,
 * doing nothing when that activity is not a ThemeDetailActivity.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

class ActionBarClickListener implements View.OnClickListener {

    final DetailFragment fragment;

    ActionBarClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof ThemeDetailActivity) {
            ((ThemeDetailActivity) fragment.getActivity()).applyTheme();
        }
    }
}
