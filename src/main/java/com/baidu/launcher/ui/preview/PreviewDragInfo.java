/*
 * Holds a dragged preview item's original index and current index; both start at -1.
 */
package com.baidu.launcher.ui.preview;

public class PreviewDragInfo {

    public int originalIndex = -1;

    public int index = -1;

}
