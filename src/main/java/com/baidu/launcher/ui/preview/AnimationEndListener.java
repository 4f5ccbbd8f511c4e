/*
 * Forwards the end of the preview's shift animation back to the preview, so finishShift runs the
 * same way whether the animation completes or is cancelled.
 */
package com.baidu.launcher.ui.preview;

import com.baidu.launcher.ui.animation.AnimationCallback;
import com.baidu.launcher.ui.animation.AnimationEvent;

class AnimationEndListener extends AnimationCallback {

    final Preview preview;

    AnimationEndListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onAnimationEnd(AnimationEvent animation) {
        this.preview.finishShift();
    }

    @Override
    public void onAnimationCancel(AnimationEvent animation) {
        this.preview.finishShift();
    }

}
