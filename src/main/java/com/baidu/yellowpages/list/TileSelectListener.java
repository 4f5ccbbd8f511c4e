/*
 * Callback given the entry of a clicked tile, which may be null.
 */
package com.baidu.yellowpages.list;

public interface TileSelectListener {
    void onTileSelected(ViewEntry item);
}
