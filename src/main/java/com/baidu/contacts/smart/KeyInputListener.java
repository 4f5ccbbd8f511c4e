/*
 * Callback for keyboard keys: onKeyInput for a press and onKeyClear for a clear.
 */
package com.baidu.contacts.smart;

public interface KeyInputListener {

    public abstract void onKeyInput(int keyCode);

    public abstract void onKeyClear(int keyCode);
}
