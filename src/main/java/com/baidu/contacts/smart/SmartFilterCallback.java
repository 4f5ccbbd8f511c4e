/*
 * Receives each finished FilterResult on the SmartFilter's own thread.
 */
package com.baidu.contacts.smart;

public interface SmartFilterCallback {
    void onResult(FilterResult result);
}
