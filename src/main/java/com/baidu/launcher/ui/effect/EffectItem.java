/*
 * Holds one effect's title, preview drawable resource id and type number for EffectAdapter.
 */
package com.baidu.launcher.ui.effect;

class EffectItem {

	final EffectAdapter adapter;
	EffectItem(EffectAdapter adapter, String title, int id, int type) {
		this.adapter = adapter;

		iconRes = id;
		this.title = title;
		this.type = type;
	}

	String title;

	int iconRes;

	int type;

}
