/*
 * Pairs an AppProcessInfo with its manager so the running-app list can be sorted, reading the lock
 * state straight from the info rather than from an editable copy.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

public class AppItemWrapper implements Comparable {
	final ConvenientOptimizationWrapper manager;
	AppProcessInfo appInfo = null;
	AppItemWrapper(ConvenientOptimizationWrapper manager,AppProcessInfo appInfo) {
		this.manager = manager;
		this.appInfo = appInfo;
	}
	/**
	 * < 0: lhs < rhs, 0:lhs = rhs, > 0:lhs > rhs
	 */
	public int compare(AppItemWrapper rhs) {
		// Unlocked items come before locked ones, then the larger totalSize comes first: sizes 500
		// and 200, both unlocked, give -1 for the 500 item.
		int re = -1;

		if ((appInfo.locked && rhs.appInfo.locked)
				|| (!appInfo.locked && !rhs.appInfo.locked)) {
			if (appInfo.totalSize <= rhs.appInfo.totalSize) {
				re = (appInfo.totalSize < rhs.appInfo.totalSize) ? 1 : 0;
			}
		} else if(false == appInfo.locked) {
			re = (rhs.appInfo.locked == true) ? -1 : 0;
		} else {
			re = 1;
		}

		return re;
	}

	/**
	 * Get this item's package info.
	 * @return Package info.
	 */
	public AppProcessInfo getAppInfo() {
		return appInfo;
	}
	@Override
	public int compareTo(Object another) {
		return compare((AppItemWrapper)another);
	}

}
