/*
 * Handles a tap on an effect's apply button. It reads the holder from the button's tag, stores the
 * effect type under scroll_type, moves the adapter's selection mark and then starts the Launcher
 * activity.
 */
package com.baidu.launcher.ui.effect;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.app.Launcher;

class EffectClickListener implements View.OnClickListener {

	final EffectAdapter adapter;

	EffectClickListener(EffectAdapter adapter) {
		super();

		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// read tag from view.
		EffectViewHolder holder = (EffectViewHolder) v.getTag();

		// write preference.
		adapter.preferences.edit().putInt("scroll_type", holder.effectType).commit();

		// update adapter, to update selection.
		adapter.setSelectedType(holder.effectType);
		adapter.notifyDataSetChanged();

		// start the Launcher
		Intent launcherIntent = new Intent(adapter.context, Launcher.class);
		// The new-task flag lets startActivity succeed from any Context the adapter holds, not
		// just an Activity.
		launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(launcherIntent);

	}

}
