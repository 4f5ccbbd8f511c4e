/*
 * Binds rows of a message search result cursor to search item views. The column indexes come from
 * ConversationQueryHandler. Each row shows the sender's name, and a body snippet marked with the
 * fragment's current query. Every bound view gets a click listener carrying that row's thread and
 * message ids.
 */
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

class SearchResultAdapter extends CursorAdapter
{
  final int addressColumn;
  final int bodyColumn;
  final ConversationQueryHandler handler;
  final int idColumn;
  final int threadIdColumn;

  SearchResultAdapter(ConversationQueryHandler handler, Context context, Cursor cursor, boolean autoRequery, int addressColumn, int bodyColumn, int threadIdColumn, int idColumn)
  {
    super(context, cursor, autoRequery);
    this.handler = handler;
    this.addressColumn = addressColumn;
    this.bodyColumn = bodyColumn;
    this.threadIdColumn = threadIdColumn;
    this.idColumn = idColumn;
  }

  public void bindView(View view, Context context, Cursor cursor)
  {
    TextView titleView = (TextView)view.findViewById(R.id.title);
    ConversationListFragment.TextViewSnippet snippetView = (ConversationListFragment.TextViewSnippet)view.findViewById(R.id.subtitle);
    String address = cursor.getString(this.addressColumn);
    CallLogNumber number;
    // A null address, or a lookup that gives no number, leaves the title empty instead of failing.
    if (address != null)
      number = CallLogNumber.get(address, false);
    else
      number = null;
    titleView.setText(number != null ? number.getName() : "");
    snippetView.setTextAndQuery(cursor.getString(this.bodyColumn), this.handler.fragment.query);
    long threadId = cursor.getLong(this.threadIdColumn);
    long messageId = cursor.getLong(this.idColumn);
    // A new listener is set on every bind because recycled views must carry the ids of the row
    // they now show.
    view.setOnClickListener(new SearchResultClickListener(this, threadId, messageId));
  }

  public View newView(Context context, Cursor cursor, ViewGroup parent)
  {
    return LayoutInflater.from(context).inflate(R.layout.baidu_search_item, parent, false);
  }
}
