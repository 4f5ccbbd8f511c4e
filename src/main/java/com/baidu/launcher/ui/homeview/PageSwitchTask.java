/*
 * Scrolls the home view's workspace to the given screen when run.
 */
package com.baidu.launcher.ui.homeview;

class PageSwitchTask implements Runnable {
    final HomeView homeView;
    final int screen;

    PageSwitchTask(HomeView homeView, int screen) {
        this.homeView = homeView;
        this.screen = screen;
    }

    @Override
    public void run() {
        homeView.viewManager.getWorkspace().scrollToScreen(this.screen);
    }
}
