/*
 * Confirms with the user, then clears all call records with CallLogCleaner on a new thread so the
 * main thread is not blocked. The negative button and cancelling only close the dialog.
 */
package com.android.contacts.calllog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.contacts.sync.CallLogCleaner;
import com.tordarex.contacts.R;

/**
 * Asks before clearing the whole call log, then clears it off the main thread.
 */
public class ClearCallLogDialog extends DialogFragment {
    public static void show(FragmentManager fragmentManager) {
        new ClearCallLogDialog().show(fragmentManager, "deleteCallLog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured when the dialog is built, so the thread uses the application context and never
        // needs the activity after the dialog closes.
        final Context appContext = getActivity().getApplicationContext();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.clearCallLogConfirmation_title)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(R.string.clearCallLogConfirmation)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new thread runs for each confirmation. Nothing waits for it or reports
                        // back when it finishes.
                        new Thread("ClearCallLog") {
                            @Override
                            public void run() {
                                CallLogCleaner.clearAllCallRecords(appContext);
                            }
                        }.start();
                    }
                })
                .setCancelable(true)
                .create();
    }
}
