/*
 * Feeds FreeHomeTemplate entries to the constellation grid, one inflated item per template. Each
 * item takes its preview image and title from resources whose names are the template's label and
 * name. A gray layer covers templates whose background is not available yet. Fresh click listeners
 * are attached to both the layer and the item.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.util.ArrayList;

/**
 * 模板的适配器。
 */
class TemplateAdapter extends BaseAdapter{

	final ConstellationFragment fragment;

	TemplateAdapter(ConstellationFragment fragment) {
		this.fragment=fragment;
	}

	private ArrayList<FreeHomeTemplate> templates;

	public void setTemplates(ArrayList<FreeHomeTemplate> templates) {
		this.templates = templates;
	}

	@Override
	public int getCount() {
		// Until setTemplates is called the grid is empty rather than failing.
		return templates == null ? 0 : templates.size();
	}

	@Override
	public Object getItem(int key) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A holder is created only for newly inflated views and stored as the view's tag, so
		// recycled views skip the findViewById lookups.
		if (convertView == null) {
			view = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.freehome_template_item, parent, false);
			TemplateViewHolder2 holder = new TemplateViewHolder2();
			holder.itemView = view.findViewById(R.id.templateItem);
			holder.iconView = (ImageView) view
					.findViewById(R.id.templatePreview);
			holder.titleView = (TextView) view.findViewById(R.id.templateName);
			holder.selectedMark = view.findViewById(R.id.grayLayer);
			view.setTag(holder);
		} else {
			view = convertView;
		}
		TemplateViewHolder2 holder = (TemplateViewHolder2) view.getTag();
		final Context context=fragment.getActivity();
		FreeHomeTemplate template = templates.get(position);
		// getIdentifier returns 0 when no resource with that name and type exists.
		int drawableId = fragment.getActivity().getResources().getIdentifier(template.label, "drawable",
				fragment.getActivity().getPackageName());
		int stringId  = fragment.getActivity().getResources().getIdentifier(template.name, "string",
				fragment.getActivity().getPackageName());

		
		holder.iconView.setImageResource(drawableId);
		holder.titleView.setText(stringId);
		if (template.isBackgroundAvailable(fragment.getActivity())) {
			holder.selectedMark.setVisibility(View.GONE);
		} else {
			holder.selectedMark.setVisibility(View.VISIBLE);
		}
		// Listeners are replaced on every bind because a recycled view may have shown a different
		// template before.
		holder.selectedMark.setOnClickListener(new GrayLayerClickListener(this, context));
		holder.itemView.setOnClickListener(new TemplateClickListener(this, template, context));
		return view;
	}

}
