/*
 * Switches the folder title field between editing and display. Gaining focus clears the hint, sets
 * editing, shows the edit button and posts a keyboard request. Losing focus restores the
 * folder_name hint and hides the button.
 */
package com.baidu.launcher.ui.folder;

import android.view.View;

import com.baidu.launcher.R;

class FolderNameFocusListener implements View.OnFocusChangeListener {
    final Folder folder;

    FolderNameFocusListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        folder.titleEdit.setHint(hasFocus ? "" : folder.context.getResources().getString(
                R.string.folder_name));
        if (hasFocus) {
            folder.editing = true;
            folder.editButton.setVisibility(View.VISIBLE);
            // Posting runs the keyboard request after the current focus change has been handled.
            folder.post(new FolderFocusRunnable(this));
        } else {
            folder.editButton.setVisibility(View.GONE);
        }
    }
}
