/*
 * Reads and writes the recipient text of the compose screen: every getter parses the whole text
 * again with RecipientList.fromString, and populate writes a list back. Batch mode only gates the
 * suggestion filter. A touch down records the text offset, and getContextMenuInfo later uses it to
 * cut out the recipient between separators.
 */
package com.android.mms.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import com.android.mms.data.CallLogNumber;
import com.android.mms.data.RecipientList;

import java.util.List;

/**
 * The compose screen's "to" field: numbers (or contact suggestions picked from the dropdown)
 * separated by commas. With many recipients (batch mode) it stops suggesting. A long press on a
 * recipient gives the context menu of that recipient (MessageContextInfo).
 */
public class RecipientsEditor extends MultiAutoCompleteTextView {
    private boolean batchMode;
    /**
     * Offset of the last touch down; it is -1 until one is seen, and the cursor is used instead.
     */
    private int longPressOffset = -1;

    public RecipientsEditor(Context context) {
        this(context, null);
    }

    public RecipientsEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
        // Suggestions start after one typed character.
        setThreshold(1);
    }

    public RecipientList getRecipients(boolean canBlock) {
        return RecipientList.fromString(getText().toString(), canBlock, true);
    }

    public List<String> getNumbers() {
        return getRecipients(false).getNumberList();
    }

    public int getRecipientCount() {
        return getRecipients(false).size();
    }

    public boolean containsEmail() {
        return getRecipients(false).containsEmail();
    }

    /** Shows the recipients, each followed by a comma. */
    public void populate(RecipientList list) {
        StringBuilder text = new StringBuilder();
        for (CallLogNumber number : list) {
            // Each number is followed by ", " so that the next typed number starts a new token.
            text.append(number.getNumber()).append(", ");
        }
        setText(text);
        // Puts the cursor at the end, after the last separator.
        setSelection(length());
    }

    public void startBatchMode() {
        batchMode = true;
    }

    public void stopBatchMode() {
        batchMode = false;
    }

    @Override
    public boolean enoughToFilter() {
        // In batch mode no filtering starts, whatever was typed.
        return !batchMode && super.enoughToFilter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            longPressOffset = getOffsetForPosition(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    /** The recipient written around the pressed position (or the cursor). */
    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        String text = getText().toString();
        int offset = longPressOffset >= 0 ? longPressOffset : getSelectionStart();
        if (offset < 0 || offset > text.length()) {
            return null;
        }
        // Start is just after the nearest comma or semicolon before the offset, or 0 if there is
        // none. For "111, 222" with offset 6, the comma at 3 gives start 4; no later separator
        // gives end 8; the trimmed text is "222".
        int start = Math.max(text.lastIndexOf(',', offset - 1), text.lastIndexOf(';', offset - 1)) + 1;
        int end = text.length();
        for (int i = offset; i < text.length(); i++) {
            if (text.charAt(i) == ',' || text.charAt(i) == ';') {
                end = i;
                break;
            }
        }
        String number = text.substring(start, end).trim();
        // A blank span between separators gives no menu info.
        return TextUtils.isEmpty(number) ? null : new MessageContextInfo(CallLogNumber.get(number, false));
    }
}
