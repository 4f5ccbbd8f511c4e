/*
 * Represents one running process as a BaseItem that can hold child processes and the services
 * running in it. resolveLabel finds a display label by trying several package-manager lookups in
 * turn. updateService and updateChildren refresh the record's state and return true when something
 * visible changed. updateChildren walks the child tree recursively, setting parent links, sort
 * order and labels, and collectChildren flattens that tree post-order. updateSize stores the size
 * in bytes and refreshes sizeText only when the sort order matches.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public class AppProcess extends BaseItem {
	public final int uid;
	public final String packageName;
	public AppProcess parent;
	public final HashMap<ComponentName, ServiceRecord> services = new HashMap<ComponentName, ServiceRecord>();
	/**
	 * Child processes are walked in SparseArray key order by collectChildren and updateChildren.
	 */
	public final SparseArray<AppProcess> children = new SparseArray<AppProcess>();
	public RunningItem mainEntry;
	public ActivityManager.RunningAppProcessInfo processInfo;
	public int rank;
	public boolean active;
	boolean cached;
	boolean foreground;
	long lastUsed;
	public int pid;
	/**
	 * Holds the child count seen by the last updateChildren, so a change in the count alone is
	 * reported as a change.
	 */
	public int lastChildCount;

	public AppProcess(Context context, int uid, String packageName) {
		super(true);
		this.uid = uid;
		this.packageName = packageName;
	}

	public void resolveLabel(PackageManager pm) {
		// Every branch that succeeds sets processName, so a non-null value marks the label as done
		// and later calls return at once.
		if (processName != null) {
			return;
		}

		try { // try resolve package info by package name
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			// The package-name lookup is used only if that package's uid matches this process's
			// uid. Otherwise the code falls through to lookups by uid.
			if (ai.uid == uid) {
				label = ai.loadLabel(pm);
				processName = label.toString();
				appInfo = ai;
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		// If we can resolve by the overall uid, that is it.
		String[] uidPackages = pm.getPackagesForUid(uid);
		// An empty array stands in for null so that the length checks and the loop below need no
		// null test.
		if (uidPackages == null) {
			uidPackages = new String[0];
		}
		// A uid that maps to exactly one package is taken to be that package.
		if (uidPackages.length == 1) {
			try {
				ApplicationInfo ai = pm.getApplicationInfo(uidPackages[0], 0);
				label = ai.loadLabel(pm);
				processName = label.toString();
				appInfo = ai;
				return;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		// Otherwise look for 'shared user label'.
		for (String pkg : uidPackages) {
			try {
				PackageInfo pi = pm.getPackageInfo(pkg, 0);
				// A sharedUserLabel of 0 means the package declares no shared label resource, so
				// it is skipped.
				if (pi.sharedUserLabel != 0) {
					CharSequence nm = pm.getText(pkg, pi.sharedUserLabel, pi.applicationInfo);
					if (nm != null) {
						label = nm;
						processName = nm.toString();
						appInfo = pi.applicationInfo;
						return;
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		// These are the last fallbacks: the first service's app, or else the first package for the
		// uid. If both fail, processName stays null and the next call tries again.
		if (services.size() > 0) {
			for (ServiceRecord srec : services.values()) {
				// services is a HashMap, so when there are several services, which one supplies
				// the label is not fixed.
				appInfo = srec.serviceInfo.applicationInfo;
				label = appInfo.loadLabel(pm);
				processName = label.toString();
				break;
			}
		} else if (uidPackages.length > 0) {
			try {
				appInfo = pm.getApplicationInfo(uidPackages[0], 0);
				label = appInfo.loadLabel(pm);
				processName = label.toString();
			} catch (PackageManager.NameNotFoundException e) {
				// Something really bad has happened. Should /never/ happen.
			}
		}
	}

	/**
	 * Depth-first and post-order: a child's descendants go into ordered before the child. Children
	 * with a live process (pid above 0) also go into ownerChildren.
	 */
	void collectChildren(ArrayList<BaseItem> ordered, ArrayList<AppProcess> ownerChildren) {
		for (int is = 0, NS = children.size(); is < NS; is++) {
			AppProcess child = children.valueAt(is);
			child.collectChildren(ordered, ownerChildren);
			ordered.add(child);
			if (child.pid > 0) {
				ownerChildren.add(child);
			}
		}
	}

	boolean updateSize(Context context, long size, int sort) {
		// The incoming size is multiplied by 1024, so 2048 becomes 2097152. It is stored even when
		// the text is not refreshed.
		memorySize = size * 1024;
		// The text is reformatted only for the matching sort order. Either way, the method returns
		// false.
		if (sortOrder != sort) {
			return false;
		}

		String sizeStr = Formatter.formatShortFileSize(context, memorySize);
		if (!sizeStr.equals(sizeText)) {
			sizeText = sizeStr;
		}

		return false;
	}

	boolean updateService(Context context, ActivityManager.RunningServiceInfo service) {
		PackageManager pm = context.getPackageManager();

		boolean changed = false;
		// Records are keyed by the service's ComponentName, so each component has at most one
		// record per process.
		ServiceRecord cur = services.get(service.service);
		if (cur == null) {
			changed = true;
			cur = new ServiceRecord();
			cur.runningInfo = service;
			// If the service info cannot be found, the method returns false without storing a
			// record, so a later call tries again.
			try {
				cur.serviceInfo = pm.getServiceInfo(service.service, 0);
			} catch (PackageManager.NameNotFoundException e) {
				// Without service info there is nothing to record.
				return false;
			}
			cur.label = RunningState.getLabel(pm, cur.runningInfo.service.getClassName(), cur.serviceInfo);
			// processName comes from this process's own label, not from cur.label. It becomes null
			// when no label is held yet, which lets resolveLabel run again.
			processName = label != null ? label.toString() : null;
			cur.appInfo = cur.serviceInfo.applicationInfo;
			services.put(service.service, cur);
		}
		cur.sortOrder = sortOrder;
		cur.runningInfo = service;
		// A restarting service is stored as -1. For example, restarting 0 with activeSince 5000
		// stores 5000, while any non-zero restarting stores -1.
		final long activeSince = service.restarting == 0 ? service.activeSince : -1;
		if (cur.latestActivity != activeSince) {
			changed = true;
			cur.latestActivity = activeSince;
		}
		// A service counts as active only when both a client package and a client label resource
		// are present. A change is reported only when the flag flips.
		if (service.clientPackage != null && service.clientLabel != 0) {
			if (cur.inactive) {
				changed = true;
				cur.inactive = false;
			}
		} else if (!cur.inactive) {
			changed = true;
			cur.inactive = true;
		}
		return changed;
	}

	boolean updateChildren(Context context, PackageManager pm, int sort) {
		boolean changed = false;
		for (int is = 0, NS = children.size(); is < NS; is++) {
			AppProcess child = children.valueAt(is);
			// Children whose parent link differs are relinked to this process, and that counts as
			// a change.
			if (child.parent != this) {
				changed = true;
				child.parent = this;
			}
			child.sortOrder = sort;
			child.resolveLabel(pm);
			// changed collects results from the whole subtree, so a change at any depth is
			// reported at the root.
			changed |= child.updateChildren(context, pm, sort);
		}
		if (lastChildCount != children.size()) {
			lastChildCount = children.size();
			changed = true;
		}

		return changed;
	}
}
