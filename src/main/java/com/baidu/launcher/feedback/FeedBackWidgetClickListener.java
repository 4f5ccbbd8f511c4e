/*
 * Opens the two-tab feedback activity when the feedback widget is clicked, starting it explicitly
 * with the widget's own context.
 */
package com.baidu.launcher.feedback;

import android.content.Intent;
import android.view.View;

class FeedBackWidgetClickListener implements View.OnClickListener {
    final FeedBackBaiduWidget widget;

    FeedBackWidgetClickListener(FeedBackBaiduWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.widget.getContext(), UserFeedBackFragmentActivity.class);
        this.widget.getContext().startActivity(intent);
    }
}
