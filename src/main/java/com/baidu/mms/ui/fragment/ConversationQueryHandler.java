package com.baidu.mms.ui.fragment;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

/**
 * Runs message searches. The cookie is the search's timestamp token and is compared against the
 * fragment's pending token.
 */
class ConversationQueryHandler extends AsyncQueryHandler
{
  final ConversationListFragment fragment;

  ConversationQueryHandler(ConversationListFragment paramConversationListFragment, ContentResolver paramContentResolver)
  {
    super(paramContentResolver);
    this.fragment = paramConversationListFragment;
  }

  protected void onQueryComplete(int paramInt, Object paramObject, Cursor paramCursor)
  {
    // The cookie's text is parsed back to a long, so a cookie that is not numeric throws here.
    long l = Long.valueOf(paramObject.toString()).longValue();
    // Only results of the most recently started search are shown
    if ((paramCursor != null) && (paramInt == 0) && (l == this.fragment.pendingThreadId))
    {
      int i = paramCursor.getColumnIndex("thread_id");
      int j = paramCursor.getColumnIndex("address");
      int k = paramCursor.getColumnIndex("body");
      int m = paramCursor.getColumnIndex("_id");
      int n = paramCursor.getCount();
      this.fragment.searchListView.setAdapter(new SearchResultAdapter(this, this.fragment.getActivity(), paramCursor, false, j, k, i, m));
      // With no hits and the search layer hidden (8 is GONE), the search is cleared and the layer
      // is shown (0 is VISIBLE).
      if ((n <= 0) && (this.fragment.searchLayer.getVisibility() == 8))
      {
        this.fragment.clearSearch();
        this.fragment.searchLayer.setVisibility(0);
      }
      if ((n > 0) && (this.fragment.searchLayer.getVisibility() == 0))
      {
        this.fragment.searchLayer.setVisibility(8);
        this.fragment.searchListView.setVisibility(0);
      }
    }
    else if (this.fragment.searchLayer.getVisibility() == 8)
    {
      this.fragment.clearSearch();
      this.fragment.searchLayer.setVisibility(0);
    }
  }
}
