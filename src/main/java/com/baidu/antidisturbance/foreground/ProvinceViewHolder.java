/*
 * Keeps the name text and index icon of one province row so ProvinceAdapter can rebind a recycled
 * row without looking the views up again.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.ImageView;
import android.widget.TextView;

public class ProvinceViewHolder {
    final ProvinceAdapter owner;

    TextView nameView;

    ImageView indexView;

    public ProvinceViewHolder(ProvinceAdapter owner) {
        this.owner = owner;
    }
}
