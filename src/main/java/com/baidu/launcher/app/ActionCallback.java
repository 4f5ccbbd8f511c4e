/*
 * Single-method callback that callers invoke once an action is done.
 */
package com.baidu.launcher.app;

/**
 *Callback definition.
 *
 */
public interface ActionCallback {

    void onDone();
}
