/*
 * Public mutable pair of an integer index and its text label.
 */
package com.baidu.launcher.thememanager.model;

public class LabeledIndex {
    public String label;
    public int index;

    public LabeledIndex(int index, String label) {
        this.label = label;
        this.index = index;
    }
}
