package com.baidu.mms.ui.fragment;

import com.android.mms.ui.ConversationListAdapter;

import java.util.Iterator;

/**
 * Worker that deletes the selected items one at a time, each by its transport type and message id.
 */
class DeleteThread extends Thread
{
  final DeleteClickListener parent;

  DeleteThread(DeleteClickListener paramDeleteClickListener)
  {
    this.parent = paramDeleteClickListener;
  }

  public void run()
  {
    Iterator localIterator = this.parent.threadIds.iterator();
    while (localIterator.hasNext())
    {
      Long localLong = (Long)localIterator.next();
      // Stop deleting and drop pending delete operations once the flag is raised
      if (MsgListMultiActionFragment.multiSelectEnabled)
      {
        this.parent.fragment.queryHandler.cancelOperation(9700);
        return;
      }
      this.parent.fragment.deleteThreadMessages(ConversationListAdapter.getTransportType(localLong.longValue()), ConversationListAdapter.getMessageId(localLong.longValue()), this.parent.deleteAll);
      this.parent.fragment.deleteMessages(this.parent.fragment.queryHandler, 9700, ConversationListAdapter.getTransportType(localLong.longValue()), ConversationListAdapter.getMessageId(localLong.longValue()), this.parent.deleteAll);
    }
  }
}
