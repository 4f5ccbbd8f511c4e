/*
 * Callback that a DelayedTaskHandler invokes once its scheduled delay has passed.
 */
package com.baidu.contacts.smart;

/**
 * Runs the work a DelayedTaskHandler was scheduled for.
 */
interface DelayedTaskOwner {
    void onDelayedTask();
}
