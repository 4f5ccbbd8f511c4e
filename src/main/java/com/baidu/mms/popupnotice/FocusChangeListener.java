/*
 * Reacts to focus changes on the reply editor: only while the editor holds focus, it closes any
 * open delete confirmation panel and re-enables the delete button.
 */
package com.baidu.mms.popupnotice;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final PopupNoticeActivity activity;

    FocusChangeListener(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.textEditor.hasFocus()) {
            activity.confirmPanel.dismiss();
            activity.deleteButton.setEnabled(true);
        }
    }
}
