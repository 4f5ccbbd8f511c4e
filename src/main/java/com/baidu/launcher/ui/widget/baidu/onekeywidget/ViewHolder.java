package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Component holder of application list item.
 *
 */
class ViewHolder {
	ImageView icon;
	TextView name;
	ImageView operateButton;
}
