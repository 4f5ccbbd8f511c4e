/*
 * Data holder for one recommended app: package, id, name, icon URL and bitmap, APK URL, version
 * code and name, description, locate, rank, size and strategy id. Only the bitmap and the name
 * have getters.
 */
package com.baidu.launcher.recommend;

import android.graphics.Bitmap;

/**
 * the data context of recommend application item
 */

public class RecommendAppItem {
	
	private String packageName;
	private long appId;
	private String appName;
	private String iconUrl;
	private Bitmap iconBitmap;
	private String apkUrl;
	private long versionCode;
	private String versionName;
	private String description;
	private String locate;
	private int rank;
	/**
	 * Height and width default to -1 rather than 0.
	 */
	private int height = -1;
	private int width = -1;
	private long strategyId;
	
	public Bitmap getIconBitmap() {
		return iconBitmap;
	}
	public String getAppName() {
		return appName;
	}
	@Override
	public String toString() {
		// Lists every field. The bitmap appears through its own toString, not as pixel data.
		return "RecommendAppItem [id=" + appId + ", name=" + appName
				+ ", icon=" + iconUrl + ", iconbmp=" + iconBitmap + ", apk="
				+ apkUrl + ", packagename=" + packageName + ", versioncode="
				+ versionCode + ", versionname=" + versionName
				+ ", description=" + description 
				+ ", locate=" + locate
				+ ", rank=" + rank 
				+ ", height=" + height
				+ ", width=" + width
				+ ", strategyId=" + strategyId
				+ "]";
	}
}
