package com.baidu.mms.ui.fragment;

import android.widget.TextView;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.ContactUpdateListener;

class ThreadSnippetListener
  implements ContactUpdateListener
{
  final ConversationListFragment fragment;

  ThreadSnippetListener(ConversationListFragment paramConversationListFragment)
  {
    this.fragment = paramConversationListFragment;
  }

  public void onUpdate(CallLogNumber paramCallLogNumber)
  {
    // Only views still mapped to this number are updated, so updates for numbers not on screen are
    // ignored.
    TextView localTextView = (TextView)this.fragment.conversationViews.get(paramCallLogNumber);
    if (localTextView != null)
      localTextView.setText(paramCallLogNumber.getName());
  }
}
