/*
 * Lifecycle states. notifyListener acts on StartReceive, Receiving and the three final states.
 */
package com.baidu.launcher.http;

public enum TaskState{
    Idle,
    Start,
    Sending,
    StartReceive,
    Receiving,
    Finished,
    Failed,
    Cancelled
}
