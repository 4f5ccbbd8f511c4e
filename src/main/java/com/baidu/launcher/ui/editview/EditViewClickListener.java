/*
 * Switches the edit view to the clicked tab, and skips the call when that tab is already selected.
 */
package com.baidu.launcher.ui.editview;

import android.view.View;

public class EditViewClickListener implements View.OnClickListener {

    final EditView editView;

    public EditViewClickListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        if (editView.selectedTab != v) {
            editView.selectTab(v, true);
        }
    }

}
