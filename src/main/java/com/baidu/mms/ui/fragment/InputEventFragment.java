/*
 * Base fragment with input hooks that return false by default, meaning the event is not consumed;
 * subclasses override them to consume key or touch events.
 */
package com.baidu.mms.ui.fragment;

import android.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class InputEventFragment extends Fragment
{
  public boolean handleKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  public boolean handleTouch(MotionEvent event)
  {
    return false;
  }
}
