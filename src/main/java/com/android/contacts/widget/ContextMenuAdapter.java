/*
 * Combines building a row's context menu with handling the item chosen from it; return true when
 * the item was handled.
 */
package com.android.contacts.widget;

import android.view.MenuItem;
import android.view.View;

/**
 * Builds the context menu of a list row and carries out the item chosen from it.
 */
public interface ContextMenuAdapter extends View.OnCreateContextMenuListener {
    boolean onContextItemSelected(MenuItem item);
}
