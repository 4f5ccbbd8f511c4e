/*
 * Contract for a task that TaskQueue frees by calling release.
 */
package com.baidu.contacts.util;

public interface Releasable {
    void release();
}
