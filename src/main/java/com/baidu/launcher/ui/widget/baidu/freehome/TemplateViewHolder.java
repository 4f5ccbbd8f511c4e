/*
 * Holds references to one template item's root, preview image and name views.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 对应构成一项模板item的view。
 */
class TemplateViewHolder {

	View itemView;
	ImageView previewView;
	TextView nameView;

}
