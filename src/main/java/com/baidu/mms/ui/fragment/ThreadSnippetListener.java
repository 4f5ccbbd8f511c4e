/*
 * Updates a conversation row's name when contact data for a number changes. It looks up the
 * TextView registered for that number in the fragment's conversationViews; numbers with no
 * registered view are ignored.
 */
package com.baidu.mms.ui.fragment;

import android.widget.TextView;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.ContactUpdateListener;

class ThreadSnippetListener
  implements ContactUpdateListener
{
  final ConversationListFragment fragment;

  ThreadSnippetListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onUpdate(CallLogNumber number)
  {
    TextView nameView = (TextView)this.fragment.conversationViews.get(number);
    if (nameView != null)
      nameView.setText(number.getName());
  }
}
