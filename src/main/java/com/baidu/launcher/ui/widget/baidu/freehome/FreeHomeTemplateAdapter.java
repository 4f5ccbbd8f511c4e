/*
 * Binds a template list to grid cells using a view holder: a cell is inflated once, its three
 * child views are cached in its tag, and recycled cells reuse them. At bind time, each cell's
 * picture and text are looked up by resource name from the template's label and name. A new click
 * listener carrying that template is set on each bind.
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
 * Adapter of the "graph" template grid: each cell shows the template's preview and name, and a
 * click returns the template to the caller.
 */
class FreeHomeTemplateAdapter extends BaseAdapter {

	final TemplateListFragment host;
	private ArrayList<FreeHomeTemplate> templates;

	FreeHomeTemplateAdapter(TemplateListFragment host) {
		this.host = host;
	}

	/**
	 * The list is kept by reference, and nothing here calls notifyDataSetChanged.
	 */
	public void setTemplates(ArrayList<FreeHomeTemplate> templates) {
		this.templates = templates;
	}

	@Override
	public int getCount() {
		// A null list, as before setTemplates runs, counts as empty, so the grid shows no cells.
		return templates == null ? 0 : templates.size();
	}

	@Override
	public Object getItem(int position) {
		return templates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fragment's activity serves as the context, so binding needs the fragment to be
		// attached.
		Context context = host.getActivity();
		View view = convertView;
		// Only a freshly inflated cell gets a holder; a recycled convertView already carries one
		// in its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.freehome_template_item, parent, false);
			TemplateViewHolder holder = new TemplateViewHolder();
			holder.itemView = view.findViewById(R.id.templateItem);
			holder.previewView = (ImageView) view.findViewById(R.id.templatePreview);
			holder.nameView = (TextView) view.findViewById(R.id.templateName);
			view.setTag(holder);
		}
		TemplateViewHolder holder = (TemplateViewHolder) view.getTag();
		FreeHomeTemplate template = templates.get(position);
		// getIdentifier looks the drawable up by name in this package and gives 0 when no resource
		// has that name.
		holder.previewView.setImageResource(context.getResources().getIdentifier(
				template.label, "drawable", context.getPackageName()));
		holder.nameView.setText(context.getResources().getIdentifier(
				template.name, "string", context.getPackageName()));
		// The listener is replaced on every bind, so a recycled cell never keeps the template of
		// its previous position.
		holder.itemView.setOnClickListener(new TemplateSelectClickListener(this, template));
		return view;
	}
}
