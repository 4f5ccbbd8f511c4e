/*
 * When notifications are already off, finishes immediately with RESULT_OK. Otherwise it shows a
 * yes/no dialog about disabling messaging notifications. Both buttons go to one
 * NotificationsDialogClickListener, and a DialogDismissListener is attached to the dialog.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tordarex.contacts.R;

public class MiniPreferenceActivity extends Activity {
    private DialogInterface.OnClickListener dialogClickListener = new NotificationsDialogClickListener(this);
    public static String NOTIFICATIONS_ACTION = 
                                "com.tordarex.mms.intent.action.MESSAGING_APP_NOTIFICATIONS";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        if (!MessagingPreferenceActivity.isNotificationsEnabled(this)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
        .setMessage(getResources().getString(R.string.disable_notifications_dialog_message))
        .setCancelable(true)
        .setNegativeButton(R.string.yes, dialogClickListener)
        .setPositiveButton(R.string.no, dialogClickListener)
        .show();
        dialog.setOnDismissListener(new DialogDismissListener(this));    
    }
}
