/*
 * Starts three separate HomeLoadTask instances with arguments 1, 2 and 3. Each needs a new object
 * because an AsyncTask can execute only once.
 */
package com.baidu.launcher.ui.homeview;

class StartLoadTasksRunnable implements Runnable {
    final HomeView homeView;

    StartLoadTasksRunnable(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void run() {
        new HomeLoadTask(homeView).execute(new Integer[]{1});
        new HomeLoadTask(homeView).execute(new Integer[]{2});
        new HomeLoadTask(homeView).execute(new Integer[]{3});
    }
}
