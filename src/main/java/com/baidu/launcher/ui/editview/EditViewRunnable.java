/*
 * Plays the edit view's show animation whenever it runs, for example after being posted.
 */
package com.baidu.launcher.ui.editview;

class EditViewRunnable implements Runnable {

    final EditView editView;

    EditViewRunnable(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void run() {
        editView.playShowAnimation();
    }

}
