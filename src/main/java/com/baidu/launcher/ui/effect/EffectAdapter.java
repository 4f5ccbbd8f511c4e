/*
 * Supplies the grid of scroll effects from a fixed list of seven items, each with a title, a
 * preview drawable and a numeric type. The cell whose type equals selectedType is marked. Each
 * cell caches its views and effect type in an EffectViewHolder set as the tag of the cell and its
 * apply button. The shared EffectClickListener reads that tag, writes the choice to preferences
 * through this adapter's fields, and calls setSelectedType and notifyDataSetChanged to move the
 * mark.
 */
package com.baidu.launcher.ui.effect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class EffectAdapter extends BaseAdapter {
	private List<EffectItem> effects;
	/**
	 * Compared with each cell's effect type in getView; it stays 0 until setSelectedType is
	 * called.
	 */
	private int selectedType;
	Context context;
	private EffectClickListener clickListener;

	private LayoutInflater inflater;

	SharedPreferences preferences;

	public EffectAdapter(Context c) {
		context = c;
		clickListener = new EffectClickListener(this);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		effects = new ArrayList<EffectItem>();
		// Random is listed first but has type 6, and the others follow with types 0 to 5, so list
		// position and type differ: position 1 holds type 0.
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_random), R.drawable.bg_7,
				6));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_classic), R.drawable.bg_1,
				0));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_bounce_back), R.drawable.bg_2,
				1));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_fade), R.drawable.bg_3,
				2));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_in_turn), R.drawable.bg_4,
				3));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_out_turn), R.drawable.bg_5,
				4));
		effects.add(new EffectItem(this, context.getResources().getString(R.string.effect_windmill), R.drawable.bg_6,
				5));
	}

	/**
	 * Only stores the value; the caller must call notifyDataSetChanged for the marks to move.
	 */
	public void setSelectedType(int type) {
		selectedType = type;
	}

	@Override
	public int getCount() {
		return effects.size();
	}

	@Override
	public Object getItem(int position) {
		return effects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		EffectViewHolder holder;
		if (view == null) {
			// New cells are built only when no recycled view is offered; otherwise the holder
			// comes back from the view's tag.
			view = inflater.inflate(R.layout.effect_list_item, null);

			holder = new EffectViewHolder(this);
			holder.thumbnail = (ImageView) view.findViewById(R.id.effect_thumbnail);
			holder.thumbnail.setTag(holder);
			holder.titleView = (TextView) view.findViewById(R.id.effect_thumbnail_title);
			holder.titleView.setTag(holder);
			holder.markView = (ImageView) view.findViewById(R.id.effect_thumbnail_mark);
			holder.markView.setTag(holder);
			holder.hintView = (TextView) view.findViewById(R.id.new_effect_hint);

			// A single click listener serves every apply button, and the button's tag tells it
			// which effect was pressed.
			Button button = (Button) view.findViewById(R.id.btn_apply);
			button.setOnClickListener(clickListener);

			// The same holder is tagged on the cell and its button, so a recycled cell and its
			// button keep pointing at one shared effectType.
			view.setTag(holder);
			button.setTag(holder);
		} else {
			holder = (EffectViewHolder) view.getTag();
		}

		EffectItem effect = effects.get(position);
		// With a null item, a recycled holder keeps its previous title, image and type.
		if (effect != null) {
			holder.titleView.setText(effect.title);
			holder.thumbnail.setImageResource(effect.iconRes);
			holder.effectType = effect.type;
		}

		// Runs for recycled cells as well, so a reused view never keeps a stale mark.
		if (holder.effectType == selectedType) {
			holder.markView.setVisibility(View.VISIBLE);
		} else {
			holder.markView.setVisibility(View.GONE);
		}

		holder.hintView.setVisibility(View.GONE);

		return view;
	}
}
