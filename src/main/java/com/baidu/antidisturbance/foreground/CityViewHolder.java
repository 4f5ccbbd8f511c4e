/*
 * Keeps the name text and index icon of one city row so CityAdapter can rebind a recycled row
 * without looking the views up again.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.ImageView;
import android.widget.TextView;

public class CityViewHolder {
    final CityAdapter owner;

    public CityViewHolder(CityAdapter owner) {
        this.owner = owner;
    }

    TextView nameView;

    ImageView indexView;
}
