/*
 * A callback with one method, onIndexChanged, which receives an int mode.
 */
package com.baidu.yellowpages.list;

public interface SelectionListener2 {

    void onIndexChanged(int mode);

}
