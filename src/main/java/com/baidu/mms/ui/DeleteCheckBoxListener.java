/*
 * On each click, copies the dialog checkbox state into MsgDeleteConfirmListener, whose checked
 * flag MsgDeleteThread later passes to every deleteMessage call.
 */
package com.baidu.mms.ui;

import android.view.View;
import android.widget.CheckBox;

final class DeleteCheckBoxListener implements View.OnClickListener {
    final MsgDeleteConfirmListener deleteListener;
    final CheckBox checkBox;

    DeleteCheckBoxListener(MsgDeleteConfirmListener deleteListener, CheckBox checkBox) {
        this.deleteListener = deleteListener;
        this.checkBox = checkBox;
    }

    public void onClick(View v) {
        deleteListener.setChecked(checkBox.isChecked());
    }
}
