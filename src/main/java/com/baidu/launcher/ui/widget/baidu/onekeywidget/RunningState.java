/*
 * Builds a model of running processes and services from ActivityManager and turns it into
 * RunningItem lists. update fetches the running services and processes, groups services by uid and
 * process name, keeps other processes by pid, and links processes through importanceReasonPid. It
 * then prunes anything not seen in the current pass and rebuilds the sorted items when something
 * changed. After that it reads PSS for the display processes, builds items for background
 * processes, drops whitelisted items, and publishes both lists under lock. AppProcess and
 * ServiceRecord objects are stamped with updateSeq to mark what the current pass saw.
 * ProcessManager calls clearLists and then update, and reads the results through getServiceItems
 * and getOtherItems.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.launcher.app.LauncherApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RunningState {

    /**
     * Service processes, grouped by uid and process name.
     */
    final SparseArray<HashMap<String, AppProcess>> uidProcesses;

    /**
     * Service processes, organized by their pid.
     */
    final SparseArray<AppProcess> pidProcesses;

    /**
     * Used to sort AppProcess instances
     */
    final ProcessComparator comparator;

    /**
     * Running processes that are in the foreground.
     */
    final ArrayList<AppProcess> serviceProcesses;

    /**
     * Running processes not matched to a service, organized by their pid.
     */
    final SparseArray<AppProcess> unmatchedProcesses;

    /**
     * Service processes in sorted order.
     */
    final ArrayList<AppProcess> sortedProcesses;

    /**
     * Processes whose memory usage is collected.
     */
    final ArrayList<AppProcess> displayProcesses;

    /**
     * State of each running process from the last update, by pid.
     */
    final SparseArray<ProcessState> processStates;

    /**
     * When set, a pass that replaces the background item list reports a change.
     */
    boolean forceUpdate;

    /**
     * Process counts and memory totals from the last update, all written together under lock.
     * numServiceProcesses holds the count at or below background importance, and
     * numBackgroundProcesses holds the count at visible importance or above.
     */
    public int numBackgroundProcesses;
    public long backgroundMemory;
    public int numServiceProcesses;
    public long serviceMemory;
    public int numOtherProcesses;
    public long otherMemory;
    /**
     * Incremented at the start of each update; a sortOrder or rank equal to it marks an object
     * touched in the current pass.
     */
    int updateSeq = 0;
    final ProcessManager manager;
    /**
     * Guards the swaps of the published lists and counters, so readers always get a complete list
     * reference.
     */
    public final Object lock = new Object();
    /**
     * Every process, child and service entry in sorted order; it is replaced only when a pass sees
     * a change.
     */
    ArrayList<BaseItem> runningItems = new ArrayList<BaseItem>();
    /**
     * One merged entry per service process, plus leading entries for foreground processes that
     * have no services.
     */
    protected ArrayList<RunningItem> serviceItems = new ArrayList<RunningItem>();

    /**
     * Background-process entries from the previous pass, reused by position when the same
     * processes come back in the same order.
     */
    protected ArrayList<RunningItem> oldItems = new ArrayList<RunningItem>();

    /**
     * Whitelist-filtered lists handed out by the two getters.
     */
    ArrayList<RunningItem> serviceItemsSnapshot = new ArrayList<RunningItem>();
    ArrayList<RunningItem> otherItemsSnapshot = new ArrayList<RunningItem>();

    /**
     * A null pm falls back to the ProcessManager singleton.
     */
    RunningState(Context ctxt, ProcessManager pm) {
        uidProcesses = new SparseArray<HashMap<String, AppProcess>>();
        pidProcesses = new SparseArray<AppProcess>();
        comparator = new ProcessComparator();
        serviceProcesses = new ArrayList<AppProcess>();
        unmatchedProcesses = new SparseArray<AppProcess>();
        sortedProcesses = new ArrayList<AppProcess>();
        displayProcesses = new ArrayList<AppProcess>();
        processStates = new SparseArray<ProcessState>();

        if (pm == null) {
            manager = ProcessManager.getInstance(ctxt);
        } else {
            manager = pm;
        }
    }

    /*
     * Replacement for PackageItemInfo.loadLabel
     */
    public static CharSequence getLabel(PackageManager pm, String packageName, PackageItemInfo info) {
        // The package info's own label is used only when the info declares one. Otherwise the name
        // is cut after its last dot, so "a.b.mail" gives "mail", and a name without dots is
        // returned whole.
        CharSequence label = packageName;
        if (info != null && (info.labelRes != 0 || info.nonLocalizedLabel != null)) {
            CharSequence tmpLabel = info.loadLabel(pm);
            if (tmpLabel != null) {
                return tmpLabel;
            }
        }
        // Fall back to the last segment of the dotted name
        int error = packageName.lastIndexOf('.');
        if (error >= 0) {
            error++;
            label = packageName.substring(error, packageName.length());
        }
        return label;
    }

    /**
     * Returns a copy without the whitelisted items. Items are looked up by pid in processStates,
     * so with no recorded states the result is empty even when items were given.
     */
    private ArrayList<RunningItem> filterWhitelisted(ArrayList<RunningItem> items) {
        // remove whitelisted application from the list
        ArrayList<RunningItem> result;
        if (items == null || items.size() <= 0 || processStates == null ||
                processStates.size() <= 0) {
            result = new ArrayList<RunningItem>();
        } else {
            result = new ArrayList<RunningItem>(items);
            Iterator<RunningItem> itor = result.iterator();
            while (itor.hasNext()) {
                RunningItem item = itor.next();
                if (isWhitelisted(item)) {
                    itor.remove();
                }
            }
        }
        return result;
    }

    /**
     * True for processes flagged FLAG_CANT_SAVE_STATE, or for non-persistent ones with an
     * importance from 100 to 200 and a reason code of 0. Importance 100 with no flags qualifies;
     * importance 300 does not.
     */
    private boolean isForegroundProcess(
            ActivityManager.RunningAppProcessInfo processInfo) {
        return (processInfo.flags & ActivityManager.RunningAppProcessInfo.FLAG_CANT_SAVE_STATE) != 0
                ||
                ((processInfo.flags & ActivityManager.RunningAppProcessInfo.FLAG_PERSISTENT) == 0 &&
                        processInfo.importance >= 100 && processInfo.importance <= 200 &&
                        processInfo.importanceReasonCode == 0);
    }

    /**
     * Checks every package in the process's pkgList. An item without a process or without a
     * recorded state is never whitelisted.
     */
    private boolean isWhitelisted(RunningItem item) {
        boolean result = false;
        if (item != null && item.process != null) {
            ProcessState state = processStates.get(item.process.pid);
            if (state != null && state.processInfo != null) {
                for (String pkg : state.processInfo.pkgList) {
                    int status = manager.isInWhitelist(pkg);
                    if (status == 1 || status == 2) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Empties the per-pass process maps but keeps processStates, oldItems and the published lists.
     */
    protected void clearLists() {
        uidProcesses.clear();
        pidProcesses.clear();
        serviceProcesses.clear();
        unmatchedProcesses.clear();
        sortedProcesses.clear();
        displayProcesses.clear();
    }

    /**
     * Returns whether the model or the item lists changed in this pass; the snapshots are
     * refreshed either way.
     */
    protected boolean update(Context context, ActivityManager am) {
        final PackageManager pm = context.getPackageManager();
        updateSeq++;
        boolean changed = false;

        // Retrieve running services from ActivityManager
        final List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        // getRunningServices returns at most 100 services, and a null list counts as none.
        int NS = services != null ? services.size() : 0;

        // Drop services that are neither started nor bound with a client label,
        // and services running in persistent processes.
        for (int i = 0; i < NS; i++) {
            ActivityManager.RunningServiceInfo si = services.get(i);
            if (!si.started && si.clientLabel == 0) {
                services.remove(i);
                // Removal shifts the next service into index i, so i and NS both step back;
                // without this, the service after each removed one would be skipped.
                i--;
                NS--;
            } else if ((si.flags & ActivityManager.RunningServiceInfo.FLAG_PERSISTENT_PROCESS) != 0) {
                services.remove(i);
                i--;
                NS--;
            }
        }

        // Retrieve the list of running processes from ActivityManager
        final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as none.
        final int NP = processes != null ? processes.size() : 0;

        // Rebuilt from scratch on every pass, keyed by pid.
        processStates.clear();
        for (int i = 0; i < NP; i++) {
            final ActivityManager.RunningAppProcessInfo appInfo = processes.get(i);
            processStates.put(appInfo.pid, new ProcessState(appInfo));
        }
        for (int i = 0; i < NS; i++) {
            final ActivityManager.RunningServiceInfo si = services.get(i);
            // Restarting services and services without a live pid mark no process.
            if (si.restarting != 0 || si.pid <= 0) {
                continue;
            }
            ProcessState p = processStates.get(si.pid);
            if (p != null) {
                p.hasService = true;
                if (si.foreground) {
                    p.foreground = true;
                }
            }
        }
        // A second pass over the same services, now that every hosting process has its flags set.
        for (int i = 0; i < NS; i++) {
            final ActivityManager.RunningServiceInfo si = services.get(i);
            if (si.restarting == 0 && si.pid > 0) {
                ProcessState p = processStates.get(si.pid);
                // Only services in non-foreground processes with an importance under 300
                // (IMPORTANCE_SERVICE) are checked. Restarting services and those with a pid of 0
                // or less skip this check and are always grouped.
                if (p != null && !p.foreground && p.processInfo.importance < 300) {
                    // Skip the service if a process it is important to hosts a
                    // service or is in the foreground.
                    boolean isForegroundProcess = false;
                    ProcessState state = processStates.get(p.processInfo.importanceReasonPid);
                    // Follows the importanceReasonPid chain upward until it reaches a pid with no
                    // recorded state.
                    while (state != null) {
                        if (state.hasService ||
                                isForegroundProcess(state.processInfo)) {
                            isForegroundProcess = true;
                            break;
                        }
                        state = processStates.get(state.processInfo.importanceReasonPid);
                    }
                    if (isForegroundProcess) {
                        continue;
                    }
                }
            }
            // Services are grouped first by uid and then by process name, so two services in one
            // process of the same uid share one AppProcess.
            HashMap<String, AppProcess> map = uidProcesses.get(si.uid);
            if (map == null) {
                map = new HashMap<String, AppProcess>();
                uidProcesses.put(si.uid, map);
            }
            AppProcess app = map.get(si.process);
            if (app == null) {
                changed = true;
                app = new AppProcess(context, si.uid, si.process);
                map.put(si.process, app);
            }

            // Runs once per process per pass: the first service seen stamps sortOrder with
            // updateSeq, so the later services of the same process skip this block.
            if (app.sortOrder != updateSeq) {
                // A restarting service has no pid yet, so it maps to 0, and 0 is never stored in
                // pidProcesses.
                final int pid = si.restarting == 0 ? si.pid : 0;
                if (pid != app.pid) {
                    changed = true;
                    if (app.pid != pid) {
                        if (app.pid != 0) {
                            pidProcesses.remove(app.pid);
                        }
                        if (pid != 0) {
                            pidProcesses.put(pid, app);
                        }
                        app.pid = pid;
                    }
                }
                // The children are rebuilt later in the pass by updateChildren.
                app.children.clear();
                app.sortOrder = updateSeq;
            }
            // updateService is called for every kept service, including services of processes
            // already handled above.
            changed |= app.updateService(context, si);
        }

        // Running processes that host none of the services above are kept
        // by pid in the unmatched processes.
        for (int i = 0; i < NP; i++) {
            final ActivityManager.RunningAppProcessInfo appInfo = processes.get(i);
            // Processes found by pid in pidProcesses already host a grouped service, so they are
            // not added to unmatchedProcesses.
            AppProcess app = pidProcesses.get(appInfo.pid);
            if (app == null) {
                app = unmatchedProcesses.get(appInfo.pid);
                if (app == null) {
                    changed = true;
                    app = new AppProcess(context, appInfo.uid, appInfo.processName);
                    app.pid = appInfo.pid;
                    unmatchedProcesses.put(appInfo.pid, app);
                }
                app.children.clear();
            }

            // Foreground processes are stamped with sortOrder as well, which later keeps them out
            // of the background counts and items.
            if (isForegroundProcess(appInfo)) {
                if (!serviceProcesses.contains(app)) {
                    changed = true;
                    serviceProcesses.add(app);
                }
                app.sortOrder = updateSeq;
                app.active = true;
                app.resolveLabel(pm);
            } else {
                app.active = false;
            }
            // rank marks the process as seen in this pass for the pruning loop below.
            app.rank = updateSeq;
            app.processInfo = appInfo;
        }

        // Link the unmatched processes that are still running to the process
        // they are important to, and drop the ones that are gone.
        for (int i = 0; i < unmatchedProcesses.size(); i++) {
            AppProcess app = unmatchedProcesses.valueAt(i);
            if (app.rank == updateSeq) {
                // Work out the importance reason component for this process.
                int parentPid = app.processInfo.importanceReasonPid;
                // An importanceReasonPid of zero means no parent. Otherwise the parent is looked
                // up among the service processes first and then among the unmatched ones.
                if (parentPid != 0) {
                    AppProcess parentProc = pidProcesses.get(parentPid);
                    if (parentProc == null) {
                        parentProc = unmatchedProcesses.get(parentPid);
                    }
                    if (parentProc != null) {
                        parentProc.children.put(app.pid, app);
                    }
                } else {
                    app.parent = null;
                }
                continue;
            }
            // Removal shifts the later entries down, so i steps back to visit the entry that moved
            // into this slot.
            unmatchedProcesses.remove(unmatchedProcesses.keyAt(i));
            i--;
            changed = true;
        }

        // Drop foreground processes that are no longer in the foreground or gone.
        int NRP = serviceProcesses.size();
        for (int i = 0; i < NRP; i++) {
            AppProcess app = serviceProcesses.get(i);
            // A foreground process is kept only if it is still active and is held in
            // unmatchedProcesses.
            if (!app.active || unmatchedProcesses.get(app.pid) == null) {
                serviceProcesses.remove(i);
                i--;
                NRP--;
                changed = true;
            }
        }

        for (int i = 0; i < pidProcesses.size(); i++) {
            // Update this process.
            final AppProcess app = pidProcesses.valueAt(i);
            // Only processes stamped in this pass refresh their children.
            if (app.sortOrder == updateSeq) {
                changed |= app.updateChildren(context, pm, updateSeq);
            }
        }

        // Clean up any dead processes inside of AppProcesses.
        List<Integer> pidsToRemove = null;
        for (int i = 0; i < uidProcesses.size(); i++) {
            HashMap<String, AppProcess> procMap = uidProcesses.valueAt(i);
            Iterator<AppProcess> procsIterator = procMap.values().iterator();
            while (procsIterator.hasNext()) {
                AppProcess app = procsIterator.next();
                // Processes stamped in this pass stay, and the stale services inside them are
                // removed. Any other process is removed from its uid map and from pidProcesses.
                if (app.sortOrder == updateSeq) {
                    app.resolveLabel(pm);
                    // A pid of 0 means the process is restarting, so it can have no children.
                    if (app.pid == 0) {
                        app.children.clear();
                    }
                    Iterator<ServiceRecord> serviceIterator = app.services.values().iterator();
                    while (serviceIterator.hasNext()) {
                        if (serviceIterator.next().sortOrder != updateSeq) {
                            changed = true;
                            serviceIterator.remove();
                        }
                    }
                    continue;
                }
                changed = true;
                procsIterator.remove();
                // Uids whose maps became empty are collected here and removed after the loop, so
                // the index-based walk over uidProcesses is not disturbed.
                if (procMap.size() == 0) {
                    if (pidsToRemove == null) {
                        pidsToRemove = new ArrayList<Integer>();
                    }
                    pidsToRemove.add(uidProcesses.keyAt(i));
                }
                if (app.pid != 0) {
                    pidProcesses.remove(app.pid);
                }
            }
        }
        if (pidsToRemove != null) {
            for (int i = 0; i < pidsToRemove.size(); i++) {
                uidProcesses.remove(pidsToRemove.get(i));
            }
        }

        // The item lists are rebuilt and sorted only when something changed; otherwise the
        // previous runningItems and serviceItems stay in place.
        if (changed) {
            ArrayList<AppProcess> collection = new ArrayList<AppProcess>();

            for (int i = 0; i < uidProcesses.size(); i++) {
                HashMap<String, AppProcess> procMap = uidProcesses.valueAt(i);
                for (AppProcess app : procMap.values()) {
                    // cached is set when any service belongs to a system app. foreground stays
                    // true only when no service has a client label. lastUsed is the earliest
                    // activeSince among the labelled services, or Long.MAX_VALUE when there are
                    // none; labelled services active since 500 and 300 give 300.
                    app.cached = false;
                    app.foreground = true;
                    app.lastUsed = Long.MAX_VALUE;
                    for (ServiceRecord service : app.services.values()) {
                        if (service.serviceInfo != null &&
                                (service.serviceInfo.applicationInfo.flags
                                        & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            app.cached = true;
                        }
                        if (service.runningInfo != null &&
                                service.runningInfo.clientLabel != 0) {
                            app.foreground = false;
                            if (app.lastUsed > service.runningInfo.activeSince) {
                                app.lastUsed = service.runningInfo.activeSince;
                            }
                        }
                    }
                    collection.add(app);
                }
            }

            // The order comes from ProcessComparator.
            Collections.sort(collection, comparator);

            ArrayList<BaseItem> newItems = new ArrayList<BaseItem>();
            ArrayList<RunningItem> newRunningItems = new ArrayList<RunningItem>();

            sortedProcesses.clear();
            for (int i = 0; i < collection.size(); i++) {
                AppProcess app = collection.get(i);

                // We put the services for the process ahead of the section or
                // the process itself.
                app.isFirstInGroup = false;
                // N marks where this process's entries begin in sortedProcesses.
                int N = sortedProcesses.size();
                app.collectChildren(newItems, sortedProcesses);
                newItems.add(app);
                if (app.pid > 0) {
                    sortedProcesses.add(app);
                }

                // The merged item represents the entire process along with all of
                // its services grouped in to one item.
                RunningItem mergedItem = null;

                // Go through the services in this process and add them into the
                // overall sorted services list.
                boolean seenService = false;
                for (ServiceRecord service : app.services.values()) {
                    // The first service of a process gets false and each later one gets true.
                    service.isFirstInGroup = seenService;
                    seenService = true;

                    newItems.add(service);
                    if (service.entry != null) {
                        if (mergedItem != null && mergedItem != service.entry) {
                            // Services of this process belong to different merged items
                        }
                        mergedItem = service.entry;
                    }
                }

                // A new merged entry is built for each process on each pass, and each service is
                // pointed back to it.
                mergedItem = new RunningItem();
                for (ServiceRecord service : app.services.values()) {
                    mergedItem.services.add(service);
                    service.entry = mergedItem;
                }
                mergedItem.process = app;
                mergedItem.subProcesses.clear();
                // subProcesses takes the entries added to sortedProcesses since N, except the last
                // one; when the pid is positive, that last entry is app itself. For example, N = 3
                // with two children plus app makes the size 6, so indexes 3 and 4 are taken.
                for (int j = N; j < sortedProcesses.size() - 1; j++) {
                    mergedItem.subProcesses.add(sortedProcesses.get(j));
                }
                mergedItem.updateInfo(context, false);
                newRunningItems.add(mergedItem);
            }

            final int NAP = serviceProcesses.size();
            for (int i = 0; i < NAP; i++) {
                AppProcess app = serviceProcesses.get(i);
                // Only foreground processes with neither a parent nor services get an entry here,
                // and their mainEntry is reused across passes.
                if (app.parent != null || app.services.size() > 0) {
                    continue;
                }
                // Foreground processes without services go first in the list.
                if (app.mainEntry == null) {
                    app.mainEntry = new RunningItem();
                    app.mainEntry.process = app;
                }
                app.mainEntry.updateInfo(context, false);
                // Inserting at index 0 puts these entries ahead of the merged ones in reverse
                // order, so A then B gives B, A.
                newRunningItems.add(0, app.mainEntry);
                sortedProcesses.add(app);
            }

            // The new lists are built outside the lock and swapped in by reference.
            synchronized (lock) {
                runningItems = newItems;
                serviceItems = newRunningItems;
            }
        }

        // We put all of the service processes into display processes along with
        // all unknown non-service processes with known importance.
        displayProcesses.clear();
        // The display set is the sorted service processes plus the unmatched processes chosen
        // below.
        displayProcesses.addAll(sortedProcesses);
        int numProc = 0, numBProc = 0, numOProc = 0;
        for (int i = 0; i < unmatchedProcesses.size(); i++) {
            AppProcess app = unmatchedProcesses.valueAt(i);
            // Unmatched processes stamped in this pass at the foreground step are counted in
            // numOProc but get no memory reading.
            if (app.sortOrder == updateSeq) {
                numOProc++;
            } else if (app.processInfo.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                displayProcesses.add(app);
                numProc++;
            } else if (app.processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                // An importance at or below IMPORTANCE_VISIBLE counts toward numBProc.
                numBProc++;
                displayProcesses.add(app);
            } else {
                // An importance between the two bounds, such as 300, is only logged.
                Log.i("RunningState", "Unknown non-service process: " + app.packageName + " #"
                        + app.pid);
            }
        }

        // Update the running processes to collect PSS and task counts.
        long bgMemory = 0;
        long svcMemory = 0;
        long otherMemory = 0;
        // Stays null while the background processes match oldItems by position.
        ArrayList<RunningItem> newServices = null;
        // If a RemoteException is thrown, the totals keep what was summed before it, and the item
        // list falls back to the trimming step below.
        try {
            final int NPROC = displayProcesses.size();
            long[] mem = new long[NPROC];
            // pids, mem and displayProcesses share indexes, so mem[i] belongs to
            // displayProcesses.get(i).
            final int[] pids = new int[NPROC];
            for (int i = 0; i < NPROC; i++) {
                pids[i] = displayProcesses.get(i).pid;
            }
            if (LauncherApp.isAtLeastApi14()) {
                // This call goes through the ActivityManagerNative binder and declares
                // RemoteException, which is caught below.
                mem = ActivityManagerNative.getDefault().getProcessPss(pids);
            } else {
                // getTotalPss reports kilobytes.
                Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pids);
                for (int i = 0; i < infos.length; i++) {
                    mem[i] = infos[i].getTotalPss();
                }
            }

            int numServicesSeen = 0;
            for (int i = 0; i < pids.length; i++) {
                AppProcess proc = displayProcesses.get(i);
                changed |= proc.updateSize(context, mem[i], updateSeq);
                // Memory is split three ways by the same tests used above: processes stamped in
                // this pass go to otherMemory, background importance goes to bgMemory, and visible
                // or above goes to svcMemory.
                if (proc.sortOrder == updateSeq) {
                    otherMemory += proc.memorySize;
                } else if (proc.processInfo.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    bgMemory += proc.memorySize;
                    RunningItem item;
                    // An old item is reused while the k-th background process is the process of
                    // oldItems[k]. At the first mismatch the matched prefix is copied into
                    // newServices, and each later process gets a new item. For example, oldItems
                    // for P1 and P2 with current processes P1 and P3 give P1's old item followed
                    // by a new item for P3.
                    if (newServices != null) {
                        item = new RunningItem();
                        proc.mainEntry = item;
                        proc.mainEntry.process = proc;
                        newServices.add(item);
                    } else if (numServicesSeen < oldItems.size() &&
                            oldItems.get(numServicesSeen).process == proc) {
                        item = oldItems.get(numServicesSeen);
                    } else {
                        newServices = new ArrayList<RunningItem>(numProc);
                        for (int j = 0; j < numServicesSeen; j++) {
                            newServices.add(oldItems.get(j));
                        }
                        item = new RunningItem();
                        proc.mainEntry = item;
                        proc.mainEntry.process = proc;
                        newServices.add(item);
                    }
                    // Reused and new items alike refresh their info and size.
                    item.updateInfo(context, true);
                    item.computeTotalSize(context);
                    numServicesSeen++;
                } else if (proc.processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    svcMemory += proc.memorySize;
                }
            }

        } catch (RemoteException e) {
        }

        // When nothing mismatched but fewer background processes remain, oldItems is trimmed to
        // its first numProc entries, so 5 old items and a numProc of 3 keep 3.
        if (newServices == null && oldItems.size() > numProc) {
            newServices = new ArrayList<RunningItem>(numProc);
            for (int i = 0; i < numProc; i++) {
                newServices.add(oldItems.get(i));
            }
        }

        // The sizes of service entries are recomputed on every pass, even when the lists were not
        // rebuilt.
        for (int j = 0; j < serviceItems.size(); j++) {
            serviceItems.get(j).computeTotalSize(context);
        }

        // remove whitelisted application from the list of background running
        // applications and services
        ArrayList<RunningItem> filteredServiceItems = filterWhitelisted(serviceItems);
        // Background entries come from newServices when it was built in this pass, and otherwise
        // from the unchanged oldItems.
        ArrayList<RunningItem> filteredOtherItems =
                filterWhitelisted(newServices != null ? newServices : oldItems);
        synchronized (lock) {
            numServiceProcesses = numProc;
            numBackgroundProcesses = numBProc;
            numOtherProcesses = numOProc;
            backgroundMemory = bgMemory;
            serviceMemory = svcMemory;
            this.otherMemory = otherMemory;
            // oldItems is replaced only when a new background list was built, and only then does
            // forceUpdate report a change.
            if (newServices != null) {
                oldItems = newServices;
                if (forceUpdate) {
                    changed = true;
                }
            }
            serviceItemsSnapshot = filteredServiceItems;
            otherItemsSnapshot = filteredOtherItems;
        }

        return changed;
    }

    /**
     * Returns the published list itself, not a copy; the lock only ensures that the latest
     * reference is read.
     */
    protected ArrayList<RunningItem> getServiceItems() {
        synchronized (lock) {
            return serviceItemsSnapshot;
        }
    }

    protected ArrayList<RunningItem> getOtherItems() {
        synchronized (lock) {
            return otherItemsSnapshot;
        }
    }
}
