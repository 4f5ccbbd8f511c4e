/*
 * Switches the FillFolder title between editing and display. On focus it enters edit mode, loads
 * the current folder name, selects all of it, shows the done icon and posts a keyboard request. On
 * losing focus it shows a hint built from the default name and restores the edit icon.
 */
package com.baidu.launcher.ui.folder;

import android.view.View;

import com.baidu.launcher.R;

class TitleFocusListener implements View.OnFocusChangeListener {

    final FillFolder folder;

    TitleFocusListener(FillFolder folder) {
        this.folder = folder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            folder.inEditMode = true;
            folder.titleEdit.setText(folder.folderName);
            folder.titleEdit.setHint("");
            folder.titleEdit.selectAll();
            folder.editButton.setImageResource(R.drawable.folder_done);
            folder.handler.post(new PostFocusRunnable(this));
        } else {
            folder.titleEdit.setHint(folder.buildTitle(folder.defaultName));
            folder.editButton.setImageResource(R.drawable.folder_edit);
        }
    }
}
