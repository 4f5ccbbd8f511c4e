/*
 * Callback for a finished flip. It receives the rotated owner view and its front and back faces.
 */
package com.android.contacts.dialpad;

import android.view.View;

public interface OnFlipFinishedListener {
    public void onFlip(View controllerView, View farView, View nearView);
}
