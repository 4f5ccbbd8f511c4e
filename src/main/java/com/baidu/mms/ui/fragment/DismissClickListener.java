/*
 * Dialog button handler that only dismisses the dialog; the stored fragment plays no part in the
 * click.
 */
package com.baidu.mms.ui.fragment;

import android.content.DialogInterface;

class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final ConversationListFragment fragment;

  DismissClickListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
