/*
 * Single-method callback that reports a selected value as an int.
 */
package com.baidu.antidisturbance.foreground;

public interface SelectionCallback {
    public void onSelected(int selected);
}
