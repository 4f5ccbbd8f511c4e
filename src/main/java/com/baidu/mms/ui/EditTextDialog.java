/*
 * An alert dialog that is its own click listener, passing its text field's contents and a stored
 * position to a TextInputCallback.
 */
package com.baidu.mms.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

public class EditTextDialog extends AlertDialog implements DialogInterface.OnClickListener  {
    private TextInputCallback callback;
    private EditText editText;
    private int position;

    protected EditTextDialog() {
        super(null);
    }

    public void onClick(DialogInterface dialog, int which) {
        // Any button submits; nothing is sent when no callback is set or the field gives no
        // editable text.
        if (callback != null) {
            Editable text = editText.getEditableText();
            if((text != null)) {
                callback.onInputSubmitted(position, text.toString());
            }
        }
    }
}
