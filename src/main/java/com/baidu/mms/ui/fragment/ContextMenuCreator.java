package com.baidu.mms.ui.fragment;

import android.database.Cursor;
import android.view.ContextMenu;
import android.view.View;

import com.android.mms.data.Conversation;
import com.android.mms.data.RecipientList;
import com.tordarex.contacts.R;

class ContextMenuCreator
  implements View.OnCreateContextMenuListener
{
  final ConversationListFragment fragment;

  ContextMenuCreator(ConversationListFragment paramConversationListFragment)
  {
    this.fragment = paramConversationListFragment;
  }

  /**
   * Nothing is added unless the adapter's cursor points at a row.
   */
  public void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
  {
    Cursor localCursor = this.fragment.conversationAdapter.getCursor();
    if ((localCursor == null) || (localCursor.getPosition() < 0))
      return;
    Conversation localConversation = Conversation.from(this.fragment.getActivity(), localCursor);
    RecipientList localRecipientList = localConversation.getRecipients();
    // Contact, location, blacklist and spam entries are added only for single-recipient threads.
    if (localRecipientList.size() == 1)
    {
      if (localRecipientList.get(0).isInContacts())
        paramContextMenu.add(0, 22, 0, R.string.menu_view_contact);
      else
        paramContextMenu.add(0, 23, 0, R.string.menu_add_to_contacts);
      paramContextMenu.add(0, 25, 0, R.string.phone_number_loc);
    }
    paramContextMenu.setHeaderTitle(R.string.message_options);
    paramContextMenu.add(0, 20, 0, R.string.menu_delete);
    if (localConversation.hasUnreadMessages())
      paramContextMenu.add(0, 24, 0, R.string.mark_read);
    // Pinning is offered only for unpinned threads that have messages; unpinning is offered for
    // any pinned thread.
    if ((!localConversation.isPinned()) && (localConversation.getMessageCount() != 0))
      paramContextMenu.add(0, 26, 0, R.string.menu_set_to_top);
    if (localConversation.isPinned())
      paramContextMenu.add(0, 27, 0, R.string.menu_cancel_top);
    if (localRecipientList.size() == 1)
    {
      paramContextMenu.add(0, 28, 0, R.string.add_blacklist);
      paramContextMenu.add(0, 29, 0, R.string.report_spam);
    }
  }
}
