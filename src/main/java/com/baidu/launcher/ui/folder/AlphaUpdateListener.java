/*
 * Fades one folder cell as a float animation runs. Each update turns the animated fraction into an
 * alpha from 0 to 255 and applies it to the cell's decoration, its icon drawable and its white
 * label text.
 */
package com.baidu.launcher.ui.folder;

import android.graphics.Color;

import com.baidu.launcher.ui.animation.AnimatorUpdateListener;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.AlphaDrawable;

class AlphaUpdateListener implements AnimatorUpdateListener {
    final Folder folder;
    final ActionTextView view;
    final AlphaDrawable icon;
    int alpha;

    AlphaUpdateListener(Folder folder, ActionTextView view, AlphaDrawable icon) {
        this.folder = folder;
        this.view = view;
        this.icon = icon;
        alpha = 255;
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animator) {
        // The animated value is read as a fraction, and the int cast truncates: 0.5 gives 127, not
        // 128.
        alpha = (int) (255 * ((Float) animator.getAnimatedValue()).floatValue());
        view.getDecorateAction().setAlpha(alpha);
        icon.setAlphaValue(alpha);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setTextColor(Color.argb(alpha, 255, 255, 255));
    }
}
