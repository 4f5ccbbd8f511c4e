/*
 * Both callbacks return nothing; the host learns which item was tapped only through the View
 * passed in.
 */
package com.baidu.launcher.ui.common;

import android.view.View;

/**
 * The screen hosting a SelectAppPagedView: told of taps on items and of the items being loaded.
 */
public interface ItemClickListener {
    void onItemClick(View v);

    void onItemsLoaded();
}
