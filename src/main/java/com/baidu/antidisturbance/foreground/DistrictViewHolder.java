/*
 * Keeps the name text and index icon of one bottom-grid row so DistrictAdapter can rebind recycled
 * rows without looking the views up again.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.ImageView;
import android.widget.TextView;

public class DistrictViewHolder {
    final DistrictAdapter owner;

    public DistrictViewHolder(DistrictAdapter owner) {
        this.owner = owner;
    }

    TextView nameView;

    ImageView indexView;
}
