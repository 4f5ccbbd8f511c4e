package com.baidu.mms.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.tordarex.lite.provider.MessageSearch;

import ui.widget.SearchView;

class SearchQueryListener
  implements SearchView.OnQueryTextListener
{
  final ConversationListFragment fragment;

  SearchQueryListener(ConversationListFragment paramConversationListFragment)
  {
    this.fragment = paramConversationListFragment;
  }

  public boolean onQueryTextChange(String paramString)
  {
    boolean bool = false;
    if (TextUtils.isEmpty(paramString))
    {
      this.fragment.clearSearch();
      this.fragment.searchLayer.setVisibility(0);
    }
    else if (paramString.trim() != this.fragment.query)
    {
      this.fragment.query = paramString.trim();
      Uri localUri = MessageSearch.SEARCH_URI.buildUpon().appendQueryParameter("pattern", this.fragment.query).build();
      // The previous search is cancelled and the current time becomes the new token, so late
      // results from an older search fail the token check.
      this.fragment.threadQueryHandler.cancelOperation(0);
      ConversationListFragment localConversationListFragment = this.fragment;
      long l = System.currentTimeMillis();
      localConversationListFragment.pendingThreadId = l;
      this.fragment.threadQueryHandler.startQuery(0, Long.valueOf(this.fragment.pendingThreadId), localUri, null, null, null, null);
      bool = true;
    }
    return bool;
  }

  public boolean onQueryTextSubmit(String paramString)
  {
    return false;
  }
}
