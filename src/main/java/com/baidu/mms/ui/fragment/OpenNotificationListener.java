package com.baidu.mms.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mms.ui.NotificationConversationsActivity;

class OpenNotificationListener
  implements View.OnClickListener
{
  final ConversationListFragment fragment;

  OpenNotificationListener(ConversationListFragment paramConversationListFragment)
  {
    this.fragment = paramConversationListFragment;
  }

  /**
   * Opens the notification conversations screen.
   */
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.fragment.getActivity(), NotificationConversationsActivity.class);
    this.fragment.startActivity(localIntent);
  }
}
