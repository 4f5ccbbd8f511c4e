package com.baidu.mms.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener
  implements View.OnKeyListener
{
  final ConversationListFragment fragment;

  DeleteKeyListener(ConversationListFragment paramConversationListFragment)
  {
    this.fragment = paramConversationListFragment;
  }

  public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Handles key-down only (action 0). Key 67 is the delete key.
    if (paramKeyEvent.getAction() == 0)
    {
      switch (paramInt)
      {
      default:
        break;
      case 67:
        long l = this.fragment.listView.getSelectedItemId();
        // The key is consumed even when no row is selected, which gives an id of 0 or less.
        if (l > 0L)
          ConversationListFragment.deleteConversation(l, this.fragment.messageQueryHandler);
        return true;
      }
    }
    return false;
  }
}
