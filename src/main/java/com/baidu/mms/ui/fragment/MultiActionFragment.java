/*
 * Base for fragments that act on several checked list rows at once. Creation reads a saved scroll
 * position from the fragment arguments, and restoreScrollPosition applies it once the list has
 * data. Subclasses supply the adapter and list, count and delete the selection, refresh data and
 * leave multi-select mode. checkedItems holds the check state for each row key.
 */
package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MultiActionFragment<T extends CursorAdapter> extends Fragment
{
  protected static final String[] selectionKeys = new String[1];
  /**
   * Maps a row key to its checked state; only keys already present can be toggled by
   * setAllChecked.
   */
  protected Map<Object, Boolean> checkedItems = new HashMap();
  protected T adapter;
  protected Context context;
  private int firstChildOffsetY;
  protected ListView listView;
  private int selectPosition;

  /**
   * Missing keys default to 0, which means the first row with no offset, so an argument bundle
   * without them scrolls to the top.
   */
  private void readArguments(Bundle args)
  {
    this.selectPosition = args.getInt("com.baidu.mms.MultiAction.SELECT_POSITION", 0);
    this.firstChildOffsetY = args.getInt("com.baidu.mms.MultiAction.FIRST_CHILD_OFFSET_Y", 0);
  }

  protected abstract void confirmDeleteSelected();

  protected abstract int getSelectedCount();

  protected abstract void refreshData();

  /**
   * Restores the list to the row and pixel offset from the arguments, for example row 12 with its
   * top 30 px below the list's top edge.
   */
  protected void restoreScrollPosition()
  {
    this.listView.setSelectionFromTop(this.selectPosition, this.firstChildOffsetY);
  }

  /**
   * Overwrites the value of every existing entry and adds none, so with an empty map nothing
   * changes.
   */
  protected void setAllChecked(boolean checked)
  {
    Iterator iterator = this.checkedItems.entrySet().iterator();
    while (iterator.hasNext())
      ((Map.Entry)iterator.next()).setValue(Boolean.valueOf(checked));
  }

  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }

  public void onAttach(Activity activity)
  {
    this.context = getActivity();
    super.onAttach(activity);
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    if (Log.isLoggable("Mms:app", Log.DEBUG))
      Log.d("MultiActionFragment", "onConfigurationChanged " + newConfig);
    super.onConfigurationChanged(newConfig);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    readArguments(getArguments());
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  protected abstract void exitMultiSelectMode();
}
