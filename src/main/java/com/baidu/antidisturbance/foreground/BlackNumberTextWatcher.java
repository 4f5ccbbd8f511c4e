/*
 * Limits a phone-number EditText in ImportBlackNumberActivity to maxLength characters and
 * refreshes the done button after every edit. beforeTextChanged records whether the trimmed text
 * was already full. onTextChanged then either removes the characters just typed into a full field
 * or cuts an over-long text down, and it shows a size hint toast in both cases. The updating flag
 * is raised around the watcher's own setText calls so that the callbacks they trigger return
 * without reprocessing the text.
 */
package com.baidu.antidisturbance.foreground;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.tordarex.contacts.R;

final class BlackNumberTextWatcher implements TextWatcher {
    final ImportBlackNumberActivity activity;
    private EditText editText;
    /**
     * True when the trimmed text was exactly maxLength just before the current edit. It is
     * recomputed on every beforeTextChanged.
     */
    private boolean lengthMatched;
    private int maxLength;
    /**
     * Set while this watcher replaces the text itself, so the re-entrant onTextChanged does
     * nothing.
     */
    private boolean updating;

    public BlackNumberTextWatcher(ImportBlackNumberActivity activity, int maxLength, EditText editText) {
        super();
        this.activity = activity;
        this.lengthMatched = false;
        this.updating = false;
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.updateDoneButton(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int length = text.toString().trim().length();
        LightLog.log("BlackNumberTextWatcher", "Robin edit text length : " + length);
        if(length == this.maxLength) {
            this.lengthMatched = true;
        }
        else {
            this.lengthMatched = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if(!this.updating) {
            String hint = this.activity.getText(R.string.input_phone_number_size).toString();
            Editable editable = this.editText.getText();
            // Length is measured after trimming, so leading and trailing spaces do not count
            // toward maxLength.
            int length = editable.toString().trim().length();
            String rest = editable.toString().trim();
            try {
                if(this.lengthMatched && count > before) {
                    // The field was already full and grew: drop the characters just typed
                    this.updating = true;
                    String prefix = "";
                    // Typing at the very end of a full field: keep the first maxLength characters
                    // and drop the rest. Example with maxLength 11: one digit typed at start 11 is
                    // discarded.
                    if(start == this.maxLength) {
                        prefix = rest.substring(0, start);
                        rest = "";
                    }
                    else if(start == 0) {
                        // Inserting at the front: when the trimmed text still equals maxLength it
                        // is kept as is. Otherwise the first count characters, the new ones, are
                        // cut. Example: 11 digits plus 2 typed at start 0 gives 13, and
                        // substring(2) leaves the original 11.
                        if(rest.length() == this.maxLength) {
                            prefix = "";
                        }
                        else {
                            rest = rest.substring(count);
                            prefix = "";
                        }
                    }
                    else if(start != 0) {
                        prefix = rest.substring(0, start);
                        rest = rest.substring(start + count);
                    }
                    else {
                        rest = "";
                    }

                    // setText triggers this watcher again, but updating is still true, so that
                    // pass returns at once.
                    this.editText.setText(prefix + rest);
                    this.updating = false;
                    // Puts the cursor back where the insertion began.
                    this.editText.setSelection(start);
                    ToastUtil.showToast(this.activity, hint);
                }
                else if(length > this.maxLength) {
                    // Too long: cut the text down to the allowed length
                    ToastUtil.showToast(this.activity, hint);
                    // The cursor end is read from the old Editable before setText replaces it,
                    // then clamped to the new length. Example with maxLength 11: 14 characters
                    // with the cursor at 14 become 11 characters with the cursor at 11.
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    this.updating = true;
                    this.editText.setText(rest.substring(0, this.maxLength));
                    this.updating = false;
                    Editable newText = this.editText.getText();
                    if(selectionEnd > newText.length()) {
                        selectionEnd = newText.length();
                    }

                    Selection.setSelection(newText, selectionEnd);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
