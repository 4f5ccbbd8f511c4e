/*
 * Dialog-styled activity that asks the user to confirm applying a font. On creation it reads the
 * serialized font item from the launching intent's "font-item" extra. It fills in the title, a
 * message naming the font, and OK and Cancel buttons, then shows the alert.
 */
package com.baidu.launcher.operation.font;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.android.internal.app.AlertActivity;

/**
 * 按下窗口字体的应用确认弹框
 * 
 */
public class FontApplyActivity extends AlertActivity {

    private void showApplyConfirm(Intent intent) {

        // The extra must be present: a missing item makes the getAppName call below throw.
        final AppDownloadItem item = (AppDownloadItem) intent.getSerializableExtra("font-item");

        // setting title, message and buttons
        mAlert.setTitle(getString(R.string.font_confirm_title));
        mAlert.setMessage(getString(R.string.font_confirm_message, item.getAppName()));
        mAlert.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),
                new ApplyConfirmListener(this, item), null);
        mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                new DismissDialogListener(this), null);
        setupAlert();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        showApplyConfirm(intent);
    }

}
