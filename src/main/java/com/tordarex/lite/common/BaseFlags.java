/*
 * An immutable pair of start-up switches for a list screen; the constructor sets both once and
 * they never change.
 */
package com.tordarex.lite.common;

/**
 * Two start-up options of a list screen: whether it waits for its title bar, and whether it
 * handles the user's actions itself.
 */
public class BaseFlags {
    public final boolean waitForTitleBar;
    public final boolean handleUserActions;

    public BaseFlags(boolean waitForTitleBar, boolean handleUserActions) {
        this.waitForTitleBar = waitForTitleBar;
        this.handleUserActions = handleUserActions;
    }
}
