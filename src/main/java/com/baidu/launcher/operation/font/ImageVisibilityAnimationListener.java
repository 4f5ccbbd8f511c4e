/*
 * Shows the animated thumbnail ImageView when its animation starts and hides it again when the
 * animation ends. Repeats are ignored.
 */
package com.baidu.launcher.operation.font;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageVisibilityAnimationListener implements Animation.AnimationListener {

    final ImageView imageView;
    final FontItemClickListener owner;

    ImageVisibilityAnimationListener(FontItemClickListener owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        imageView.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The thumbnail is added as GONE, so without this step it would never be seen during the
        // animation.
        imageView.setVisibility(View.VISIBLE);
    }
}
