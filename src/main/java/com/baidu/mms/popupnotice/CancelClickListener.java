/*
 * Handles confirming a delete in the popup: removes the current message page through the shared
 * manager, then closes the confirmation panel.
 */
package com.baidu.mms.popupnotice;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PopupNoticeActivity activity;

    CancelClickListener(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void onClick(View v) {
        activity.popupManager.deleteCurrent();
        activity.confirmPanel.dismiss();
    }
}
