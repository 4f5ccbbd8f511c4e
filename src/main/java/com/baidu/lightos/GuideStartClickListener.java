/*
 * Forwards a tap on the start button to the pager's step listener, which must already be set.
 */
package com.baidu.lightos;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
    final GuidePagerView pagerView;

    GuideStartClickListener(GuidePagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onClick(View v) {
        this.pagerView.stepListener.onStepReady();
    }
}
