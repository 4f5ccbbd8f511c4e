/*
 * Cancellation flag whose first cancel() call notifies a local listener and a remote binder
 * signal, each only if set. Later calls return at once. Both references are read under the
 * object's lock but invoked outside it. cancelling stays true while the callbacks run, then
 * notifyAll wakes threads waiting on this object. Transport gives remote callers a fresh signal of
 * their own.
 */
package com.tordarex.lite.utils;

import android.os.ICancellationSignal;
import android.os.RemoteException;

public final class CancellationSignal {
    private boolean cancelled;
    private ICancellationSignal remoteSignal;
    private boolean cancelling;
    private CancelListener onCancelListener;

    public CancellationSignal() {
        super();
    }

    public void cancel() {
        final CancelListener listener;
        final ICancellationSignal remoteSignal;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.cancelling = true;
            listener = this.onCancelListener;
            remoteSignal = this.remoteSignal;
        }
        // A RemoteException from the remote side is swallowed, so the finally block still clears
        // cancelling and wakes waiters.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (remoteSignal != null) {
                try {
                    remoteSignal.cancel();
                } catch (RemoteException ignore) {
                }
            }
        } finally {
            synchronized (this) {
                this.cancelling = false;
                this.notifyAll();
            }
        }
    }

    /**
     * Binder stub owning its own signal; a cancel arriving over IPC runs that signal's local
     * cancel logic.
     */
    static final class Transport extends ICancellationSignal.Stub {
        final CancellationSignal signal;

        private Transport() {
            super();
            this.signal = new CancellationSignal();
        }

        @Override
        public void cancel() {
            this.signal.cancel();
        }
    }
}
