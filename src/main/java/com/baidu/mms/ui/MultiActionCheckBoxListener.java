/*
 * On each click, copies the confirm dialog checkbox state into the delete task through
 * setDeleteLocked, replacing the deleteLocked value the task was built with.
 */
package com.baidu.mms.ui;

import android.view.View;
import android.widget.CheckBox;

import com.android.mms.ui.ConversationLoadTask;

final class MultiActionCheckBoxListener implements View.OnClickListener {
    final ConversationLoadTask deleteTask;
    final CheckBox checkBox;

    MultiActionCheckBoxListener(ConversationLoadTask deleteTask, CheckBox checkBox) {
        this.deleteTask = deleteTask;
        this.checkBox = checkBox;
    }

    public void onClick(View v) {
        deleteTask.setDeleteLocked(checkBox.isChecked());
    }
}
