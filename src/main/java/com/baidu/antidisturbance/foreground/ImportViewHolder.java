/*
 * Holds the child views found by ImportListAdapter.getView. Each row layout fills only its own
 * subset, and the rest stay null.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImportViewHolder {

	final ImportListAdapter owner;
	
	public ImportViewHolder(ImportListAdapter owner) {
		this.owner = owner;
	}

	TextView name;
	TextView number;
	ImageView icon;
	TextView location;
	TextView time;
	TextView content;
	TextView type;
	LinearLayout labelLayout;
	TextView label;
	ImageView reportIcon;
	TextView count;
	TextView multiIndex;
}
