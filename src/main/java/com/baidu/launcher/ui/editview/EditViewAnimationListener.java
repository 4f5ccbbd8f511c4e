/*
 * Counterpart for view animations that forwards only the end event to the edit view's
 * onAnimationFinished; no other events are overridden.
 */
package com.baidu.launcher.ui.editview;

import android.view.animation.Animation;

import com.baidu.launcher.ui.animation.AnimationListenerAdapter;

class EditViewAnimationListener extends AnimationListenerAdapter {

    final EditView editView;

    EditViewAnimationListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        editView.onAnimationFinished();
    }

}
