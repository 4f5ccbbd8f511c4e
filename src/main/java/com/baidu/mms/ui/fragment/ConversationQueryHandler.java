/*
 * Receives the results of the message search that SearchQueryListener starts. It shows the results
 * in the fragment's search list and switches between that list and the search layer. The check
 * against fragment.pendingSearchToken means only the latest search fills the list. Any other
 * result, whether a null cursor, another token or an older search, clears the search and shows the
 * layer if it was hidden.
 */
package com.baidu.mms.ui.fragment;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;

class ConversationQueryHandler extends AsyncQueryHandler
{
  final ConversationListFragment fragment;

  ConversationQueryHandler(ConversationListFragment fragment, ContentResolver resolver)
  {
    super(resolver);
    this.fragment = fragment;
  }

  protected void onQueryComplete(int token, Object cookie, Cursor cursor)
  {
    // The cookie is the Long timestamp that SearchQueryListener passed to startQuery, so its text
    // parses back to the same number.
    long searchToken = Long.valueOf(cookie.toString()).longValue();
    // Only results of the most recently started search are shown
    if ((cursor != null) && (token == 0) && (searchToken == this.fragment.pendingSearchToken))
    {
      // Column indexes are looked up once here and given to the adapter, which reads every row
      // with them.
      int threadIdColumn = cursor.getColumnIndex("thread_id");
      int addressColumn = cursor.getColumnIndex("address");
      int bodyColumn = cursor.getColumnIndex("body");
      int idColumn = cursor.getColumnIndex("_id");
      int count = cursor.getCount();
      this.fragment.searchListView.setAdapter(new SearchResultAdapter(this, this.fragment.getActivity(), cursor, false, addressColumn, bodyColumn, threadIdColumn, idColumn));
      // With no hits and the search layer hidden, the search is cleared and the layer is shown.
      if ((count <= 0) && (this.fragment.searchLayer.getVisibility() == View.GONE))
      {
        this.fragment.clearSearch();
        this.fragment.searchLayer.setVisibility(View.VISIBLE);
      }
      // When there are hits, the search layer is hidden and the result list is shown instead.
      if ((count > 0) && (this.fragment.searchLayer.getVisibility() == View.VISIBLE))
      {
        this.fragment.searchLayer.setVisibility(View.GONE);
        this.fragment.searchListView.setVisibility(View.VISIBLE);
      }
    }
    else if (this.fragment.searchLayer.getVisibility() == View.GONE)
    {
      this.fragment.clearSearch();
      this.fragment.searchLayer.setVisibility(View.VISIBLE);
    }
  }
}
