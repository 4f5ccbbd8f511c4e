/*
 * Starts a message search as the search text changes. Empty text clears the search and shows the
 * search layer. Other text is trimmed, stored as the fragment's query and sent as the "pattern"
 * parameter of a search query. Submitting does nothing.
 */
package com.baidu.mms.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tordarex.lite.provider.MessageSearch;

import ui.widget.SearchView;

class SearchQueryListener
  implements SearchView.OnQueryTextListener
{
  final ConversationListFragment fragment;

  SearchQueryListener(ConversationListFragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean onQueryTextChange(String newText)
  {
    boolean handled = false;
    if (TextUtils.isEmpty(newText))
    {
      this.fragment.clearSearch();
      this.fragment.searchLayer.setVisibility(View.VISIBLE);
    }
    else if (newText.trim() != this.fragment.query)
    {
      this.fragment.query = newText.trim();
      Uri searchUri = MessageSearch.SEARCH_URI.buildUpon().appendQueryParameter("pattern", this.fragment.query).build();
      // Any pending token-0 search is cancelled, and the new one is stamped with the current time.
      // ConversationQueryHandler then shows only the result whose cookie matches this stamp.
      this.fragment.searchQueryHandler.cancelOperation(0);
      this.fragment.pendingSearchToken = System.currentTimeMillis();
      this.fragment.searchQueryHandler.startQuery(0, Long.valueOf(this.fragment.pendingSearchToken), searchUri, null, null, null, null);
      handled = true;
    }
    // True only when a new query was started; clearing on empty text still returns false.
    return handled;
  }

  public boolean onQueryTextSubmit(String query)
  {
    return false;
  }
}
