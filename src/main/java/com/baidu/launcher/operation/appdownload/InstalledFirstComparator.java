/*
 * Compares download items only by whether their package is installed, so an ascending sort puts
 * uninstalled items before installed ones.
 */
package com.baidu.launcher.operation.appdownload;

import com.baidu.launcher.operation.util.AppUtil;

import java.text.Collator;
import java.util.Comparator;

class InstalledFirstComparator implements Comparator<AppDownloadItem> {
	private final Collator collator;
	final AppDownloadManager owner;

	InstalledFirstComparator(AppDownloadManager owner) {
		this.owner = owner;
		this.collator = Collator.getInstance();
	}

	public int compareInstalled(AppDownloadItem lhs, AppDownloadItem rhs) {
		boolean lhsInstalled = AppUtil.isInstalled(AppDownloadManager.context, lhs.getPackagename());
		boolean rhsInstalled = AppUtil.isInstalled(AppDownloadManager.context, rhs.getPackagename());
		// Equal install status gives 0. If lhs is installed and rhs is not, the result is 1, so
		// lhs sorts after rhs.
		return lhsInstalled == rhsInstalled ? 0 : (lhsInstalled ? 1 : -1);
	}

	@Override
	public int compare(AppDownloadItem object1, AppDownloadItem object2) {
		return compareInstalled(object1, object2);
	}
}
