/*
 * Clicking opens NotificationConversationsActivity from the fragment's host activity. The view
 * that was clicked is not used.
 */
package com.baidu.mms.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mms.ui.NotificationConversationsActivity;

class OpenNotificationListener
  implements View.OnClickListener
{
  final ConversationListFragment fragment;

  OpenNotificationListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), NotificationConversationsActivity.class));
  }
}
