/*
 * Menu item click handler: it hides the launcher menu first, then passes the clicked view to the
 * home view's controller to act on the item.
 */
package com.baidu.launcher.app;

import android.view.View;

/**
 * Click listener that closes the menu and forwards the click.
 * 
 *
 */
class LauncherClickListener implements View.OnClickListener {
    final Launcher launcher;
    
    LauncherClickListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        launcher.showMenu(false);
        launcher.homeView.getViewController().onMenuItemClick(view);
    }
}
