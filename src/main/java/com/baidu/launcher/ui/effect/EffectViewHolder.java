/*
 * Caches one grid cell's views and effect type so recycled cells and apply-button clicks can reach
 * them.
 */
package com.baidu.launcher.ui.effect;

import android.widget.ImageView;
import android.widget.TextView;

class EffectViewHolder {
	ImageView thumbnail;
	TextView titleView;
	ImageView markView;
	TextView hintView;

	int effectType;

	final EffectAdapter adapter;
	EffectViewHolder(EffectAdapter adapter) {
		super();

		this.adapter = adapter;
	}


}
