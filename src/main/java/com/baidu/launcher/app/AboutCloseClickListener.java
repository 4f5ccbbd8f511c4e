/*
 * Click handler that closes the about screen and plays its own exit animation in place of the
 * default activity transition.
 */
package com.baidu.launcher.app;

import android.view.View;

import com.baidu.launcher.R;

/**
 * Closes the about screen with the exit transition.
 *
 */
class AboutCloseClickListener implements View.OnClickListener {

    private final AboutBaiduLauncher launcher;    

    AboutCloseClickListener(AboutBaiduLauncher launcher) {
        super();
        this.launcher = launcher;
    }
    @Override
    public void onClick(View view) {
        // overridePendingTransition applies to the transition started by the finish call just
        // before it, so the two calls must stay in this order.
        launcher.finish();
        launcher.overridePendingTransition(R.anim.exit_left_in,R.anim.exit_right_out);
    }
}
