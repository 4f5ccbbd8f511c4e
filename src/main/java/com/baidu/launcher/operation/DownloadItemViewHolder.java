/*
 * Holds one download-list row's child views plus the owning activity, so a recycled row can be
 * rebound without looking its views up again.
 */
package com.baidu.launcher.operation;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class DownloadItemViewHolder {

	TextView title;
	ImageView icon;
	TextView contentTitle;
	Button actionButton;
	TextView subtitle;
	ProgressBar progressBar;
	TextView processText;
	Button deleteButton;

	final DownloadManagerActivity activity;	

	DownloadItemViewHolder(DownloadManagerActivity activity) {
		this.activity = activity;
	}
}
