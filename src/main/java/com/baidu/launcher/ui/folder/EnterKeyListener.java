/*
 * Treats the Enter key as the end of title editing. It calls commitTitleEdit on the fill folder
 * and reports the key as handled; any other key returns false and is left to the view.
 */
package com.baidu.launcher.ui.folder;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final FillFolder folder;

    EnterKeyListener(FillFolder folder) {
        this.folder = folder;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean res = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            folder.commitTitleEdit();
            res = true;
        }
        return res;
    }
}
