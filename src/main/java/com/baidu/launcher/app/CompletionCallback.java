/*
 * Single-method callback invoked when an operation has completed.
 */
package com.baidu.launcher.app;

/**
 * Callback interface definition.
 * 
 */
public interface CompletionCallback {
    void onComplete();
}
