/*
 * Collects a dialog's settings in public fields. apply then copies only the non-null ones into an
 * AlertController: title, message, up to three buttons, a single-choice list and a custom view.
 * Changes to these fields after apply do not reach the controller.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * What a DialogBuilder or AlertActivity collects before the dialog exists; apply hands it to the
 * dialog's AlertController.
 */
public class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public CharSequence[] items;
    /**
     * -1 means no row starts checked.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;

    public AlertParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void apply(AlertController dialog) {
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (positiveButtonText != null) {
            // A button is added only when it has text; a listener set without text is dropped.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                    positiveButtonListener, null);
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText,
                    negativeButtonListener, null);
        }
        if (neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText,
                    neutralButtonListener, null);
        }
        // The list is created before setView, so a controller can receive both.
        if (items != null) {
            createListView(dialog);
        }
        if (view != null) {
            dialog.setView(view);
        }
    }

    /**
     * A single-choice list: a tap tells onClickListener which row was picked.
     */
    private void createListView(final AlertController dialog) {
        final ListView listView = new AlertController.RecycleListView(context);
        dialog.adapter = new ArrayAdapter<CharSequence>(context,
                android.R.layout.simple_list_item_single_choice, android.R.id.text1, items);
        // Passed on so the controller can check that row.
        dialog.checkedItem = checkedItem;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Without onClickListener, a tap only moves the check mark.
        if (onClickListener != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The row position is passed as the which argument, so a tap on the third row
                    // passes 2. dialogInterface2 is read at tap time, not when the list is built.
                    onClickListener.onClick(dialog.dialogInterface2, position);
                }
            });
        }
        dialog.listView = listView;
    }
}
