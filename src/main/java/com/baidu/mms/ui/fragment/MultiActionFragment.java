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

/**
 * Base for list fragments with checkable rows. checkedItems maps each item key to its checked
 * state.
 */
public abstract class MultiActionFragment<T extends CursorAdapter> extends Fragment
{
  /**
   * A one-element array whose single entry starts as null.
   */
  protected static final String[] selectionKeys = new String[1];
  protected Map<Object, Boolean> checkedItems = new HashMap();
  protected T adapter;
  protected Context context;
  private int firstChildOffsetY;
  protected ListView listView;
  private int selectPosition;

  private void readArguments(Bundle paramBundle)
  {
    // A missing argument is read as 0, which restores to the top of the list.
    this.selectPosition = paramBundle.getInt("com.baidu.mms.MultiAction.SELECT_POSITION", 0);
    this.firstChildOffsetY = paramBundle.getInt("com.baidu.mms.MultiAction.FIRST_CHILD_OFFSET_Y", 0);
  }

  protected abstract void clearSelection();

  protected abstract int getFragmentLayout();

  protected abstract void refreshData();

  /**
   * Needs listView to be set; with the defaults this scrolls to row 0 at offset 0.
   */
  protected void restoreScrollPosition()
  {
    this.listView.setSelectionFromTop(this.selectPosition, this.firstChildOffsetY);
  }

  protected void setAllChecked(boolean paramBoolean)
  {
    // Only keys already in the map are changed; no new entries are added.
    Iterator localIterator = this.checkedItems.entrySet().iterator();
    while (localIterator.hasNext())
      ((Map.Entry)localIterator.next()).setValue(Boolean.valueOf(paramBoolean));
  }

  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
  }

  public void onAttach(Activity paramActivity)
  {
    // The context is taken from getActivity before super.onAttach returns.
    this.context = getActivity();
    super.onAttach(paramActivity);
  }

  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    if (Log.isLoggable("Mms:app", 3))
      Log.d("MultiActionFragment", "onConfigurationChanged " + paramConfiguration);
    super.onConfigurationChanged(paramConfiguration);
  }

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // getArguments may be null, and readArguments calls getInt on it without a check.
    readArguments(getArguments());
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
  }

  protected abstract void exitMultiSelectMode();
}
