/*
 * Callback for select-all requests, plus start and end notifications.
 */
package com.baidu.contacts.list.pick;

public interface SelectionCallback {

    public abstract void selectAll(boolean select);

    public abstract void onEnd();

    public abstract void onStart();

}
