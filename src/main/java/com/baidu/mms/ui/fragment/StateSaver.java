/*
 * Lets a component write its own state into an outgoing Bundle.
 */
package com.baidu.mms.ui.fragment;

import android.os.Bundle;

public abstract interface StateSaver
{
  public abstract void saveState(Bundle outState);
}
