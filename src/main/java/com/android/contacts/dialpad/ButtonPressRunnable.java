/*
 * Runnable that reports a button as pressed: when run, it calls the button's press listener, if
 * one is set, with the button's pressed view and true.
 */
package com.android.contacts.dialpad;

class ButtonPressRunnable implements Runnable {
    final DialpadImageButton button;

    ButtonPressRunnable(final DialpadImageButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.pressListener != null) {
            button.pressListener.onStateChanged(button.pressedView, true);
        }
    }
}
