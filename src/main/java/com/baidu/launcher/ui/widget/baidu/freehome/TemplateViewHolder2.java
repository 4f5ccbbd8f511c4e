/*
 * Plain holder for one item view and its title text, icon image and selected-mark child views; it
 * has no behavior of its own.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TemplateViewHolder2 {
	View itemView;
	TextView titleView;
	ImageView iconView;
	View selectedMark;
}
