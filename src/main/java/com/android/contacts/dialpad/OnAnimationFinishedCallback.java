package com.android.contacts.dialpad;

/**
 * Told when a dialpad slide animation ends.
 */
public interface OnAnimationFinishedCallback {

    /**
     * Called when the dialpad animation is finished.
     */
    public void onAnimationFinished();
}
