/*
 * Builds the long-press menu for the conversation at the adapter cursor's current row. Items
 * depend on that conversation's state: the recipient count, whether the one recipient is a
 * contact, unread messages, pinned state and message count. Each item gets a fixed id from 20 to
 * 29, which tells the selected items apart.
 */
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

  ContextMenuCreator(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
  {
    Cursor cursor = this.fragment.conversationAdapter.getCursor();
    // There is no menu when the adapter has no cursor or the cursor is before its first row,
    // because Conversation.from reads the current row.
    if ((cursor == null) || (cursor.getPosition() < 0))
      return;
    Conversation conversation = Conversation.from(this.fragment.getActivity(), cursor);
    RecipientList recipients = conversation.getRecipients();
    // Contact, location, blacklist and spam items are offered only for threads with exactly one
    // recipient, since they act on a single number.
    if (recipients.size() == 1)
    {
      if (recipients.get(0).isInContacts())
        menu.add(0, 22, 0, R.string.menu_view_contact);
      else
        menu.add(0, 23, 0, R.string.menu_add_to_contacts);
      menu.add(0, 25, 0, R.string.phone_number_loc);
    }
    menu.setHeaderTitle(R.string.message_options);
    menu.add(0, 20, 0, R.string.menu_delete);
    if (conversation.hasUnreadMessages())
      menu.add(0, 24, 0, R.string.mark_read);
    // Pin and unpin exclude each other, so an empty conversation that is not pinned gets neither
    // item.
    if ((!conversation.isPinned()) && (conversation.getMessageCount() != 0))
      menu.add(0, 26, 0, R.string.menu_set_to_top);
    if (conversation.isPinned())
      menu.add(0, 27, 0, R.string.menu_cancel_top);
    if (recipients.size() == 1)
    {
      menu.add(0, 28, 0, R.string.add_blacklist);
      menu.add(0, 29, 0, R.string.report_spam);
    }
  }
}
