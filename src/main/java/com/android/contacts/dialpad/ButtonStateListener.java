package com.android.contacts.dialpad;

import android.view.View;

/** Listener interface for changes in dialer button's state. */
public interface ButtonStateListener {
    /**
     * Pressed is true on press and false on release.
     */
    public void onStateChanged(View view, boolean pressed);
}
