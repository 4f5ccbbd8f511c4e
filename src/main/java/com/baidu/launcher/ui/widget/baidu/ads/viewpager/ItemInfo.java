/*
 * Holds plain package-visible fields with no behaviour of its own; ItemIndexComparator orders
 * these records by their position.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float offset;
    float widthFactor;
}
