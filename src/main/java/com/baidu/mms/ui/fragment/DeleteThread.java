/*
 * Deletes the selected messages one at a time, off the UI thread. Each packed id is split into its
 * transport type and message id, and both the thread-level delete and the token-9700 delete are
 * issued for it. Before each id, the thread checks the fragment's static cancel flag.
 */
package com.baidu.mms.ui.fragment;

import com.android.mms.ui.ConversationListAdapter;

import java.util.Iterator;

class DeleteThread extends Thread
{
  final DeleteClickListener parent;

  DeleteThread(DeleteClickListener parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    Iterator iterator = this.parent.selectedIds.iterator();
    while (iterator.hasNext())
    {
      Long packedId = (Long)iterator.next();
      // Stop deleting and drop pending delete operations once the flag is raised
      if (MsgListMultiActionFragment.deleteCancelled)
      {
        this.parent.fragment.queryHandler.cancelOperation(9700);
        return;
      }
      // The same deleteAll flag goes to both calls, and each token-9700 completion advances the
      // progress in MultiActionQueryHandler.
      this.parent.fragment.deleteThreadMessages(ConversationListAdapter.getTransportType(packedId.longValue()), ConversationListAdapter.getMessageId(packedId.longValue()), this.parent.deleteAll);
      this.parent.fragment.deleteMessages(this.parent.fragment.queryHandler, 9700, ConversationListAdapter.getTransportType(packedId.longValue()), ConversationListAdapter.getMessageId(packedId.longValue()), this.parent.deleteAll);
    }
  }
}
