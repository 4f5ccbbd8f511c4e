/*
 * On every click, copies the check box's current state into the delete task's delete-all flag, so
 * the task always follows what the box shows.
 */
package com.baidu.mms.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.android.mms.ui.ConversationLoadTask;

final class CheckBoxClickListener2
  implements View.OnClickListener
{
  final CheckBox checkBox;
  final ConversationLoadTask deleteTask;

  CheckBoxClickListener2(ConversationLoadTask deleteTask, CheckBox checkBox)
  {
    this.deleteTask = deleteTask;
    this.checkBox = checkBox;
  }

  public void onClick(View v)
  {
    this.deleteTask.setDeleteAll(this.checkBox.isChecked());
  }
}
