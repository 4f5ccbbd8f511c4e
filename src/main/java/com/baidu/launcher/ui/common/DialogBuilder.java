/*
 * Collects settings in one AlertParams and turns them into a Dialog2 only in create, so setters
 * may come in any order and each call replaces the earlier value. The int overloads look their
 * text up through the context at the time of the call, not at create. create applies the params to
 * the dialog's AlertController before the dialog's onCreate runs and then sets the cancel
 * behaviour; show is create followed by showing the dialog.
 */
package com.baidu.launcher.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a Dialog2 the way AlertDialog.Builder builds an AlertDialog.
 */
public class DialogBuilder {
    private final AlertParams params;

    public DialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public DialogBuilder setTitle(int titleId) {
        // getText throws Resources.NotFoundException for an unknown id, here at the call and not
        // later in create.
        params.title = params.context.getText(titleId);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getText(textId), listener);
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Text and listener are replaced together, so a second call drops the earlier listener.
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getText(textId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public DialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
            DialogInterface.OnClickListener listener) {
        // The array is resolved at once; checkedItem is an index into it.
        return setSingleChoiceItems(params.context.getResources().getTextArray(itemsId),
                checkedItem, listener);
    }

    public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkedItem = checkedItem;
        params.onClickListener = listener;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        params.onCancelListener = listener;
        return this;
    }

    public Dialog2 create() {
        Dialog2 dialog = new Dialog2(params.context);
        params.apply(dialog.alert);
        dialog.setCancelable(params.cancelable);
        // Touching outside cancels only a cancelable dialog; when cancelable is false the
        // outside-touch setting is left untouched.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Set even when null, which clears any cancel listener the dialog had.
        dialog.setOnCancelListener(params.onCancelListener);
        return dialog;
    }

    public Dialog2 show() {
        Dialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
