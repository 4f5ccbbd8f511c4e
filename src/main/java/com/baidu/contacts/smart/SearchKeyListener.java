package com.baidu.contacts.smart;

import android.view.KeyEvent;

/**
 * Turns keyboard key codes into edits of the search input field.
 */
class SearchKeyListener implements KeyInputListener {

    final QuickSearchView view;

    SearchKeyListener(QuickSearchView view) {
        super();
        this.view = view;
    }

    @Override
    public void onKeyInput(int keyCode) {
        // Code 67 is delete; it goes to the field as a real key event so the field handles the
        // deletion itself.
        if (keyCode == 67) {
            KeyEvent keyEvent = new KeyEvent(1, keyCode);
            view.searchInput.onKeyDown(keyEvent.getKeyCode(), keyEvent);
        } else {
            String text = view.searchInput.getText().toString();
            // Letter codes 29..54 map to 'A'..'Z', so 30 gives 'B'.
            if (keyCode >= 29 && keyCode <= 54) {
                text = text + (char) (65 + (keyCode - 29));
            }
            // Digit codes 7..16 map to '0'..'9', so 9 gives '2'; other codes add nothing but still
            // rewrite the text.
            if (keyCode >= 7 && keyCode <= 16) {
                text = text + (char) (48 + (keyCode - 7));
            }
            view.searchInput.setText(text.toUpperCase());
            // Keeps the cursor at the end after the text is replaced.
            view.searchInput.setSelection(view.searchInput.getText().length());
        }
    }

    @Override
    public void onKeyClear(int keyCode) {
        if (keyCode == 67) {
            // Only the delete key clears the field.
            view.searchInput.setText(null);
        }
    }
}
