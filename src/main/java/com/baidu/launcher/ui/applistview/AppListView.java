/*
 * Runs the app drawer, a RelativeLayout that shows either a paged pane (appsCustomizePane) or a
 * sectioned list (headerListView with indexView), chosen by the shared static
 * AppSettings.appListState. States 0 to 2 use the paged pane and 3 to 5 the list: 0 and 3 are the
 * resting states, 1 and 4 show the hide-app panel, and 2 and 5 are entered by prepareDrag for a
 * drag. Data changes arrive through the AppsDataCallback methods and are applied on the UI thread
 * through posted runnables or a LoadAppsTask. Clicks launch apps or open folders, long presses
 * start drags, and show2, onActivate, onDeactivate and onAnimationEnd slide, scale or hide the
 * view and return to home. Setup needs inflation first (onFinishInflate), then setLauncher, then
 * setViewManager.
 */
package com.baidu.launcher.ui.applistview;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.app.KeyguardCallback;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.ThemeChangeReceiver;
import com.baidu.launcher.data.AppsDataCallback;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragHandler;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.editview.ScreenSnapshot;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewController;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Comparator;

public class AppListView extends RelativeLayout implements
		View.OnClickListener, KeyguardCallback, AppsDataCallback, ItemActionListener, ViewController {

	/**
	 * Duration in ms of the ObjectAnimator slide-in in show2; the slide-out and the older
	 * TranslateAnimation paths use 200 ms instead.
	 */
	private static final int ANIMATE_DURATION = 180;

	private LauncherViewManager viewManager;
	private Launcher launcher;
	private DragController dragController;
	private Button hideAppConfirmButton;
	private View hideAppCancelButton;
	private View hideAppView;

	/**
	 * Set by show2, then onAnimationEnd sets it to 0 when the view ended hidden or 1 when visible;
	 * a value of 0 there sends the manager back to home.
	 */
	float offset = 0.0f;
	private View pagedViewIndicator;
	AppsCustomizePagedView appsCustomizePane;

	HeaderListView headerListView;
	AppListAdapter indexAdapter;
	IndexView indexView;

	ImageTextView indexIndicator;
	/**
	 * While false, refreshAppList starts a full LoadAppsTask and onItemsLoaded drops updates;
	 * setMode clears it before reloading.
	 */
	boolean dataLoaded = false;
	/**
	 * Set once by onFinished; from then on onItemsLoaded ignores every incremental update.
	 */
	boolean reloaded = false;

	private String renameActionText;
	private AppStoreList appStoreList;
	private Dialog2 iconSortDialog;
	/**
	 * A no-argument Handler is bound to the looper of the thread that builds the view, so
	 * runnables posted here run on that thread in order.
	 */
	private Handler handler = new Handler();

	private FolderListenerAdapter animationHelper = new FolderListenerAdapter(this);

	public AppListView(Context context) {
		super(context);
		initView();
	}

	public AppListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AppListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Posting defers binding until the current message finishes, so it runs after any state change
	 * made in the same pass.
	 */
	void bindItems(ArrayList<AppInfo> list) {
		post(new BindItemsRunnable(this, list));
	}

	/**
	 * The view is made visible either way; with transaction it fades in while scaling from 30% to
	 * full size around its center over 500 ms, otherwise any running animation is cleared. A null
	 * view is ignored.
	 */
	private void animateViewIn(View view, boolean transaction) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			if (transaction) {
				AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
				ScaleAnimation scale = new ScaleAnimation(0.3f, 1.0f, 0.3f,
						1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(alpha);
				set.addAnimation(scale);
				set.setDuration(500);

				view.startAnimation(set);
			} else {
				view.clearAnimation();
			}
		}
	}

	/**
	 * Maps a sort mode to a comparator: 2 alphabetical, 3 recent, 1 by label through the
	 * PackageManager, and any other value, such as 0 or 4, by package.
	 */
	Comparator<? super SortableItemInfo> getSortComparator(int mode) {
		if (mode == 2) {
			return AppsDataManager.alphabeticalComparator;
		} else if (mode == 3) {
			return AppsDataManager.recentComparator;
		} else if (mode == 1) {
			PackageManager pm = this.mContext.getApplicationContext()
					.getPackageManager();
			return AppsDataManager.getLabelComparator(pm);
		} else {
			PackageManager pm = this.mContext.getApplicationContext()
					.getPackageManager();
			return AppsDataManager.getPackageComparator(pm);
		}
	}

	/**
	 * The view's tag must be an AppFolderInfo; any other tag throws ClassCastException in the
	 * cast.
	 */
	private void openFolderFromIcon(View v) {
		AppFolderInfo info = (AppFolderInfo) v.getTag();

		viewManager.openFolder(info);
	}

	/**
	 * The drawer starts GONE so it appears only when show2 or onActivate makes it visible.
	 */
	private void initView() {
		setVisibility(View.GONE);
		setSoundEffectsEnabled(false);
	}

	/**
	 * Keeps the drag controller's drop targets and scroller in step with appListState; call it
	 * after every change of that state.
	 */
	final void updateDragTargets() {
		// Outside the drag states (2 and 5) the app pane is no drop target
		if (AppSettings.appListState != 2
				&& AppSettings.appListState != 5) {
			viewManager.getDragController().removeDropTarget(
					(DropTarget) this.appsCustomizePane);
			viewManager.getDragController().setScroller(
					(DragHandler) viewManager.getWorkspace());
			return;
		}
		// In state 2 the pane is inserted at the folder layer's position in the drop target list;
		// in state 5 the targets and scroller are left as they are.
		int index = viewManager.getDragController().getDropTargets()
				.indexOf(viewManager.getFolderLayer());
		if (AppSettings.appListState == 2) {
			viewManager.getDragController().addDropTargetAt(index,
					(DropTarget) this.appsCustomizePane);
			viewManager.getDragController().setScroller(
					this.appsCustomizePane);
		}
	}

	/**
	 * States 1 and 4 show the hide-app panel; every other state hides it.
	 */
	final void refreshHideAppPanel() {

		boolean showHide = false;
		if (AppSettings.appListState == 1
				|| AppSettings.appListState == 4) {
			showHide = true;
		}
		
		if(AppSettings.appListState == 2) {} 

		// bringToFront keeps the panel drawn above the pane and list that share this layout.
		if (showHide) {
			this.hideAppView.bringToFront();
		}

		this.hideAppView.setVisibility(showHide ? View.VISIBLE : View.GONE);
		// The paged pane redraws its items with the panel flag; the list only clears a stuck
		// pressed item.
		if (isIndexMode()) {
			this.appsCustomizePane.refreshItems(isAppListVisible(), showHide);
		} else {
			this.headerListView.setItemPressed(false);
		}
	}

	/**
	 * Only hardware-accelerated views get a hardware layer; an exception from buildLayer is
	 * swallowed, leaving the layer type set. onAnimationEnd resets it to none.
	 */
	private void enableHardwareLayer() {
		if (!isHardwareAccelerated())
			return;
		setLayerType(LAYER_TYPE_HARDWARE, null);
		try {
			buildLayer();
		} catch (Exception e) {
		}
	}

	private boolean isHomeUninstallable() {
		return false;
	}

	/**
	 * Returns true for every state except 3, 4 and 5, so it picks the paged pane for states 0 to 2
	 * and the list for 3 to 5.
	 */
	final boolean isIndexMode() {
		return (AppSettings.appListState == 0
				|| AppSettings.appListState == 1
				|| AppSettings.appListState == 0
				|| (AppSettings.appListState != 4
				&& AppSettings.appListState != 3 && AppSettings.appListState != 5));
	}

	/**
	 * The pane gets the same controller, so drags started from either share one drop target list.
	 */
	private void setDragController(DragController dragController) {
		this.dragController = dragController;
		this.appsCustomizePane.setDragController(dragController);
	}

	/**
	 * Returns null in states 1, 2 and 4, giving no menu there; otherwise inflates the menu, wires
	 * each entry to the listener, and shows exactly one of the grid and index entries depending on
	 * isIndexMode.
	 */
	@Override
	public View createButton(android.view.View.OnClickListener listener) {
		if (AppSettings.appListState == 1
				|| AppSettings.appListState == 4
				|| AppSettings.appListState == 2) {
			return null;
		} else {
			View menu = LayoutInflater.from(mContext).inflate(
					R.layout.launcher_menu_app, null);
			TextView sortBtn = (TextView) menu.findViewById(R.id.menu_icon_sort);
			sortBtn.setOnClickListener(listener);

			TextView newFlder = (TextView) menu.findViewById(R.id.menu_new_folder);
			newFlder.setOnClickListener(listener);

			View settings = menu.findViewById(R.id.menu_settings);
			settings.setOnClickListener(listener);

			View apps = menu.findViewById(R.id.menu_app);
			apps.setOnClickListener(listener);

			View hideApp = menu.findViewById(R.id.menu_hide_app);
			hideApp.setOnClickListener(listener);

			boolean index = isIndexMode();

			TextView gridMode = (TextView) menu.findViewById(R.id.menu_grid_mode);
			gridMode.setOnClickListener(listener);
			TextView indexMode = (TextView) menu.findViewById(R.id.menu_index_mode);
			indexMode.setOnClickListener(listener);

			if (isIndexMode()) {
				gridMode.setVisibility(View.GONE);
				indexMode.setVisibility(View.VISIBLE);
			} else {
				gridMode.setVisibility(View.VISIBLE);
				indexMode.setVisibility(View.GONE);
			}

			return menu;
		}
	}

	/**
	 * Marks the list as reloaded, which stops onItemsLoaded from posting updates, and then reloads
	 * everything.
	 */
	@Override
	public void onFinished() {
		this.reloaded = true;
		new LoadAppsTask(this).execute();
	}
	/**
	 * The branch is chosen by the current visibility, not by a flag: a visible view runs the show
	 * path and any other runs the hide path, so visibility must be set before the call.
	 */
	public void show2(float offset, boolean animate) {
		cancelLongPress();
		this.offset = offset;
		if (isAppListVisible()) {
			// show情况
			setFocusable(true);
			requestFocus();
			// Showing always starts on the first page, both the current page and the scroller
			// position.
			this.appsCustomizePane.setCurrentPage(0);
			appsCustomizePane.snapToPage(0);
			if (animate) {
				if (LauncherApp.isAtLeastApi14()) {
					enableHardwareLayer();
					// The view starts one drag-layer height below its place and slides up to 0
					// over ANIMATE_DURATION.
					setTranslationY(viewManager.getDragLayer().getHeight());

					ObjectAnimator oa = ObjectAnimator
							.ofFloat(this, "translationY", new float[] { 0.0f });

					oa.setDuration(ANIMATE_DURATION);
					oa.addListener(new AppListAnimatorEndListener(this));
					oa.start();
				} else {
					// Before API 14 a view animation moves it from one own height below (1.0
					// relative) up to its place over 200 ms.
					TranslateAnimation ta = new TranslateAnimation(
							TranslateAnimation.ABSOLUTE, 0,
							TranslateAnimation.ABSOLUTE, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 1,
							TranslateAnimation.RELATIVE_TO_SELF, 0);
					ta.setInterpolator(new DecelerateInterpolator(1.0f));
					ta.setDuration(200);
					startAnimation(ta);
				}
			} else {
				// Without animation the end handling runs at once, which sets offset to 1 and
				// drops the hardware layer.
				onAnimationEnd();
			}
			setVisibility(View.VISIBLE);
		} else {
			// hide 情况
			if (animate) {
				if (LauncherApp.isAtLeastApi14()) {
					enableHardwareLayer();
					// Slides down by the view's own height over 200 ms; the relay listener handles
					// the end.
					ObjectAnimator oa = ObjectAnimator
							.ofFloat(this, "translationY",
									new float[] { getHeight() });

					oa.setDuration(200).addListener(
							new AppListAnimatorEndRelay(this));
					oa.start();
				} else {

					TranslateAnimation ta = new TranslateAnimation(
							TranslateAnimation.ABSOLUTE, 0,
							TranslateAnimation.ABSOLUTE, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 1);
					ta.setInterpolator(new DecelerateInterpolator(1.0f));
					ta.setDuration(200);
					startAnimation(ta);
				}

				// The workspace's current screen is made visible so it shows behind the sliding
				// drawer; onAnimationEnd clears it again.
				setWorkspaceVisible(true);
			} else {
				// Without animation the end handling runs at once: the view goes GONE and the
				// manager switches to home.
				onAnimationEnd();
			}
		}
	}
	
	@Override
	public void setPage(int page) {
	}

	/**
	 * Scales from 120% to 100% around the center while fading from 0.2 to full alpha over 210 ms
	 * with deceleration.
	 */
	public void animateDropIn(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1f, 1.2f,
				1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(210);
		view.startAnimation(animationSet);
		animationSet.setAnimationListener(new GridAnimationListener(this));
	}

	/**
	 * Preset AppInfo items are only logged. For others, displayMode 3 becomes 4 and the view is
	 * redrawn, and the click is treated as coming from the desk.
	 */
	@Override
	public void onItemClick(View view, Object info) {
		if (info instanceof AppInfo) {
			AppInfo appInfo = (AppInfo) info;
			boolean isfromDesk = false;
			if (appInfo.isPreset) {
				LightLog.e("AppListView", "preset status "
						+ appInfo.displayMode);

			} else {
				if (appInfo.displayMode == 3) {
					// This block only logs when the component has no package name; it changes
					// nothing.
					if (appInfo.presetId >= 0) {
						ComponentName componentName = appInfo != null
								&& appInfo.componentName != null ? appInfo.componentName
								: null;
						String packageName = componentName != null ? componentName
								.getPackageName() : null;
						if (packageName == null) {
							LightLog.e("AppListView",
									"item click package name null");
						}
					}

					appInfo.displayMode = 4;
					view.invalidate();
					isfromDesk = true;
				}
			}
			// In drag state 2 a click never launches the app.
			if (AppSettings.appListState != 2) {
				boolean success = false;
				// A non-zero status with a non-null intent launches that intent; otherwise
				// launchIntent is used.
				if (appInfo.status != 0
						&& appInfo.intent != null) {
					success = launcher.startActivitySafely(appInfo.intent,
							appInfo);
				} else {
					success = launcher.startActivitySafely(
							appInfo.launchIntent, appInfo);
				}
				if (success) {
					// Only a successful launch raises clickCount by one and stores the item
					// through the data manager.
					appInfo.clickCount = (1L + appInfo.clickCount);
					AppsDataManager.getInstance(getContext()).updateItemInfo(appInfo);	
				}
				// Needs mContext to be the Launcher, since it is cast to reach the home view and
				// refresh shortcuts for the component.
				if (isfromDesk && appInfo.componentName != null) {
					((Launcher) this.mContext).getHomeView().getHomeView().updateShortcutsForComponent(
							appInfo.componentName);
				}
			}
		} else if (view instanceof FolderIcon) {
			openFolderFromIcon(view);
		}
	}

	/**
	 * Acts only in drag states: 2 returns to 0 and 5 to 3; in any other state the call does
	 * nothing.
	 */
	@Override
	public void onItemCheckChanged(View applistItemView, boolean checked) {
		boolean mDropChanged = false;
		if (AppSettings.appListState == 2) {
			AppSettings.appListState = 0;
			mDropChanged = true;
		} else if (AppSettings.appListState == 5) {
			AppSettings.appListState = 3;
			mDropChanged = true;
		}

		if (mDropChanged) {
			// A checked ScreenSnapshot animates the dragged view back in; otherwise the dragged
			// view is shown only when no drop animation is set or the set one has stopped.
			if(checked && applistItemView instanceof ScreenSnapshot) {
				animateViewIn(dragController.getDraggedView(), checked);
			} else if ((dragController.getDraggedView() != null) && (((this.viewManager
					.getDragLayer().getDropAnim() == null))
					|| ((this.viewManager.getDragLayer().getDropAnim() != null)
							&& (!this.viewManager.getDragLayer().getDropAnim()
									.isRunning())))) {
					dragController.getDraggedView().setVisibility(View.VISIBLE);
			}
			
			// For a ScreenSnapshot the refresh waits 800 ms; other views update drop targets at
			// once and, in paged mode, save the layout and commit sortMode under the key SORT
			// synchronously.
			if(applistItemView instanceof ScreenSnapshot) {
				postDelayed(new RefreshRunnable(this), 800);
			} else {
				updateDropState();
				updateDragTargets();
				
				if (isIndexMode()) {
					this.appsCustomizePane.saveIfNeeded();
					SharedPreferences pref =	PreferenceManager.getDefaultSharedPreferences(mContext);
					if(pref != null) {
						pref.edit().putInt("SORT", AppSettings.sortMode).commit();
					} 
				}
			}
		}
	}

	@Override
	public void addFolderItem(FolderModel folderInfo, Intent intent) {
		// Posted so the folder is added on the UI thread after the current message.
		this.post(new AddFolderRunnable(this, folderInfo));
	}

	/**
	 * An item without a component is ignored; otherwise the system delete activity is started for
	 * a URI of the form package: followed by the package name.
	 */
	public void uninstall(AppInfo appInfo) {
		ComponentName compName = appInfo.componentName;
		if (compName != null) {
			if (compName.getPackageName().equals(launcher.getPackageName())
					&& isHomeUninstallable()) {
				Toast.makeText(this.mContext, R.string.uninstall_home_fail,
						Toast.LENGTH_LONG).show();
			} else {
				Uri packageURI = Uri.parse("package:"
						+ compName.getPackageName());
				Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,
						packageURI);
				launcher.startActivity(uninstallIntent);
			}
		}
	}

	/**
	 * Preset apps are removed from the data manager, both as item and as pending item, and from
	 * whichever view the state uses, then the hide panel is refreshed.
	 */
	public void onDrop(DragSource source, View view, SortableItemInfo item) {
		if (item instanceof AppInfo) {
			if (item.isPreset) {
				AppsDataManager.getInstance(mContext).removeItem(item);
				AppsDataManager.getInstance(mContext).removePendingItem(item);
				if (isIndexMode()) {
					appsCustomizePane.removeItem(item);
					appsCustomizePane.getApps().remove(item);
				} else {
					indexAdapter.removeItem(item);
				}
				refreshHideAppPanel();
			} else {
				// Non-preset apps schedule MoveItemToFolderRunnable 200 ms later and start the
				// uninstall dialog at once.
				postDelayed(new MoveItemToFolderRunnable(this, item, view), 200);
				uninstall((AppInfo) item);
			}
		} else if (item instanceof AppFolderInfo) {

			// While the pane animates, the folder change is only marked for later; otherwise it is
			// removed after 200 ms.
			if (appsCustomizePane.isAnimating()) {
				appsCustomizePane.markFolderRefresh();
			} else {
				handler.postDelayed(new RemoveItemFromFolderRunnable(this, item),
						200);
			}
		}
		// Only drag state 2 is reset here; state 5 stays as it is.
		if (AppSettings.appListState == 2) {
			AppSettings.appListState = 0;
			updateDropState();
			updateDragTargets();
			appsCustomizePane.saveIfNeeded();
		}
	}

	@Override
	public void onAppsLoaded(ArrayList<AppInfo> apps, int loaderType) {
		// Leaving state 1 first drops the hide-app state and makes pane items non-interactive
		// before applying the change.
		if (AppSettings.appListState == 1) {
			AppSettings.appListState = 0;
			this.appsCustomizePane.commitVisibility(false);
			setItemsInteractive(false);
		}

		// loaderType picks the action: 1 removes, 0 adds (as AppsOperationTask sends them), 4 and 6 add items, 3 and 5 reload
		// everything. Other values are ignored.
		switch (loaderType) {
		case 1:
			handler.post(new RemoveAppsRunnable(this, apps));
			break;
		case 0:
			handler.post(new AddAppsRunnable(this, apps));
			break;
		case 3:
		case 5:
			if (isIndexMode()) {
				// In paged mode an empty pane skips the reload and returns from the method.
				if (this.appsCustomizePane.getItems().size() <= 0) {
					return;
				}
				new LoadAppsTask(this).execute();
			} else {
				new LoadAppsTask(this).execute();
			}
			break;

		case 4:
		case 6:
			handler.post(new AddItemsRunnable(this, apps));
			break;
		}
	}

	/**
	 * Showing the status bar removes its height from the top padding, clamped at 0; hiding adds
	 * it. With top 60 and a bar of 25: show gives 35, hide gives 85. Two calls with the same flag
	 * change it twice.
	 */
	public void updatePadding(boolean showStatus) {
		int padding = getPaddingTop();
		if (showStatus) {
			padding -= viewManager.getStatusBarHeight();
			if (padding < 0) {
				padding = 0;
			}
		} else {
			if (padding < 0) {
				padding = 0;
			}
			padding += viewManager.getStatusBarHeight();
		}
		setPadding(getPaddingLeft(), padding, getPaddingRight(),
				getPaddingBottom());
		requestLayout();
	}

	/**
	 * Resets to the first page, makes the view visible, refreshes it and plays the scale-in from
	 * animateDropIn.
	 */
	@Override
	public void onActivate(boolean isPause, Object data) {
		this.appsCustomizePane.setCurrentPage(0);

		setVisibility(View.VISIBLE);
		refreshAppList();
		animateDropIn(this);
	}

	/**
	 * Leaves the edit state right away (1 to 0, 4 to 3), leaving other states unchanged, then
	 * posts the reload so it runs after the state change.
	 */
	public void toggleAppList(boolean isEdit, boolean needReload) {
		if (AppSettings.appListState == 1) {
			AppSettings.appListState = 0;
		} else if (AppSettings.appListState == 4) {
			AppSettings.appListState = 3;
		}
		this.handler.post(new ReloadRunnable(this, isEdit, needReload));
	}

	/** Binds the icons again, as after the icon scale changed. */
	public void refreshIcons() {
		// The paged pane rebinds its items with no panel; the list asks its adapter to redraw.
		if (isIndexMode()) {
			this.appsCustomizePane.refreshItems(false, false);
		} else {
			this.indexAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * When data is loaded only the hide panel is refreshed; otherwise a full load starts.
	 */
	public void refreshAppList() {
		if (this.dataLoaded == true) {
			refreshHideAppPanel();
		} else {
			new LoadAppsTask(this).execute();
		}
	}

	@Override
	public void onItemsLoaded(ArrayList<SortableItemInfo> items, int loadType) {
		LightLog.info("AppListView", "onAppListDataChanged, mDataLoaded "
				+ this.dataLoaded + ", mReloaded = " + this.reloaded);
		// Updates pass only after the first load and before onFinished has set reloaded.
		if (this.dataLoaded && !this.reloaded) {
			handler.post(new DataChangedRunnable(this, loadType, items));
		}
	}

	@Override
	public void onItemPositionChanged(int count) {
		// The label is read from resources once and cached; the button text is that label followed
		// by the count in parentheses, so a count of 3 ends in (3).
		if (this.renameActionText == null) {
			this.renameActionText = this.mContext.getResources().getString(
					R.string.rename_action);
		}
		this.hideAppConfirmButton.setText(this.renameActionText + "(" + count
				+ ")");
	}

	/**
	 * The reverse of animateDropIn: grows to 120% while fading to 0 over 210 ms;
	 * HideViewAnimationListener gets the view.
	 */
	public void animateScaleOut(View v) {
		AnimationSet set = new AnimationSet(true);
		ScaleAnimation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		set.addAnimation(scale);
		set.addAnimation(alpha);
		set.setDuration(210);
		set.setInterpolator(new DecelerateInterpolator());
		v.startAnimation(set);
		set.setAnimationListener(new HideViewAnimationListener(this, v));
	}

	@Override
	public void onItemLongClick(View view, Object item) {
		// State 4 never starts a drag; prepareDrag moves 0 and 1 to 2 and 3 to 5, so a long press
		// in state 1 also drags.
		if (AppSettings.appListState != 4) {
			prepareDrag();
			if (AppSettings.appListState == 2) {
				// In state 2 the pane is the drag source and the drag is offset by the status bar
				// height; in state 5 the list is the source.
				appsCustomizePane.setDragView(view);
				appsCustomizePane.prepareDrag(view);
				dragController.startDrag(view, appsCustomizePane, item,
						0, viewManager.getStatusBarHeight(), true, true);
			} else if (AppSettings.appListState == 5) {
				dragController.startDrag(view, headerListView, item,
						2, 0, true, true);
			}
		}
	}

	/**
	 * True shows only the workspace's current screen; false clears all visible screens.
	 */
	public void setWorkspaceVisible(boolean visible) {
		if (visible) {
			this.viewManager.getWorkspace().setVisibleScreen(
					viewManager.getWorkspace().getCurrentScreen());
		} else {
			this.viewManager.getWorkspace().clearVisibleScreens();
		}
	}

	@Override
	public void onDeactivate(boolean immediate, Object data) {
		// An immediate deactivation plays the scale-out; otherwise the view is made INVISIBLE at
		// once.
		if (immediate) {
			animateScaleOut(this);
		} else {
			setVisibility(View.INVISIBLE);
		}

		// Drag state 2 ends and the layout is saved; states 1 and 4 leave editing without reload;
		// state 5 returns to 3.
		if (AppSettings.appListState == 2) {
			AppSettings.appListState = 0;
			updateDropState();
			updateDragTargets();
			appsCustomizePane.saveIfNeeded();
		} else {
			if (AppSettings.appListState == 1
					|| AppSettings.appListState == 4) {
				toggleAppList(false, false);
			} else if (AppSettings.appListState == 5) {
				AppSettings.appListState = 3;
				updateDropState();
				updateDragTargets();
			}
		}
		// Store dialogs are closed and settings saved on every deactivation.
		appStoreList.dismissDialogs();
		AppSettings.saveSettings(this.getContext());

		if (this.iconSortDialog != null && iconSortDialog.isShowing()) {
			iconSortDialog.dismiss();
		}
		// The cached sort dialog is dropped so the next showIconSortDialog builds a new one.
		iconSortDialog = null;
	}

	@Override
	public void onBack() {
		// The resting states 0 and 3 go back to home with animation in and out.
		if (AppSettings.appListState == 0
				|| AppSettings.appListState == 3) {
			ViewSwitchParams params = new ViewSwitchParams();
			params.animateOut = true;
			params.animateIn = true;
			viewManager.switchView(R.id.home, params);
		} else if (AppSettings.appListState == 2) {
			AppSettings.appListState = 0;
			updateDropState();
			updateDragTargets();
			this.appsCustomizePane.saveIfNeeded();
		} else if (AppSettings.appListState == 1
				|| AppSettings.appListState == 4) {
			// Leaving edit mode by back reloads, unlike onDeactivate.
			toggleAppList(false, true);
		}
	}

	public void setMode(int mode) {
		// Setting the current state again does nothing.
		if (AppSettings.appListState == mode)
			return;
		AppSettings.appListState = mode;

		// Mode 1 only shows the hide panel; mode 4 also turns on the adapter filter and redraws
		// the list.
		if (mode == 1) {
			refreshHideAppPanel();
		} else if (mode == 4) {
			this.indexAdapter.setFilter(true);
			this.indexAdapter.notifyDataSetChanged();
			refreshHideAppPanel();
		} else {

			// The paged indicator is shown in paged mode; in list mode the index bar is shown
			// unless sortListMode is 0.
			if (isIndexMode()) {
				this.pagedViewIndicator.setVisibility(View.VISIBLE);
				this.indexView.setVisibility(View.GONE);
			} else {
				pagedViewIndicator.setVisibility(View.GONE);
				indexView.setVisibility((AppSettings.sortListMode == 0) ? View.GONE
						: View.VISIBLE);

				// The first switch into list mode is recorded once in settings under
				// has_use_index_mode.
				if (!AppSettings.hasUsedIndexMode) {
					AppSettings.hasUsedIndexMode = true;
					AppSettings.saveBoolean(mContext,
							"has_use_index_mode", true);
				}
			}

			if (this.iconSortDialog != null && iconSortDialog.isShowing()) {
				iconSortDialog.dismiss();
			}
			iconSortDialog = null;

			indexIndicator.setVisibility(View.GONE);

			// Both views are cleared and dataLoaded reset, so the LoadAppsTask below fills the
			// chosen view from scratch.
			this.indexAdapter.clearAll();
			dataLoaded = false;
			this.appsCustomizePane.clearHoverState();
			this.appsCustomizePane.clearAll();

			if (!isIndexMode()) {
				this.indexAdapter.notifyDataSetChanged();
			}

			new LoadAppsTask(this).execute();
		}
	}

	@Override
	public void onMenuItemClick(View view) {
		int id = view.getId();
		// Actions go through the view manager's app list view; grid and index entries switch to
		// states 0 and 3 and save settings at once.
		if (id == R.id.menu_icon_sort) {
			this.viewManager.getAppListView().showIconSortDialog();
		} else if (id == R.id.menu_new_folder) {
			this.viewManager.getAppListView().createNewFolder();
		} else if (id == R.id.menu_hide_app) {
			this.viewManager.getAppListView().enterEditMode();
		} else if (id == R.id.menu_grid_mode) {
			this.viewManager.getAppListView().setMode(0);
			AppSettings.saveSettings(getContext());
		} else if (id == R.id.menu_index_mode) {
			this.viewManager.getAppListView().setMode(3);
			AppSettings.saveSettings(getContext());
		} else if (id == R.id.menu_app) {
			// System settings pages are started in a new task since they are not part of the
			// launcher's task.
			Intent intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((Launcher) mContext).startActivitySafely(intent, null);
		} else if (id == R.id.menu_settings) {
			Intent intent = new Intent("android.settings.SETTINGS");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			((Launcher) mContext).startActivitySafely(intent, null);
		}
	}

	void setItemsInteractive(boolean flag) {
		appsCustomizePane.clearVisibilities(flag);
	}

	public void prepareDrag() {
		if (AppSettings.appListState == 1
				|| AppSettings.appListState == 0) {
			AppSettings.appListState = 2;
		} else if (AppSettings.appListState == 3) {
			AppSettings.appListState = 5;
		}
		updateDragTargets();
	}

	/**
	 * With clearDialog true the cached sort dialog is forgotten so it is rebuilt; the re-sort is
	 * posted to run after the current message.
	 */
	void resetIconSortDialog(boolean clearDialog) {
		if (clearDialog) {
			this.iconSortDialog = null;
		}
		this.handler.post(new SortRunnable(this));
	}

	public void updateDropState() {
		if (AppSettings.appListState != 2 && AppSettings.appListState == 5) {
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		// Either value of refreshing sends a visible drawer back to home with animation; a missing
		// view manager makes it do nothing.
		if (this.viewManager != null
				&& this.viewManager.getAppListView().getVisibility() == View.VISIBLE) {
			ViewSwitchParams params = new ViewSwitchParams();
			params.animateOut = true;
			params.animateIn = true;
			this.viewManager.switchView(R.id.home, params);
		}

	}

	/**
	 * Ends a drag that left the list for a folder: the drag states 2 and 5 go back to 0 and 3.
	 */
	public void finishDrag() {
		if (AppSettings.appListState == 2) {
			AppSettings.appListState = 0;
		} else if (AppSettings.appListState == 5) {
			AppSettings.appListState = 3;
		}
		updateDragTargets();
	}

	/**
	 * The hide-app edit states (1 and 4).
	 */
	public boolean isEditMode() {
		return AppSettings.appListState == 1 || AppSettings.appListState == 4;
	}

	public boolean isAppListVisible() {
		return getVisibility() == View.VISIBLE;
	}

	public void showIconSortDialog() {
		// In paged mode a new dialog is fetched when none is cached or sortMode is 4; in list mode
		// only when none is cached. A null dialog is not shown.
		if (isIndexMode()) {
			if (iconSortDialog == null
					|| AppSettings.sortMode == 4) {
				iconSortDialog = appsCustomizePane.getIconSortDialog();
			}
		} else {
			if (iconSortDialog == null)
				iconSortDialog = headerListView.getIconSortDialog();
		}
		if (iconSortDialog != null) {
			iconSortDialog.show();
		}
	}

	public AppsCustomizePagedView getAppsView() {
		return appsCustomizePane;
	}

	public DragController getDragController() {
		return dragController;
	}

	public int getID() {
		return R.id.all_apps_view;
	}

	public void createNewFolder() {
		// A new, empty AppFolderInfo is opened through the view manager.
		AppFolderInfo appFolder = new AppFolderInfo();
		this.viewManager.openFolder(appFolder);
	}

	public void refreshStoreList() {
		// Only unregisters the store list; a null list is skipped.
		if (appStoreList != null) {
			appStoreList.unregister();
		}
	}

	public final void enterEditMode() {
		// Only the resting states enter editing: 0 becomes 1 and 3 becomes 4; others are ignored.
		if (AppSettings.appListState == 0) {
			setMode(1);
		} else if (AppSettings.appListState == 3) {
			setMode(4);
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void clearPressed() {
		// Only the list tracks a pressed item, so paged mode has nothing to clear.
		boolean isindexmode = isIndexMode();
		if (!isindexmode)
			headerListView.setItemPressed(false);
	}

	@Override
	protected void onAnimationEnd() {
		// A hidden view becomes GONE and unfocusable with offset 0; a visible one gets offset 1
		// and an inactive page indicator.
		if (!isAppListVisible()) {
			setVisibility(View.GONE);
			setFocusable(false);
			offset = 0.0f;
			this.appsCustomizePane.clearHoverState();

		} else {
			offset = 1.0f;
			this.appsCustomizePane.setIndicatorActive(false);
		}
		// The hardware layer from enableHardwareLayer is dropped, and the workspace screens shown
		// during the slide are cleared.
		if (LauncherApp.isAtLeastApi14()) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
		setWorkspaceVisible(false);

		// Ending hidden switches the manager to home.
		if (offset == 0.0f) {
			viewManager.switchView(R.id.home, new ViewSwitchParams());
		}
	}

	@Override
	public void onClick(View v) {
		// Confirm leaves editing with isEdit true and cancel with false; both reload.
		if (v == this.hideAppConfirmButton) {
			this.toggleAppList(true, true);
		} else if (v == this.hideAppCancelButton) {
			this.toggleAppList(false, true);
		}
	}

	/**
	 * Looks up the child views and wires listeners; only Resources.NotFoundException is caught and
	 * logged.
	 */
	@Override
	protected void onFinishInflate() {
		try {

			this.appsCustomizePane = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
			this.appsCustomizePane.setHapticFeedbackEnabled(false);

			headerListView = (HeaderListView) findViewById(R.id.apps_indexlistview);
			headerListView.setDivider(null);
			indexAdapter = new AppListAdapter(mContext);
			indexIndicator = (ImageTextView) findViewById(R.id.apps_indexIndicator);
			indexIndicator.setVisibility(View.GONE);
			indexIndicator
					.setBitmapId(R.drawable.ic_indexlistview_indicator_folder);
			int fullSize = getResources().getDimensionPixelSize(
					R.dimen.apps_list_indexview_indicator_size);
			int size = getResources().getDimensionPixelSize(
					R.dimen.apps_list_indexview_indicator_folder_size);
			Rect dstRec = new Rect();
			// Centers the folder bitmap in the indicator: fullSize 48 and size 32 give the rect
			// (8, 8, 40, 40).
			dstRec.set((fullSize - size) / 2, (fullSize - size) / 2,
					(fullSize + size) / 2, (fullSize + size) / 2);
			indexIndicator.setDstRect(dstRec);

			hideAppView = findViewById(R.id.hideapp);
			hideAppConfirmButton = (Button) findViewById(R.id.hideapp_true_btn);
			hideAppCancelButton = findViewById(R.id.hideapp_cancel_btn);
			this.hideAppConfirmButton.setOnClickListener(this);
			this.hideAppCancelButton.setOnClickListener(this);

			pagedViewIndicator = findViewById(R.id.paged_view_indicator);
			indexView = (IndexView) findViewById(R.id.apps_indexview);
			indexView.setListener(new IndexBarCallback(this));
			appStoreList = new AppStoreList(mContext);

		} catch (Resources.NotFoundException e) {
			Log.e("AppListView",
					"Can't find necessary layout elements for AppListView");
		}
	}

	/**
	 * Needs onFinishInflate to have run, since it sets up the pane and makes this the adapter's
	 * count listener that drives onItemPositionChanged.
	 */
	public void setLauncher(Launcher launcher) {
		this.launcher = launcher;
		this.appsCustomizePane.setup(this);
		indexAdapter.setCountListener(this);
	}

	public void setLoopScroll(boolean enabled) {

		// Forwarded to the pane as is.
		appsCustomizePane.setLoopScrool(enabled);

	}

	/**
	 * Registering with AppsDataManager starts the data callbacks, and the theme receiver is looked
	 * up with launcher, so setLauncher must be called first.
	 */
	public void setViewManager(LauncherViewManager viewManager) {
		this.viewManager = viewManager;
		this.appsCustomizePane.setViewManager(this.viewManager);
		this.setDragController(this.viewManager.getDragController());

		AppsDataManager.getInstance(mContext).addListener(this);
		ThemeChangeReceiver.getInstance(launcher).addConfigListener(this);
	}
}
