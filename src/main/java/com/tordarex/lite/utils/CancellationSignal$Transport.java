package com.tordarex.lite.utils;

import android.os.ICancellationSignal;

/**
 * Binder stub that forwards a cross-process cancel into a local CancellationSignal it owns.
 */
final class CancellationSignal$Transport extends ICancellationSignal.Stub {
    final CancellationSignal signal;

    /**
     * Private, so instances come only from inside this class; the wrapped signal starts
     * uncancelled.
     */
    private CancellationSignal$Transport() {
        super();
        this.signal = new CancellationSignal();
    }

    @Override
    public void cancel() {
        this.signal.cancel();
    }
}
