package com.baidu.mms.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.android.mms.data.CallLogNumber;
import com.tordarex.contacts.R;

/**
 * Column indexes are looked up once from the first cursor and reused for every row.
 */
class SearchResultAdapter extends CursorAdapter
{
  final int addressColumn;
  final int bodyColumn;
  final ConversationQueryHandler handler;
  final int idColumn;
  final int threadIdColumn;

  SearchResultAdapter(ConversationQueryHandler paramConversationQueryHandler, Context paramContext, Cursor paramCursor, boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super(paramContext, paramCursor, paramBoolean);
    this.handler = paramConversationQueryHandler;
    this.addressColumn = paramInt1;
    this.bodyColumn = paramInt2;
    this.threadIdColumn = paramInt3;
    this.idColumn = paramInt4;
  }

  public void bindView(View paramView, Context paramContext, Cursor paramCursor)
  {
    TextView localTextView1 = (TextView)paramView.findViewById(R.id.title);
    ConversationListFragment.TextViewSnippet localTextView2 = (ConversationListFragment.TextViewSnippet)paramView.findViewById(R.id.subtitle);
    String str = paramCursor.getString(this.addressColumn);
    CallLogNumber localCallLogNumber;
    // A null address gives an empty title.
    if (str != null)
      localCallLogNumber = CallLogNumber.get(str, false);
    else
      localCallLogNumber = null;
    localTextView1.setText(localCallLogNumber != null ? localCallLogNumber.getName() : "");
    // The body is highlighted with the fragment's current query, which may be newer than this
    // cursor.
    localTextView2.setTextAndQuery(paramCursor.getString(this.bodyColumn), this.handler.fragment.query);
    long l1 = paramCursor.getLong(this.threadIdColumn);
    long l2 = paramCursor.getLong(this.idColumn);
    paramView.setOnClickListener(new SearchResultClickListener(this, l1, l2));
  }

  public View newView(Context paramContext, Cursor paramCursor, ViewGroup paramViewGroup)
  {
    return LayoutInflater.from(paramContext).inflate(R.layout.baidu_search_item, paramViewGroup, false);
  }
}
