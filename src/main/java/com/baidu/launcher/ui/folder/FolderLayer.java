/*
 * Full-screen drop-target layer that hosts the open folder inside its FolderContainer child and
 * runs the folder's show and hide animations, measurement and tap-to-close. setViewManager must be
 * called before the layer is used, because it registers the layer with the drag controller and
 * openFolder, onDrop and onDragEnter all read the view manager. openFolder puts the folder into
 * the container at alpha zero, showFolder then starts a FloatAnimator whose FolderCallbackListener
 * carries the end action, and closeFolder hides at once or through an animation whose listener
 * finishes the hide. Drops reach the folder only when it is a UserFolder, and the view manager
 * then closes it.
 */
package com.baidu.launcher.ui.folder;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

public class FolderLayer extends LinearLayout implements DropTarget {
	/**
	 * Folder currently shown; null before openFolder or after clearFolder, in which case
	 * acceptDrop returns false and onTouchEvent consumes touches without closing anything.
	 */
	private Folder folder;
	FolderContainer container;
	/**
	 * Milliseconds from resources; only the pre-API-14 close AnimationSet uses it.
	 */
	long animDuration;
	private long delayDuration;
	private final int[] location = new int[2];
	private Rect hitRect = new Rect();
	private boolean interactive = true;
	private int topPadding;
	private int bottomPadding;
	private int verticalPadding;
	private int scrollOffset;
	private LauncherViewManager viewManager;
	/**
	 * Compared with System.currentTimeMillis in onTouchEvent, so setStartTime must be given
	 * wall-clock time, not elapsedRealtime.
	 */
	private long startTime;
	/**
	 * Both are SystemClock.elapsedRealtime values, written by onTouchEvent to debounce taps.
	 */
	private long lastToggleTime;
	private long lastClickTime;
	private int verticalSpacing;
	private int appHeight;
	private int titleHeight;
	/**
	 * Half the home view's width and height, set in openFolder and used as the pivot of the
	 * pre-API-14 close scale.
	 */
	int pivotX;
	int pivotY;
	private float scaleX;
	float scaleY;

	private FloatAnimator animator;

	public FolderLayer(Context context, AttributeSet attrs) {
		super(context, attrs);

		final Resources res = context.getResources();
		verticalSpacing = (int) res.getDimension(R.dimen.folder_vertical_spacing);
		appHeight = (int) res.getDimension(R.dimen.folder_app_height);
		titleHeight = (int) res.getDimension(R.dimen.folder_title_height);
		animDuration = res.getInteger(R.integer.config_folderAnimTime);
		delayDuration = res.getInteger(R.integer.config_folderDelayAnimTime);
		topPadding = (int) res.getDimension(R.dimen.folder_top_padding);
		bottomPadding = (int) res.getDimension(R.dimen.folder_bottom_padding);
		verticalPadding = (int) res.getDimension(R.dimen.folder_vertical_padding);
	}

	/**
	 * Any running animator is cancelled first so its listener does not finish alongside the new
	 * one; the container is made invisible, and FolderCallbackListener receives the end action and
	 * the children-alpha flag.
	 */
	void runAnimation(Runnable endActionRunnable, boolean delay, boolean viewAlphaInChildren) {
		cancelAnimation();
		container.setVisibility(View.INVISIBLE);

		animator = FloatAnimator.ofFloat(new float[] { 0.0f, 1.0f });
		animator.addListener(new FolderCallbackListener(this, viewAlphaInChildren, endActionRunnable));
		if (delay) {
			long startDelay = delayDuration;
		}
		animator.setDuration(0L);
		animator.setStartDelay(0L);
		animator.start();
	}

	/**
	 * Only runs on a hardware-accelerated container; buildLayer renders the layer right away,
	 * before the API 14 fade in closeFolder starts.
	 */
	final void enableHardwareLayer() {
		if (container.isHardwareAccelerated()) {
			container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			container.buildLayer();
		}
	}

	/**
	 * Close path without animation: hides the whole layer and also drops the container's children
	 * and both backgrounds.
	 */
	final void hideLayer() {
		setVisibility(View.GONE);
		container.removeAllViewsInLayout();
		container.setBackgroundDrawable(null);
		setBackgroundDrawable(null);
	}

	private void cancelAnimation() {
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}
	}

	public void clearFolder() {
		folder = null;
	}

	@Override
	public void onDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object dragInfo) {
		// Only a UserFolder takes the drop and the folder is then closed; with any other folder
		// the drop is ignored and it stays open.
		if (folder instanceof UserFolder) {
			((UserFolder) folder).onDrop(dragSource, x, y, xOffset, yOffset, dragController, dragInfo);
			viewManager.closeFolder();
		}
	}

	@Override
	public void onFlingToDelete(DragSource dragSource, Object dragInfo, int x, int y, PointF vec) {

	}

	/**
	 * With a null folder only the pivot and the field change and the container keeps its old
	 * content; otherwise the container is emptied so it holds just this folder.
	 */
	public void openFolder(final Folder folder, FolderView folderView, boolean notDragging) {
		folderView.getLocationOnScreen(location);
		pivotX = viewManager.getHomeView().getWidth() / 2;
		pivotY = viewManager.getHomeView().getHeight() / 2;

		this.folder = folder;

		if (this.folder != null) {
			container.setVisibility(View.VISIBLE);
			container.removeAllViewsInLayout();
			container.addView(this.folder);

            // Starting at alpha 0 keeps the folder unseen until its alpha is raised again.
            if (LauncherApp.isAtLeastApi14()) {
                container.setAlpha(0.0f);
            }
		}
	}

	public void adjustScroll(boolean statusBarShown) {
		int statusBarHeight = viewManager.getStatusBarHeight();
		int scrollY = this.scrollOffset;
		if (statusBarShown) {
			scrollY -= statusBarHeight;
		}
	}

	/**
	 * hideImmediately empties the container but leaves the layer itself visible; otherwise
	 * !animate calls hideLayer, and animate fades with an ObjectAnimator on API 14+ or a
	 * fade-plus-scale AnimationSet before that, each with a listener that finishes the hide.
	 * requestFocus works because onFinishInflate made the layer focusable in touch mode.
	 */
	public void closeFolder(boolean animate, boolean hideImmediately) {
		requestFocus();

		if (hideImmediately) {
			container.setVisibility(View.GONE);
			container.removeAllViewsInLayout();
			container.setBackgroundDrawable(null);
		} else {

			if (!animate) {
				hideLayer();
			} else {
				if (LauncherApp.isAtLeastApi14()) {
					enableHardwareLayer();

                    PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 0.0f);
                    ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(container, pvhA);
					oa.setInterpolator(new AccelerateInterpolator(2.0f));
					oa.setDuration(0);
					oa.addListener(new FolderHideEndListener(this));
					oa.start();
				} else {
					// Clears a previous animation so the new set starts from the container's
					// current state.
					container.clearAnimation();

					AnimationSet ap = new AnimationSet(true);

					AlphaAnimation fade = new AlphaAnimation(1.0f, 0.0f);

					// Pivot is in absolute pixels, the home view's centre from openFolder.
					ScaleAnimation s = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, pivotX, pivotY);

					ap.addAnimation(fade);
					ap.addAnimation(s);

					ap.setDuration(animDuration);

					ap.setAnimationListener(new FolderAnimationEndListener(this));

					container.startAnimation(ap);
				}
			}
		}
	}

	void resetBackground() {
		setBackgroundDrawable(null);
	}

	@Override
	public void onDragEnter(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object dragInfo) {
		// Acts only when the last drop target was a Folder; both branches call
		// updateFolderState(true, true) and finish the app-list drag for an AppInfo, so the early
		// return only avoids running them a second time.
		if (dragController.getLastDropTarget() instanceof Folder) {
			ItemInfo itemInfo = (ItemInfo) dragInfo;
			if (dragSource instanceof UserFolder) {
				UserFolder userFolder = (UserFolder) dragSource;
				if (itemInfo.id == userFolder.getInfo().getId()) {
					viewManager.updateFolderState(true, true);
					if (dragInfo instanceof AppInfo) {
						viewManager.getAppListView().finishDrag();
					}
					return;
				}
			}
			viewManager.updateFolderState(true, true);
			if (dragInfo instanceof AppInfo) {
				viewManager.getAppListView().finishDrag();
			}
		}
	}

	/**
	 * A dock folder hides the container and runs with no end action; otherwise FolderShowTask is
	 * the end action.
	 */
	public void showFolder(boolean isDockFolder) {
		setVisibility(View.VISIBLE);
		if (isDockFolder) {
			container.setVisibility(View.GONE);
			runAnimation(null, true, false);
		} else {
			runAnimation(new FolderShowTask(this), false, false);
		}
	}

	@Override
	public void onDragOver(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object dragInfo) {

	}

	@Override
	public void onDragExit(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object dragInfo) {

	}

	@Override
	public boolean acceptDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object dragInfo) {
		if (folder instanceof UserFolder) {
			return ((UserFolder) folder).acceptDrop(dragSource, x, y, xOffset, yOffset, dragController, dragInfo);
		}
		return false;
	}

	public Folder getFolder() {
		return folder;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		setFocusableInTouchMode(true);
		container = (FolderContainer) findViewById(R.id.folder_layout);
	}

	/**
	 * Both specs must be EXACTLY or IllegalStateException is thrown; each child is measured to
	 * exactly the layer's size minus padding, e.g. 1080x1920 with top padding 60 and bottom 0
	 * gives children 1080x1860.
	 */
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);

		final int widthSize = MeasureSpec.getSize(widthSpec);
		if (MeasureSpec.getMode(widthSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("Folder can only be used in EXACTLY mode.");
		}

		final int heightSize = MeasureSpec.getSize(heightSpec);
		if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("Folder can only be used in EXACTLY mode.");
		}

		final int heightPadding = this.mPaddingTop + this.mPaddingBottom;
		final int widthPadding = this.mPaddingLeft + this.mPaddingRight;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize - widthPadding, MeasureSpec.EXACTLY);
			int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize - heightPadding, MeasureSpec.EXACTLY);

			child.measure(childWidthSpec, childHeightSpec);
		}
	}

	/**
	 * Within 300 ms of the last toggle all touches are swallowed, an invisible layer lets them
	 * through, and only ACTION_UP with a folder that has a parent reaches the toggle check.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swallow touches shortly after the folder state was toggled
		if (SystemClock.elapsedRealtime() - lastToggleTime < 300L) {
			return true;
		}

		if (getVisibility() != View.VISIBLE) {
			return false;
		}

		if (folder == null || event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}

		View workspace = (View) folder.getParent();
		if (workspace == null) {
			return true;
		}

		final int x = (int) event.getX();
		final int y = (int) event.getY();
		workspace.getHitRect(hitRect);

		// Toggles only if more than 300 ms passed since the previous up, at least 500 ms since
		// startTime, and the folder is visible; e.g. startTime 1000 and an up at 1400 is 400 ms,
		// so nothing closes.
		if (SystemClock.elapsedRealtime() - lastClickTime > 300L && System.currentTimeMillis() - startTime >= 500L
				&& folder.getVisibility() == View.VISIBLE) {
			lastToggleTime = SystemClock.elapsedRealtime();
			if (viewManager != null) {
				viewManager.updateFolderState(true, true);
			}
		}
		// Updated on every up reaching here, toggled or not, so of two ups 200 ms apart the second
		// never toggles.
		lastClickTime = SystemClock.elapsedRealtime();
		return true;
	}

	@Override
	public boolean isVisibleToUser() {
		return getVisibility() == View.VISIBLE;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTopPadding(int topPadding) {
		// Writes the padding field directly without requesting layout, so the value takes effect
		// at the next measure pass.
		mPaddingTop = topPadding;
	}

	public void setViewManager(LauncherViewManager viewManager) {
		this.viewManager = viewManager;
		this.viewManager.getDragController().addDropTarget(this);
	}
}
