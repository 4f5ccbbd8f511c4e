/*
 * Applies keyboard key presses to the search view's input field: delete is passed on as a key
 * event, while letters and digits are appended upper-case with the caret moved to the end.
 */
package com.baidu.contacts.smart;

import android.view.KeyEvent;

class SearchKeyListener implements KeyInputListener {

    final QuickSearchView view;

    SearchKeyListener(QuickSearchView view) {
        super();
        this.view = view;
    }

    @Override
    public void onKeyInput(int keyCode) {
        // The delete key goes to the field as a real key event so the field handles the
        // deletion itself.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            view.searchInput.onKeyDown(keyEvent.getKeyCode(), keyEvent);
        } else {
            // Any other key code appends nothing, but the text is still upper-cased and set again,
            // and the caret moves to the end.
            String text = view.searchInput.getText().toString();
            if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
                // 65 plus the offset gives 'A' to 'Z', and 48 plus the offset gives '0' to '9'.
                text = text + (char) (65 + (keyCode - KeyEvent.KEYCODE_A));
            }
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                text = text + (char) (48 + (keyCode - KeyEvent.KEYCODE_0));
            }
            view.searchInput.setText(text.toUpperCase());
            view.searchInput.setSelection(view.searchInput.getText().length());
        }
    }

    @Override
    public void onKeyClear(int keyCode) {
        // Only the delete key clears the field; other codes are ignored.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            view.searchInput.setText(null);
        }
    }
}
