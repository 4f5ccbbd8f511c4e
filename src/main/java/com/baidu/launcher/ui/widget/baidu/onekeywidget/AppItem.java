/*
 * Wraps one AppProcessInfo for the app grid with its label, an icon loaded through the
 * PackageManager, and a sort order. The locked flag is copied from the info once and then changed
 * only through setLocked, leaving info.locked as the saved state.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Wrapper class for application.
 * 
 */
public class AppItem implements Comparable {
	private AppProcessInfo info = null;
	private PackageManager packageManager = null;
	private Boolean locked;
	
	public AppItem(AppProcessInfo info, Context context) {
		this.info = info;
		this.packageManager = context.getPackageManager();
		
		locked = info.locked;
	}

	/**
	 * Application process comparison.
	 * 
	 */
	public int compare(AppItem rhs) {
		// With the same lock state, the larger totalSize sorts first (300 against 200 gives -1)
		// and equal sizes give 0; otherwise the unlocked item sorts before the locked one.
		int re = -1;

		if ((locked && rhs.locked) || (!locked && !rhs.locked)) {
			if (info.totalSize <= rhs.info.totalSize) {
				re = (info.totalSize < rhs.info.totalSize) ? 1 : 0;
			}
		} else {
			if(!locked) {
				re = (rhs.locked == true) ? -1 : 0;
			} else {
				re = 1;
			}
		}

		return re;
	}
	
	public Boolean isLocked() {
		return locked;
	}
	
	public void setLocked(Boolean lock) {
		locked = lock;
	}
	
	public String getName() {
		return info != null? info.label : null;
	}
	
	public Drawable getIcon() {
		return info != null ? info.appInfo.loadIcon(packageManager) : null;
	}
	
	public int compareTo(Object another) {
		return compare((AppItem) another);
	}
	
	public AppProcessInfo getInfo() {
		return info;
	}
}
