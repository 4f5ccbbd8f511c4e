package com.baidu.lightos;

/**
 * Inner GuideStepListener implement, notify activity to show sync view.
 */
class GuideStepListenerImpl implements GuideStepListener {
    /**
     * Switches the activity from the pager to the sync view.
     */
    final GuideActivity activity;

    GuideStepListenerImpl(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepReady() {
        activity.showSyncView();
    }
}
