/*
 * Limits the FillFolder title to a weighted length of 16 while the folder is in edit mode.
 * isChineseChar characters count 2, all others count 1, and the extra text is cut off.
 */
package com.baidu.launcher.ui.folder;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.launcher.util.IconUtils;

class LengthLimitWatcher implements TextWatcher {
    final FillFolder folder;

    LengthLimitWatcher(FillFolder folder) {
        this.folder = folder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Outside edit mode the text is left as it is, even if it is longer than the cap.
        if (s == null || !folder.inEditMode) {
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
            if (count > 16) {
                break;
            }
        }
        // For "ab" followed by eight Chinese characters, the count reaches 16 after the seventh;
        // the eighth makes 18, so i is 9 and nine characters are kept.
        if (i < str.length()) { // reset title edit
            folder.titleEdit.setText(str.substring(0, i));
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
