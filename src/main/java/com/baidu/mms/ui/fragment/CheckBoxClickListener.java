/*
 * Passes a checkbox click to a delete listener, using the box's checked state as the delete-all
 * flag.
 */
package com.baidu.mms.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickListener implements View.OnClickListener {
    final DeleteClickListener target;
    final CheckBox checkBox;

    CheckBoxClickListener(final DeleteClickListener target, final CheckBox checkBox) {
        this.target = target;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(final View view) {
        // A CheckBox toggles itself before calling onClick, so isChecked here is already the new
        // state.
        this.target.setDeleteAll(this.checkBox.isChecked());
    }
}
