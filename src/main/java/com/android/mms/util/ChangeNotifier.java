/*
 * A process-wide set of ConversationChangeListener objects, which notifyChanged calls in turn with
 * the thread id and the draft flag.
 */
package com.android.mms.util;

import java.util.HashSet;

/** Hands changes of threads on to the registered lists. */
public class ChangeNotifier {
    private static final ChangeNotifier sInstance = new ChangeNotifier();
    private final HashSet<ConversationChangeListener> listeners = new HashSet<ConversationChangeListener>();

    public static ChangeNotifier getInstance() {
        return sInstance;
    }

    public synchronized void register(ConversationChangeListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(ConversationChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged(long threadId, boolean hasDraft) {
        ConversationChangeListener[] all;
        synchronized (this) {
            // The set is copied under the lock and the listeners run outside it. A listener may
            // therefore register or unregister during its own call without a
            // concurrent-modification error. A listener added twice is kept once, and the call
            // order is unspecified.
            all = listeners.toArray(new ConversationChangeListener[listeners.size()]);
        }
        for (ConversationChangeListener l : all) {
            l.onThreadChanged(threadId, hasDraft);
        }
    }
}
