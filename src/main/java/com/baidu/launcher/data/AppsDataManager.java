/*
 * Keeps the in-memory model of launchable apps and folders, built by matching the package
 * manager's activities against rows stored through AllAppsProvider, and sends changes back to that
 * provider on one background thread. The first getInstance call creates the singleton and posts a
 * ReloadTask to workerHandler. getApps, getFolders and getItems call ensureLoaded, which loads
 * under loadLock at most once until reset clears the loaded flag. Most write methods build
 * ContentValues on the caller's thread and post a task to workerHandler, so those writes run one
 * after another in posting order. As a BroadcastReceiver it turns package and external-storage
 * broadcasts into AppsOperationTask operations, and registered listeners get results through
 * dispatchItems and setItemStatus.
 */
package com.baidu.launcher.data;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.lightos.log.LightLog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 应用数据管理的入口
 */
public class AppsDataManager extends BroadcastReceiver {
	
	//#########################################
	// 静态成员
	//#########################################
	/** 单例 */
	static AppsDataManager instance;
	/** 全局的application上下文 */
	static Context appContext;
	
	/**
	 * Built lazily by getPackageComparator from the first PackageManager passed in; later calls
	 * get the cached instance whatever manager they pass.
	 */
	private static Comparator<SortableItemInfo> packageComparator;

	/**
	 * Shared by ensureLoaded, reset and getItemStatus, so loading, clearing and status lookups
	 * over appStore do not interleave.
	 */
	private static final Object loadLock = new Object();

	/** 数据加载线程 */
	private static final HandlerThread workerThread = new HandlerThread(
					"apps-data-manager");
	/** 处理消息队列的任务，如将一些操作（更新数据库等）抛到指定线程运行 */
	private static final Handler workerHandler;
	
	static {
		// The thread is started in the static initializer so its Looper exists before the Handler
		// is built; getLooper waits until the looper is ready.
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
	}

	/** A-Z排序 */
	public static final Comparator<SortableItemInfo> alphabeticalComparator = new ItemTitleComparator();
	/** 最近使用排序 */
	public static final Comparator<SortableItemInfo> recentComparator = new ItemRankComparator();

	/**
	 * Cached the same way as packageComparator, but filled by getLabelComparator.
	 */
	private static Comparator<SortableItemInfo> labelComparator;

	//#########################################
	// 实例成员
	//#########################################
	/** 系统是否加载完毕 */
	private boolean loaded = false;
	/** 数据缓存 */
	IconCache iconCache;
	/** 所有APP的集合 */
	AllAppsList appStore;
	/** 插件卡片 */
	private BaiduWidgetRegistry presetStore;
	/** 文件夹（在当前桌面显示） */
	private ArrayList<AppFolderInfo> folders;
	/** 待处理项列表（主要为文件夹中的项） */
	private ArrayList<SortableItemInfo> pendingItems;
	/** 订阅该类的监听器列表 */
	private ArrayList<AppsDataCallback> listeners;
		
	//#########################################
	// 构造
	//#########################################
	/** 单例私有构造 */
	private AppsDataManager(Context context) {
		// The static field keeps the application-wide context rather than the one passed in, so it
		// does not hold on to the caller's component.
		appContext = context.getApplicationContext();
		iconCache = IconCache.getInstance(context);
		appStore = new AllAppsList(iconCache);
		presetStore = new BaiduWidgetRegistry(appContext);
		folders = new ArrayList<AppFolderInfo>();
		pendingItems = new ArrayList<SortableItemInfo>();
		listeners = new ArrayList<AppsDataCallback>();
	}
		
	/** 单例入口 */
	public synchronized static AppsDataManager getInstance(Context context) {
		// Because the method is synchronized, only one instance is created even with concurrent
		// callers. The ReloadTask is posted only on that first creation, and later calls ignore
		// their context argument.
		if (null == instance) {
			instance = new AppsDataManager(context);
			// 在后台线程中执行加载
			workerHandler.post(new ReloadTask());
		}
		return instance;
	}

	public static Comparator<SortableItemInfo> getPackageComparator(PackageManager packageManager) {
		if (packageComparator == null) {
			packageComparator = new AppNameDescComparator(packageManager);
		}
		return packageComparator;
	}


	/**
	 * 保存单一的数据项，并记录保存后的项ID
	 * 
	 * @param values 将要保存的项数据
	 * @param item 将要保存的项
	 */
	void insertItem(ContentValues values, SortableItemInfo item) {
		// The insert runs on the calling thread. The new row id is parsed from the last segment of
		// the returned URI, so a URI ending in /42 sets item.id to 42; a null URI leaves item.id
		// unchanged.
		Uri uri = appContext.getContentResolver().insert(
				AllAppsProvider.allAppsUri, values);
		if ( null != uri ) {
		  item.id = ContentUris.parseId(uri);
		}
	}
	
	/** 通知模型监听器，进行UI更新操作 */
	void dispatchItems(ArrayList<AppInfo> items, int what) {
		// Listeners are called on whatever thread calls dispatchItems, in the order they were
		// added.
		for (AppsDataCallback listener : listeners) {
			listener.onAppsLoaded(items, what);
		}
	}
	
	/** 初始化数据库中的应用项 */
	private void initItemDatabase(ArrayList<AppInfo> results, Context context) {
		LightLog.debug("AppsDataManager","====>initItemDatabase()");
		
		// Collects activities that answer a dial intent, then adds those for the messaging MAIN
		// intent and the contacts VIEW intent; any result matching one of them by package and
		// class is stored hidden.
		PackageManager manager = context.getPackageManager();
		Intent callDialIntent = new Intent(Intent.ACTION_DIAL, null);
		callDialIntent.addCategory(Intent.CATEGORY_DEFAULT);

		List<ResolveInfo> apps1 = manager.queryIntentActivities(callDialIntent,
				0);
		// A URISyntaxException while parsing one intent only skips that group; the matches already
		// collected are still used.
		try {
			Intent callMmsIntent = Intent
					.parseUri(
							"#Intent;action=android.intent.action.MAIN;type=vnd.android-dir/mms-sms;launchFlags=0x10200000;end",
							0);
			callMmsIntent.addCategory(Intent.CATEGORY_DEFAULT);
			List<ResolveInfo> apps2 = manager.queryIntentActivities(
					callMmsIntent, 0);
			if (null != apps1 && null != apps2) {
				apps1.addAll(apps2);
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		try {
			Intent contactsIntent = Intent
					.parseUri(
							"content://com.android.contacts/contacts#Intent;action=android.intent.action.VIEW;launchFlags=0x10200000;end",
							0);
			contactsIntent.addCategory(Intent.CATEGORY_DEFAULT);
			List<ResolveInfo> apps2 = manager
					.queryIntentActivities(contactsIntent, 0);
			if (null != apps1 && null != apps2) {
				apps1.addAll(apps2);
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		if (apps1 != null && !apps1.isEmpty()) {
			for (ResolveInfo r : apps1) {
				LightLog.info("AppsDataManager",
						r.activityInfo.applicationInfo.packageName + ":"
								+ r.activityInfo.name);
			}

			int n = results.size();
			ContentValues values = new ContentValues();
			final String packageName = context.getPackageName();
			// Each result's sortIndex is its position in the sorted list, so the third app gets 2,
			// and the id from its insert is written back to it.
			for (int i = 0; i < n; i++) {
				for (ResolveInfo r : apps1) {
					// Activities in this launcher's own package are never marked hidden, even if
					// they answer one of the intents.
					if (!r.activityInfo.applicationInfo.packageName.equals(packageName)) {
						if (r.activityInfo.applicationInfo.packageName.equals(results.get(i).componentName.getPackageName()) 
								&& r.activityInfo.name.equals(results.get(i).componentName.getClassName())) {
							results.get(i).visible = false;
						}
					}
				}

				results.get(i).sortIndex = i;
				// One ContentValues object is refilled from each app before that app's insert.
				results.get(i).fillValues(values,appContext);
					
				Uri uri = appContext.getContentResolver().insert(
						AllAppsProvider.allAppsUri, values);
				if ( null != uri ) {
				  results.get(i).id = ContentUris.parseId(uri);
				}
			}
		}
	}
	
	/**
	 * Maps a sort code to a comparator: 2 gives alphabetical, 3 recent, 1 the label comparator,
	 * and any other value, such as the 0 that ensureLoaded passes, the package comparator.
	 */
	private Comparator<? super SortableItemInfo> getSortComparator(int sortWay) {
		if (sortWay == 2) {
			return alphabeticalComparator;
		} else if (sortWay == 3) {
			return recentComparator;
		} else if (sortWay == 1) {
			return getLabelComparator(appContext.getApplicationContext().getPackageManager());
		}
		//其他情况使用默认排序
		return getPackageComparator(appContext.getApplicationContext().getPackageManager());
	}
	
	/**
	 * Created lazily from the first PackageManager passed in and reused afterwards.
	 */
	public static Comparator<SortableItemInfo> getLabelComparator(PackageManager packageManager) {
		if (labelComparator == null) {
			labelComparator = new AppNameComparator(packageManager);
		}
		return labelComparator;
	}

	//#########################################
	// 方法
	//#########################################
	/**
	 * 保证数据加载完毕，如果这个函数被多次调用，那么一定只会加载一次数据。
	 */
	final void ensureLoaded() {
		synchronized (loadLock) {
			LightLog.traceBegin();
			// 不能重复加载
			if (loaded) {
				LightLog.debug("AppsDataManager", "already loaded, leave directly");
				LightLog.traceEnd();
				return;
			}

			// 初始化数据
			appStore.clear();
			folders.clear();
			pendingItems.clear();
			ArrayList<AppInfo> savedApps = new ArrayList<AppInfo>();		

			// Fills savedApps with stored app rows and adds desktop folders straight into folders.
			loadFromDatabase(savedApps);
			
			//所有的文件夹
			ArrayList<AppFolderInfo> allFolders = new ArrayList<AppFolderInfo>();
			allFolders.addAll(folders);
			for(SortableItemInfo item : pendingItems){
				if(null != item && item instanceof AppFolderInfo){
					allFolders.add((AppFolderInfo)item);
				}
			}
			
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			PackageManager manager = appContext.getPackageManager();
			List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
			
			// Activities for this custom action in the DEFAULT category are added to the list of
			// launcher activities.
			Intent mainIntent2 = new Intent("com.baidu.lightos.action.CSPICON", null);
			mainIntent2.addCategory(Intent.CATEGORY_DEFAULT);
			List<ResolveInfo> apps2 = manager.queryIntentActivities(mainIntent2, 0);

			if (null != apps2) {
				apps.addAll(apps2);
			}

			if (null == apps) {
				LightLog.error("AppsDataManager", "apps is NULL");
				LightLog.traceEnd();
				return;
			} else {
				final int N = apps.size();
				if (N == 0) {
					LightLog.error("AppsDataManager", "NO Apps in the PHONE !!");
					LightLog.traceEnd();
					return;
				} else {
					// When stored rows exist, each installed activity is matched by ComponentName
					// and inherits the stored id, sort index, container, visibility, preset
					// fields, display mode and click count.
					if (savedApps.size() > 0) {
						LightLog.debug("AppsDataManager","we have saved apps");
						// 将已安装的应用与已保存的数据进行匹配
						for (int i = 0; i < N; i++) {
							AppInfo app = new AppInfo(apps.get(i), iconCache,appContext);
							
							AppInfo match = findItem(savedApps,app.componentName);
							
							if (null != match) {
								app.id = match.id;
								app.sortIndex = match.sortIndex;
								app.container = match.container;
								app.visible = match.visible;
								app.isPreset = match.isPreset;
								app.presetId = match.presetId;
								app.displayMode = match.displayMode;
								app.clickCount = match.clickCount;
								// The same rule as in loadFromDatabase: a click count below 1 sets
								// displayMode to 3.
								if (app.clickCount < 1) {
									app.displayMode = 3;
								}

								//如果有所属文件夹，则应该将其放进去
								if(app.container != -1000L){
									AppFolderInfo folderInfo = findFolderById(allFolders, app.container);
									if(null != folderInfo){
										folderInfo.addItem(app);
									}
								}

								// Removing the match stops it from being matched again. Rows still
								// left in savedApps at the end are dropped from memory without
								// touching the database.
								savedApps.remove(match);
							}
							//除了Launcher，其他都要添加
							if (!app.componentName.getClassName().equals("com.baidu.launcher.app.Launcher")) {
								appStore.addApp(app);
							}
						}
					} else {
						// First run with no stored rows: every installed app is added, sorted with
						// the default comparator and written out. The clone is shallow, so the ids
						// and sort indexes set by initItemDatabase land on the same AppInfo
						// objects held in appStore.
						LightLog.debug("AppsDataManager", "NO saved apps");
						for (int i = 0; i < N; i++) {
							AppInfo app = new AppInfo(apps.get(i), iconCache, appContext);
							//除了Launcher，其他都要添加
							if (!app.componentName.getClassName().equals("com.baidu.launcher.app.Launcher")) {
								appStore.addApp(app);
							}
						}
						Collections.sort(appStore.apps, getSortComparator(0));
						initItemDatabase((ArrayList<AppInfo>)appStore.apps.clone(), appContext);
					}

					// Clears any removed entries AllAppsList recorded while apps were being added.
					appStore.removedApps.clear();

					loaded = true;
					
					LightLog.traceEnd();
				}
			}
		}
	}
	
	/**
	 * 获取插件状态
	 * @param componentName
	 * @return
	 */
	public int getItemStatus(ComponentName componentName) {
		// Returns the displayMode of the first loaded app whose component equals the argument.
		synchronized (loadLock) {
			for(AppInfo app : appStore.apps){
				if(app.componentName.equals(componentName)){
					return app.displayMode;
				}
			}
		}
		// 4 is returned when no loaded app has this component. The loop does not call
		// ensureLoaded, so before the load starts every component reports 4.
		return 4;
	}
		
	/**
	 * 在items中查找componentName参数指定的项
	 * @param items
	 * @param componentName
	 * @return
	 */
	public AppInfo findItem(ArrayList<AppInfo> items,
			ComponentName componentName) {
		// Linear search where the first match wins; a null componentName returns null without
		// scanning.
		AppInfo ret = null;
		if (null != componentName) {
			for (AppInfo item : items) {
				if (componentName.equals(item.componentName)) {
					ret = item;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * 根据ID查找文件夹数据项 
	 * @param folderId 指定的ID查找
	 * @return 若有，返回该文件夹的数据；若没有，返回null
	 */
	public AppFolderInfo findFolderById(
			ArrayList<AppFolderInfo> folders, long folderId) {
		// Matches on id only. The first hit wins, and an empty list gives null.
		AppFolderInfo ret = null;
		for (AppFolderInfo item : folders) {
			if (folderId == item.id) {
				ret = item;
				break;
			}
		}
		return ret;
	}

	/**
	 * 取出指定ID的插件
	 * 
	 * @param presetId
	 * @return 找到返回该插件；没找到返回null
	 */
	public ComponentItemInfo getPreset(int presetId) {
		return presetStore.findWidget(presetId);
	}

	public ComponentItemInfo getPresetByKey(long keyId, int configId, int type) {
		return presetStore.createPreset(keyId, configId, type);
	}
		
	/** 清空监听器，在注销负责监听的组件前调用此方法 */
	public void clearListeners() {
		listeners.clear();
	}
	
	/** 添加一个文件夹（内部操作） */
	public void addFolder(AppFolderInfo folder) {
		// A folder already present in either list is not added again; both checks use equals.
		if (!folders.contains(folder) && !pendingItems.contains(folder)) {
			folders.add(folder);
		}
	}
	
	/** 将指定的文件夹项放到指定的文件夹容器中 */
	public void moveToFolder(
			AppFolderInfo item, long containerId, int sortIndex){
		// Fields are updated in memory, and the values are filled now on the caller's thread
		// before FolderInsertTask is posted.
		item.container = containerId;
		item.sortIndex = sortIndex;
		ContentValues dataValues = new ContentValues();
		item.fillValues(dataValues, appContext);
		workerHandler.post(new FolderInsertTask(this, dataValues, item));
	}
	
	/** 将一个指定的项当做待处理项处理 */
	public void addPendingItem(SortableItemInfo pendingItem) {
		if (!pendingItems.contains(pendingItem)) {
			pendingItems.add(pendingItem);
		}
	}
	
	/** 设置指定APP的显示模式 */
	public void setItemStatus(SortableItemInfo item, int displayMode){
		// Only memory changes here: listeners get a one-item list with code 2, and nothing is
		// written to the database.
		item.displayMode = displayMode;
		ArrayList<SortableItemInfo> items = new ArrayList<SortableItemInfo>();
		items.add(item);
		for(AppsDataCallback listener : listeners){
			listener.onItemsLoaded(items, 2);
		}		
	}
	
	/** 将指定的资源移动到目标容器中 */
	public void moveItem(SortableItemInfo item, long containerId, int sortIndex){
		// An id of -1 marks an item with no row yet, so it is saved whole; otherwise only its
		// container and sort index are updated.
		if(item.id == -1) {
			saveItem(item, containerId, sortIndex);
		} else {
			moveItemToContainer(item, containerId, sortIndex);
		}
	}
	
	/** 添加一个订阅者/监听器 */
	public void addListener(AppsDataCallback listener) {
		// Duplicates by equals are ignored, so a listener is called once per dispatch.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** 将一个数据任务放入后台线程 */
	void postTask(AppsOperationTask task) {
		workerHandler.post(task);
	}
	
	/** 从待处理项中将某个包名的应用移除 */
	public void removePackage(String packageName){	
		// Pending items whose iconPath equals the package name are removed, and matching apps are
		// taken out of pending folders. A folder stays in the list even when this empties it, and
		// a null name does nothing.
		if (null != packageName) {
			//从待处理项列表中移除
			Iterator<SortableItemInfo> iterator = pendingItems.iterator();
			while (iterator.hasNext()) {
				SortableItemInfo item = iterator.next();
				if (packageName.equals(item.iconPath)) {
					iterator.remove();
				} else if (item instanceof AppFolderInfo) {
					// 从文件夹中移除
					Iterator<AppInfo> itemIterator = (((AppFolderInfo) item)
							.getItems()).iterator();
					while (itemIterator.hasNext()) {
						AppInfo itemInfo = itemIterator.next();
						if (packageName.equals(itemInfo.iconPath)) {
							itemIterator.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 从数据库中读取所有项
	 */
	public void loadFromDatabase(
			ArrayList<AppInfo> apps) {
		LightLog.traceBegin();
		final ContentResolver cr = appContext.getContentResolver();
		// Selects rows whose isPreset is below 1 or null.
		Cursor c = cr.query(
				AllAppsProvider.allAppsUri,
				null,
				"isPreset<1 or isPreset is null" , null, null);
		if (c != null && c.moveToFirst()) {
			try {

				final int idIndex = c
						.getColumnIndexOrThrow("_id");
				final int intentIndex = c
						.getColumnIndexOrThrow("intent");
				final int titleIndex = c
						.getColumnIndexOrThrow("title");
				final int containerIndex = c
						.getColumnIndexOrThrow("container");
				final int itemTypeIndex = c
						.getColumnIndexOrThrow("itemType");
				final int visibilityIndex = c
						.getColumnIndexOrThrow("visible");
				final int clickCountIndex = c
						.getColumnIndexOrThrow("clickCount");
				final int presetIndex = c
						.getColumnIndexOrThrow("presetID");
				final int orderIndex = c
						.getColumnIndexOrThrow("sort_index");

				// Rows of itemType 10 become AppInfo entries if their intent parses and names a
				// component, rows of type 11 become folders, and other types are skipped.
				do {
					int itemType = c.getInt(itemTypeIndex);

					switch (itemType) {
					case 10:
						String intentStr = c.getString(intentIndex);

						Intent intent = null;
						try {
							intent = Intent.parseUri(intentStr, 0);
						} catch (URISyntaxException e) {
							// Inside a do-while, continue jumps to the moveToNext condition, so
							// the bad row is skipped and reading goes on.
							continue;
						}

						if (null != intent) {
							ComponentName cn = intent.getComponent();
							if (null != cn) {
								AppInfo item = new AppInfo();
								item.id = c.getLong(idIndex);
								item.container = c.getInt(containerIndex);
								item.componentName = cn;

								item.sortIndex = c.getInt(orderIndex);
								item.visible =  (c
										.getInt(visibilityIndex) > 0);

								int clickCount = c.getInt(clickCountIndex);
								// The value read from the presetID column goes into presetId.
								int isPreset = c.getInt(presetIndex);

								item.presetId = isPreset;
								item.clickCount = clickCount;

								if (clickCount < 1) {
									item.displayMode = 3;
								}
								apps.add(item);
							}
						}
						break;

					case 11:
						final AppFolderInfo folderInfo = new AppFolderInfo();
						long id = c.getLong(idIndex);
						String title = c.getString(titleIndex);

						folderInfo.setTitle(title);
						folderInfo.id = id;

						int container = c.getInt(containerIndex);
						folderInfo.container = container;

						folderInfo.sortIndex = c.getInt(orderIndex);
						folderInfo.visible =  (c
										.getInt(visibilityIndex) > 0);

						// 只将属于桌面的文件夹添加到文件夹列表
						if (container == -1000) {
							folders.add(folderInfo);
						}

					}

				} while (c.moveToNext());

			} catch (Exception e) {

			}

		} else {
			LightLog.error("AppsDataManager","cursor is NULL or can NOT move to first");
		}
		// The cursor is closed after the try in both branches, including after an exception.
		if (c != null) {
			c.close();
		}
		LightLog.traceEnd();
	}
	
	/**
	 * Uses the same selection as loadFromDatabase but reads only itemType 10 rows into presets,
	 * without click count, preset id or display mode.
	 */
	public void loadPresetsFromDatabase(
			ArrayList<AppInfo> presets) {
		LightLog.traceBegin();
		final ContentResolver cr = appContext.getContentResolver();
		Cursor c = cr.query(
				AllAppsProvider.allAppsUri,
				null,
				"isPreset<1 or isPreset is null" , null, null);
		if (c != null && c.moveToFirst()) {
			try {
				final int idIndex = c
						.getColumnIndexOrThrow("_id");
				final int intentIndex = c
						.getColumnIndexOrThrow("intent");
				final int containerIndex = c
						.getColumnIndexOrThrow("container");
				final int itemTypeIndex = c
						.getColumnIndexOrThrow("itemType");
				final int visibilityIndex = c
						.getColumnIndexOrThrow("visible");
				final int orderIndex = c
						.getColumnIndexOrThrow("sort_index");

				do {
					int itemType = c.getInt(itemTypeIndex);

					switch (itemType) {
					case 10:
						String intentStr = c.getString(intentIndex);

						Intent intent = null;
						try {
							intent = Intent.parseUri(intentStr, 0);
						} catch (URISyntaxException e) {
							continue;
						}

						if (null != intent) {
							ComponentName cn = intent.getComponent();
							if (null != cn) {
								AppInfo item = new AppInfo();
								item.id = c.getLong(idIndex);
								item.container = c.getInt(containerIndex);
								item.componentName = cn;

								item.sortIndex = c.getInt(orderIndex);
								item.visible =  (c
										.getInt(visibilityIndex) > 0);

								presets.add(item);
							}
						}
						break;

					}

				} while (c.moveToNext());

			} catch (Exception e) {

			}

		} else {
			LightLog.error("AppsDataManager","cursor is NULL or can NOT move to first");
		}
		if (c != null) {
			c.close();
		}
		LightLog.traceEnd();
	}

	
	public ArrayList<ComponentItemInfo> getPresets() {
		return presetStore.getWidgets();	
	}
	
	/** 清除文件夹 */
	public void removeFolder(AppFolderInfo folder) {
		// Memory only; deleteFolder is the call that posts the database removal.
		folders.remove(folder);
	}
	
	/** 清除指定待处理项 */
	public void removePendingItem(SortableItemInfo item) {
		pendingItems.remove(item);
	}
	
	/** 保存某个APP项到数据库中 */
	public void saveItem(SortableItemInfo item, long folderId, int order){
		// Folders are inserted right away on the calling thread, so item.id is set when this
		// returns. Other items are posted as a ValuesUpdateTask.
		item.container = folderId;
		item.sortIndex = order;
		
		ContentValues values = new ContentValues();
		item.fillValues(values, appContext);
		
		if (item instanceof AppFolderInfo){
			insertItem(values, item);
		} else {
			workerHandler.post(new ValuesUpdateTask(this, values, item));
		}
	}
	
	/** 移除某个订阅者 */
	public void removeListener(AppsDataCallback listener) {
		listeners.remove(listener);
	}

	/** 获取文件夹集合 */
	public ArrayList<AppFolderInfo> getFolders(){
		// Runs the load if needed and returns a shallow copy, so the list can be changed freely
		// but the folder objects are shared.
		ensureLoaded();
		return (ArrayList<AppFolderInfo>)folders.clone();
	}
	
	/** 删除一个指定的文件夹 */
	public void deleteFolder(AppFolderInfo folder){
		workerHandler.post(new FolderRemoveTask(this, folder));
	}

	/** 更新一个指定的项 */
	public void updateItemInfo(SortableItemInfo item) {
		ContentValues values = new ContentValues();
		item.fillValues(values, appContext);
		workerHandler.post(new ItemUpdateTask2(this, item, values));
	}
	
	/**
	 * Only the container and sort_index columns of the row for item.id are written, from values
	 * built on the caller's thread.
	 */
	public void moveItemToContainer(SortableItemInfo item, long destContainer, int index) {
		item.container = destContainer;
		item.sortIndex = index;
		
		Uri uri = AllAppsProvider.allAppsItemUri(item.id, false);
		ContentValues values = new ContentValues();
		values.put("container", item.container);
		values.put("sort_index", item.sortIndex);
		workerHandler.post(new ContentUpdateTask(this, uri, values));
	}

	/**
	 * 删除指定的项目
	 * 
	 * @param item
	 */
	public void removeItem(SortableItemInfo item) {
		// The delete runs later on the worker thread, in order with other posted writes.
		workerHandler.post(new ItemDeleteTask(this, item));
	}
	
	/** 保存一系列的项 */
	public void batchSaveItems(ArrayList<SortableItemInfo> items){
		workerHandler.post(new SaveItemsTask(this, items));
	}

	/** 在后台线程中处理指定的项 */
	public void updateItems(ArrayList<AppInfo> items){
		// Hands the list to an ItemsDeleteTask on the worker thread.
		workerHandler.post(new ItemsDeleteTask(this, items));
	}
	
	/** 获取APP集合 */
	public ArrayList<AppInfo> getApps(){
		// May block the caller on loadLock until a load finishes, then returns a shallow copy of
		// the app list.
		ensureLoaded();
		return (ArrayList<AppInfo>) appStore.apps.clone();
	}
	
	/** 获取可见的APP集合 */
	public ArrayList<AppInfo> getVisibleApps(){
		// Filters the copy from getApps, so hidden apps stay in appStore.
		ArrayList<AppInfo> apps = getApps();
		Iterator<AppInfo> iterator = apps.iterator();
		while(iterator.hasNext()){
			AppInfo app = iterator.next();
			if(!app.visible){
				iterator.remove();
			}
		}
		return apps;
	}

	/** 获取文件夹中的项 */
	public ArrayList<SortableItemInfo> getItems(){
		ensureLoaded();
		return (ArrayList<SortableItemInfo>)pendingItems.clone();
	}
	
	/** 重置数据 */
	public void reset(){
		// Clears apps, folders and the icon cache and allows the next ensureLoaded to reload;
		// pendingItems is kept.
		synchronized (loadLock) {
			LightLog.traceBegin();
			appStore.clear();
			folders.clear();
			iconCache.clearCache();
			loaded = false;
			LightLog.traceEnd();
		}
	}
	
	public synchronized boolean isLoaded(){
		return loaded;
	}
	
		

	//#########################################
	// 接口方法
	//#########################################

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();		
		if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
				|| Intent.ACTION_PACKAGE_REMOVED.equals(action)
				|| Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			// The package name is the scheme-specific part of the data URI, so
			// package:com.example.app gives com.example.app.
			final String packageName = intent.getData().getSchemeSpecificPart();
			final boolean replacing = intent.getBooleanExtra(
					Intent.EXTRA_REPLACING, false);

			// Empty names and this launcher's own package are ignored.
			if (packageName == null || packageName.length() == 0) {
				// they sent us a bad intent
				return;
			} else if (packageName.equals("com.baidu.lightos")) {
				// skip our own package
				return;
			}

			// Codes: changed gives 2, removed without replacing gives 1, added gives 0, and added
			// while replacing gives 2. Removed while replacing stays -1 and posts nothing, leaving
			// the update to the ADDED broadcast that follows.
			int operation = -1;
			if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
				operation = 2;
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				if (!replacing) {
					operation = 1;
				}
				// else, we are replacing the package, so a PACKAGE_ADDED will
				// be sent
				// later, we will update the package at this time
			} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				if (!replacing) {
					operation = 0;
				} else {
					operation = 2;
				}
			}

			if (operation != -1) {
				postTask(new AppsOperationTask(this, operation,
						new String[] { packageName }, true));
			}

		} else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)) {
			// When apps become available, every listed package except this launcher's is posted as
			// operation 3 with true as the last argument.
			final String[] packages = intent
					.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
			// skip our own package
			ArrayList<String> tmplist = new ArrayList<String>();
			for (String item : packages) {
				if (!item.equals("com.baidu.lightos")) {
					tmplist.add(item);
				}
			}

			if (tmplist.size() > 0) {
				postTask(new AppsOperationTask(this, 3,
						tmplist.toArray(new String[0]), true));
			}
		} else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
			// When apps become unavailable, the same filtering applies, but they are posted as
			// operation 4 with false as the last argument.
			String[] packages = intent
					.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);
			ArrayList<String> tmplist = new ArrayList<String>();
			for (String item : packages) {
				if (!item.equals("com.baidu.lightos")) {
					tmplist.add(item);
				}
			}
			if (tmplist.size() > 0) {
				postTask(new AppsOperationTask(this, 4, 
						tmplist.toArray(new String[0]), false));
			}
		}
	}
	
}
