/*
 * Folder-name editor that turns the back key into a save and ignores long presses.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Handles the back key before the input method consumes it.
 */
public class FolderEditText extends EditText {

    protected Context context;

    private Folder folder;

    public FolderEditText(Context context) {
        super(context);
        this.context = context;
    }

    public FolderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FolderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Back is caught before the input method sees it and is always consumed. With a Folder
        // set, that folder's editor is closed with saving; otherwise a FillFolder context commits
        // its title edit. Other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (folder != null) {
                folder.closeEditor(true);
            } else {
                if (context instanceof FillFolder) {
                    ((FillFolder) context).commitTitleEdit();
                }
            }
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    @Override
    public boolean performLongClick() {
        // Returning true without calling super skips the default long-press handling.
        return true;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

}
