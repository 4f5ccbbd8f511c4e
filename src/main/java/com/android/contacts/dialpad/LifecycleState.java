package com.android.contacts.dialpad;

/**
 * The state of the fragment's lifecycle.
 */
enum LifecycleState {
    /**
     * Initial value before any lifecycle callback has been seen.
     */
    UNKNOWN,
    CREATED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
    
}
