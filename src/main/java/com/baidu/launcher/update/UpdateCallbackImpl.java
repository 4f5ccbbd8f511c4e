/*
 * Keeps a reference to its manager and adds no behaviour.
 */
package com.baidu.launcher.update;

class UpdateCallbackImpl implements UpdateCallback {
    final UpdateManager manager;

    UpdateCallbackImpl(UpdateManager manager) {
        this.manager = manager;
    }
}
