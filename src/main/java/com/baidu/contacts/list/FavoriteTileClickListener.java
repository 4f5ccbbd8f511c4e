/*
 * Forwards a click on a favorite tile to the tile's LookupUriListener with that tile's lookup URI;
 * with no listener set, the click is ignored.
 */
package com.baidu.contacts.list;

import android.view.View;
import android.view.View.OnClickListener;

class FavoriteTileClickListener implements OnClickListener {

    final FavoriteTileView tileView;

    FavoriteTileClickListener(FavoriteTileView tileView) {
        this.tileView = tileView;
    }

    @Override
    public void onClick(View v) {
        if (tileView.listener != null) {
            tileView.listener.onLookupUriSelected(tileView.getLookupUri());
        }
    }

}
