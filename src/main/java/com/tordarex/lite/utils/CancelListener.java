/*
 * Callback that CancellationSignal.cancel invokes outside its lock on first cancellation.
 */
package com.tordarex.lite.utils;

public interface CancelListener {
    public void onCancel();
}
