/*
 * Click handler that each tile installs on itself. It passes the tile's current entry, which may
 * be null, to the tile's listener if one is set.
 */
package com.baidu.yellowpages.list;

import android.view.View;

class TileClickListener implements View.OnClickListener {
    final YellowPagesTileView tileView;

    TileClickListener(YellowPagesTileView tileView) {
        this.tileView = tileView;
    }

    @Override
    public void onClick(View v) {
        if (tileView.listener != null) {
            tileView.listener.onTileSelected(tileView.item);
        }
    }

}
