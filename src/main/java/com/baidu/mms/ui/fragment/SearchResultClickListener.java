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

  SearchResultClickListener(SearchResultAdapter paramSearchResultAdapter, long paramLong1, long paramLong2)
  {
    this.adapter = paramSearchResultAdapter;
    this.threadId = paramLong1;
    this.selectId = paramLong2;
  }

  /**
   * Search mode is left and the search is cleared before the detail screen opens.
   */
  public void onClick(View paramView)
  {
    Activity localActivity = this.adapter.handler.fragment.getActivity();
    if ((localActivity instanceof PeopleActivity))
      ((PeopleActivity)localActivity).exitSearchMode();
    this.adapter.handler.fragment.clearSearch();
    Intent localIntent = new Intent(localActivity, BaiduContactDetailActivity.class);
    localIntent.putExtra("thread_id", this.threadId);
    localIntent.putExtra("highlight", this.adapter.handler.fragment.query);
    localIntent.putExtra("select_id", this.selectId);
    this.adapter.handler.fragment.startActivity(localIntent);
  }
}
