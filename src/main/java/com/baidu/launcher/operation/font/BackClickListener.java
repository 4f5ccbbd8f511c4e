/*
 * Closes the font entry screen when its back area is tapped, by finishing the held activity.
 */
package com.baidu.launcher.operation.font;

import android.view.View;

/**
 * 对返回按钮进行绑定的逻辑
 * 
 */
class BackClickListener implements View.OnClickListener {

    final FontActivity activity;

    BackClickListener(FontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
