/*
 * Action mode callback for text selection in the digits field. Creating the mode hides the soft
 * keyboard and returns true so the mode starts; the other callbacks change nothing and leave the
 * standard items to the text field's own handling.
 */
package com.android.contacts.dialpad;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text selection in the digits field: the copy/paste bar is offered, the soft keyboard kept away.
 */
class SelectionActionCallback implements ActionMode.Callback {
    final DigitsEditText editText;

    SelectionActionCallback(DigitsEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        editText.hideSoftInput();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
