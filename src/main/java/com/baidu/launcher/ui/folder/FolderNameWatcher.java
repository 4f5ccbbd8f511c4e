/*
 * Caps the folder title at a weighted length of 16. Characters that IconUtils.isChineseChar
 * accepts count 2 and all others count 1, and any text past the cap is cut off after each edit.
 */
package com.baidu.launcher.ui.folder;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.launcher.util.IconUtils;

class FolderNameWatcher implements TextWatcher {
    /* package */final Folder folder;

    FolderNameWatcher(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        String str = s.toString();
        int count = 0;
        int i;
        for (i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (IconUtils.isChineseChar(c)) {
                count += 2;
            } else {
                count++;
            }
            // The loop breaks at the first character that pushes the count over 16, so i is the
            // length of the longest prefix that fits. Eight Chinese characters reach exactly 16
            // and stay; a ninth makes 18 and is dropped.
            if (count > 16) {
                break;
            }
        }
        if (i < str.length()) {
            // reset title edit
            folder.titleEdit.setText(str.substring(0, i));
            // Puts the cursor at the end of the kept text.
            folder.titleEdit.setSelection(i);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
