/*
 * Only afterTextChanged acts, because the count needs the final text rather than the changed
 * range; the other two callbacks are left empty.
 */
package com.baidu.launcher.feedback;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many characters of the feedback content are left. */
class ContentTextWatcher implements TextWatcher {
    final UserFeedBackFragment fragment;

    ContentTextWatcher(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with maxLength 200 and 185 characters in the field, the label shows 15.
        fragment.remainCount.setText(String.valueOf(fragment.maxLength - s.length()));
    }
}
