/*
 * Watches the popup's reply text and, on every edit, enables the activity's dual-SIM send buttons
 * only while the text is non-empty.
 */
package com.baidu.mms.popupnotice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The send buttons follow the reply box: enabled only while it holds text.
 */
class ContentTextWatcher implements TextWatcher {
    final PopupNoticeActivity activity;

    ContentTextWatcher(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The buttons may not exist yet; while the field is null, edits change nothing.
        if (activity.dualSimButtons != null) {
            activity.dualSimButtons.setButtonsEnable(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
