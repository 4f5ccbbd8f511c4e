/*
 * Clears the animations left on the folder grid's cells, then notifies the owner's adapter so the
 * grid is rebuilt from its data. The loop stops one short of the child count, so the last child is
 * not touched.
 */
package com.baidu.launcher.ui.folder;

class ClearAnimationRunnable implements Runnable {

    final UserFolderCloseListener owner;

    ClearAnimationRunnable(UserFolderCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final int adapterCount = owner.folder.contentGrid.getChildCount() - 1;
        for (int i = 0; i < adapterCount; i++) {
            owner.folder.contentGrid.getChildAt(i).clearAnimation();
        }
        owner.adapter.notifyDataSetChanged();
    }
}
