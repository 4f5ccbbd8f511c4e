/*
 * When an Animator ends, tells the edit view the animation has finished, then drops its hardware
 * layer by setting the layer type to none.
 */
package com.baidu.launcher.ui.editview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class EditViewAnimationEndListener extends AnimatorListenerAdapter {

    final EditView editView;

    EditViewAnimationEndListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        editView.onAnimationFinished();
        editView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

}
