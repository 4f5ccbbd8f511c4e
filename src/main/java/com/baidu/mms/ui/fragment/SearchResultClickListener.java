/*
 * Opens the conversation detail for a clicked search result. It leaves search mode on a
 * PeopleActivity host, clears the fragment's search, then starts BaiduContactDetailActivity with
 * the thread id, the query to highlight and the id of the message to select.
 */
package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.contacts.activities.PeopleActivity;
import com.baidu.contacts.activities.BaiduContactDetailActivity;

class SearchResultClickListener
  implements View.OnClickListener
{
  final SearchResultAdapter adapter;
  final long selectId;
  final long threadId;

  SearchResultClickListener(SearchResultAdapter adapter, long threadId, long selectId)
  {
    this.adapter = adapter;
    this.threadId = threadId;
    this.selectId = selectId;
  }

  public void onClick(View v)
  {
    Activity activity = this.adapter.handler.fragment.getActivity();
    // Only a PeopleActivity host has its search mode left; any other host goes straight on.
    if ((activity instanceof PeopleActivity))
      ((PeopleActivity)activity).exitSearchMode();
    this.adapter.handler.fragment.clearSearch();
    Intent intent = new Intent(activity, BaiduContactDetailActivity.class);
    intent.putExtra("thread_id", this.threadId);
    intent.putExtra("highlight", this.adapter.handler.fragment.query);
    intent.putExtra("select_id", this.selectId);
    this.adapter.handler.fragment.startActivity(intent);
  }
}
