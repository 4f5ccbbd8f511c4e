package com.baidu.mms.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.android.mms.ui.ConversationLoadTask;

/**
 * Keeps the load task's delete-all flag in step with the checkbox on each click.
 */
final class CheckBoxClickListener2
  implements View.OnClickListener
{
  final CheckBox checkBox;
  final ConversationLoadTask selectAllFlag;

  CheckBoxClickListener2(ConversationLoadTask paramConversationLoadTask, CheckBox paramCheckBox)
  {
    this.selectAllFlag = paramConversationLoadTask;
    this.checkBox = paramCheckBox;
  }

  public void onClick(View paramView)
  {
    this.selectAllFlag.setDeleteAll(this.checkBox.isChecked());
  }
}
