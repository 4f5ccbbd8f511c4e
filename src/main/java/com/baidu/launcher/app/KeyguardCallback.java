/*
 * Single-method callback signalled when keyguard handling has finished.
 */
package com.baidu.launcher.app;

/**
 *Keyguard callback definition.
 *
 */
public interface KeyguardCallback {

    void onFinished();
}
