/*
 * A layout that shows one entry as a tile. onFinishInflate finds the optional child views and
 * installs the click handler that reports the stored entry. onTileSelected binds an entry: it
 * stores it, shows each text field only when it has text, picks an icon from a resource id or the
 * photo manager, and enables the tile. Binding null hides every child and disables the tile.
 * setPhotoManager must be called before binding for photos to load; without it, entries that need
 * a photo get no icon.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.contacts.util.YellowPhotoManager;
import com.tordarex.contacts.R;

public class YellowPagesTileView extends LinearLayout {
    /**
     * The entry bound last. TileClickListener reads it on each click, and it is null after binding
     * null.
     */
    ViewEntry item;
    /**
     * Package-visible so that TileClickListener can reach it directly.
     */
    TileSelectListener listener;
    private TextView nameView;
    private TextView phoneView;
    private ImageView iconView;
    private TextView distanceView;
    private TextView addressView;
    private YellowPhotoManager photoManager;

    public YellowPagesTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onTileSelected(ViewEntry item) {
        // The entry is stored before the null check, so binding null also clears what a click
        // would report.
        this.item = item;
        if (this.item != null) {
            // Each child is checked for null because findViewById returns null when the inflated
            // layout lacks that id.
            if (nameView != null) {
                if (!TextUtils.isEmpty(item.name)) {
                    nameView.setText(item.name);
                    nameView.setVisibility(View.VISIBLE);
                } else {
                    nameView.setVisibility(View.GONE);
                }
            }
            if (phoneView != null) {
                if (!TextUtils.isEmpty(item.number)) {
                    phoneView.setText(item.number);
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    phoneView.setVisibility(View.GONE);
                }
            }
            if (addressView != null) {
                if (!TextUtils.isEmpty(item.address)) {
                    addressView.setVisibility(View.VISIBLE);
                    addressView.setText(item.address);
                } else {
                    addressView.setVisibility(View.GONE);
                }
            }
            if (distanceView != null) {
                if (!TextUtils.isEmpty(item.distance)) {
                    // The distance text is shown with an "m" suffix, so "350" appears as "350m".
                    distanceView.setText(item.distance + "m");
                    distanceView.setVisibility(View.VISIBLE);
                } else {
                    distanceView.setVisibility(View.GONE);
                }
            }
            if (iconView != null) {
                // Integer.MIN_VALUE means no icon resource: load a picture instead
                if (item.icon == Integer.MIN_VALUE) {
                    // Group entries, or tiles with no photo manager, hide the icon. Other entries
                    // load their thumbnail URI if it is set, or else an image found by number,
                    // with the picture drawable as placeholder in both cases.
                    if ((!item.isGroupItem()) && (photoManager != null)) {
                        if (item.thumbnailUri != null) {
                            photoManager.setImage(iconView, item.thumbnailUri,
                                    R.drawable.ic_yellow_pages_picture);
                        } else {
                            photoManager.setNumberImage(iconView, item.number,
                                    R.drawable.ic_yellow_pages_picture);
                        }
                        iconView.setVisibility(View.VISIBLE);
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                } else if (item.icon > 0) {
                    iconView.setImageResource(item.icon);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
            // The tile is enabled only while an entry is bound.
            setEnabled(true);
        } else {
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (phoneView != null) {
                phoneView.setVisibility(View.GONE);
            }
            if (addressView != null) {
                addressView.setVisibility(View.GONE);
            }
            if (distanceView != null) {
                distanceView.setVisibility(View.GONE);
            }
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
            setEnabled(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.name);
        phoneView = (TextView) findViewById(R.id.yellow_page_number);
        addressView = (TextView) findViewById(R.id.yellow_page_address);
        distanceView = (TextView) findViewById(R.id.distance);
        iconView = (ImageView) findViewById(R.id.icon);
        // The handler is installed once here and reads the listener at click time, so setListener
        // can be called or changed later.
        this.setOnClickListener(new TileClickListener(this));
    }

    public void setListener(TileSelectListener listener) {
        this.listener = listener;
    }

    public void setPhotoManager(YellowPhotoManager photoManager) {
        this.photoManager = photoManager;
    }

}
