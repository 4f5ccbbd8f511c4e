/*
 * Deletes the selected conversation when the delete key is pressed in the conversation list. Only
 * key-down is handled; every other key and action falls through unconsumed.
 */
package com.baidu.mms.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener
  implements View.OnKeyListener
{
  final ConversationListFragment fragment;

  DeleteKeyListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // Handles key-down of the delete key only.
    if (event.getAction() == KeyEvent.ACTION_DOWN)
    {
      switch (keyCode)
      {
      default:
        break;
      case KeyEvent.KEYCODE_DEL:
        long threadId = this.fragment.listView.getSelectedItemId();
        // A selected id of 0 or less means no row is selected; nothing is deleted, but the key is
        // still consumed.
        if (threadId > 0L)
          ConversationListFragment.deleteConversation(threadId, this.fragment.messageQueryHandler);
        return true;
      }
    }
    return false;
  }
}
