package com.baidu.mms.ui.fragment;

import android.view.View;

class ScrollToTopListener
  implements View.OnClickListener
{
  final ConversationListFragment fragment;

  ScrollToTopListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    // Jump close to the top first so the smooth scroll stays short
    if ((this.fragment.listView.getCount() > 4) && (this.fragment.listView.getFirstVisiblePosition() > 4))
      this.fragment.listView.setSelection(4);
    this.fragment.listView.smoothScrollToPosition(0);
  }
}
