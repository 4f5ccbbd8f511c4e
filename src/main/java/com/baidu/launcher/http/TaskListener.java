/*
 * Callbacks that HttpTask.notifyListener fires for its three terminal states.
 */
package com.baidu.launcher.http;

public interface TaskListener{
    void onFinished(HttpTask taskEntry);

    void onFailed(HttpTask taskEntry);

    void onCancelled(HttpTask taskEntry);
}
