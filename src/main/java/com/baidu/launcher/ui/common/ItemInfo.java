/*
 * A mutable holder with public fields and no behaviour, wrapping the data-model ItemInfo of the
 * same simple name.
 */
package com.baidu.launcher.ui.common;

/**
 * One entry of the app picker: the app or shortcut, its place in the list and whether it is
 * picked.
 */
public class ItemInfo {
    public com.baidu.launcher.data.model.ItemInfo item;
    public int index;
    public boolean selected;
}
