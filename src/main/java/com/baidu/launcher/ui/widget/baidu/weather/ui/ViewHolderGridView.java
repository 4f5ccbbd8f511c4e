/*
 * Per-cell tag for the popular-city grid: the same name and code fields as ViewHolder, plus the
 * divider image that the adapter shows or hides by position.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 有底部分割线的 viewHolder
 *
 */
public class ViewHolderGridView {

	private TextView tvLocation;
	private String locationName;
	private String locationCode;
	private ImageView locationImage;

	public ViewHolderGridView(TextView tvLocation, ImageView locationImage) {
		// The code stays null until setLocationCode is called, which the adapter does on every
		// getView.
		this(tvLocation, null, locationImage);
	}
	
	public ViewHolderGridView(TextView tvLocation, String code, ImageView image) {
		this.tvLocation = tvLocation;
		locationCode = code;
		// The image is assigned through its setter, like any later replacement.
		this.setLocationImage(image);
	}
	
	public String getLocationCode() {
		return locationCode;
	}

	/**
	 * The adapter toggles this view between VISIBLE and INVISIBLE.
	 */
	public ImageView getLocationImage() {
		return locationImage;
	}

	public String getLocationName() {
		return locationName;
	}

	public TextView getTvLocation() {
		return tvLocation;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLocationImage(ImageView locationImage) {
		this.locationImage = locationImage;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

}
