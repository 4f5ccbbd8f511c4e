/*
 * Callback fired by DialerSearchListView when a completed pull is released.
 */
package com.baidu.contacts.widget;

public abstract interface RefreshListener
{
  public abstract void onRefresh();
}
