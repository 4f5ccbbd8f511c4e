/*
 * Checkbox listener for the download warning dialog with an empty handler. The checkbox state is
 * read by WarningOkListener when OK is pressed.
 */
package com.baidu.launcher.thememanager.ui;

import android.widget.CompoundButton;

class WarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DownloadClickListener clickListener;

    WarningCheckListener(
            DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
