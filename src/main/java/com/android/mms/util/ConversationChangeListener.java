/*
 * Called through ChangeNotifier.notifyChanged with the thread id and whether a draft remains.
 */
package com.android.mms.util;

/** Told when a thread changes (a draft saved or dropped). */
public interface ConversationChangeListener {
    void onThreadChanged(long threadId, boolean hasDraft);
}
