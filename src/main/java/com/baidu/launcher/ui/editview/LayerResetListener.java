/*
 * Sets the apps list view's layer type to none when its animator is cancelled or ends, so either
 * outcome releases any layer it had.
 */
package com.baidu.launcher.ui.editview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LayerResetListener extends AnimatorListenerAdapter {

    final EditAppsListView editView;

    LayerResetListener(EditAppsListView editView) {
        this.editView = editView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        editView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        editView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

}
