/*
 * Shows memory use as a bar whose width is the used share of progressLayout, with the used and
 * free MB and a tip line. state 0 is idle, 1 drains the bar and 2 waits or refills. refreshText
 * draws only in state 0, so new figures never move the bar under the animation. A click on the
 * clean button asks the shared wrapper for a clean and hands it this widget's handler.
 * animationTick then advances one frame at a time, and the refill waits at 0 until autoFinish is
 * set. The other button sends the current figures to PopupActivity.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;

/**
 * The wide one-key widget: a memory bar with used and free MB, a clean button and a button that
 * opens the app list (PopupActivity). While a clean runs the bar drains to 0 and refills to the
 * new share once the clean has finished.
 */
public class OneKeyWidgetMedium extends RelativeLayout implements View.OnClickListener,
		WidgetCallback {
	/**
	 * Percent points the bar moves per frame: draining from 60% takes 15 frames.
	 */
	private static final int STEP = 4;

	boolean autoFinish;
	boolean showPercent = true;
	/**
	 * 0 idle, 1 draining, 2 waiting for or doing the refill.
	 */
	int state;
	int usedMemory;
	int freeMemory;
	/**
	 * Bar width in percent while animating; ignored in state 0.
	 */
	private int progress;
	final ConvenientOptimizationWrapper memoryMonitor;
	final Handler handler = new MediumHandler(this);

	private View onekeyButton;
	private View progressLayout;
	private View memoryBar;
	private TextView tipsText;
	private TextView usedText;
	private TextView remainText;

	public OneKeyWidgetMedium(Context context, AttributeSet attrs) {
		super(context, attrs);
		memoryMonitor = ConvenientOptimizationWrapper.getInstance(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		onekeyButton = findViewById(R.id.onekeyBtn);
		onekeyButton.setOnClickListener(this);
		findViewById(R.id.advancedBtn).setOnClickListener(this);
		progressLayout = findViewById(R.id.progressLayout);
		memoryBar = findViewById(R.id.memoryBar);
		tipsText = (TextView) findViewById(R.id.tipsTV);
		usedText = (TextView) findViewById(R.id.useTV);
		remainText = (TextView) findViewById(R.id.remainTV);
		getViewTreeObserver().addOnGlobalLayoutListener(new MediumLayoutListener(this));
	}

	/**
	 * Integer percent rounded down, for example 1500 used and 500 free gives 75; when both are 0
	 * it gives 0 rather than dividing by zero.
	 */
	private int getPercent() {
		int total = usedMemory + freeMemory;
		return total > 0 ? usedMemory * 100 / total : 0;
	}

	final void refreshMemory() {
		// The casts drop any fraction.
		freeMemory = (int) memoryMonitor.getFreeMemory();
		// getUsedMemory gives the total; used is total minus free.
		usedMemory = (int) (memoryMonitor.getUsedMemory() - freeMemory);
		refreshText();
	}

	final void refreshText() {
		// While animating, the fields still take new figures, but nothing is drawn.
		if (state != 0) {
			return;
		}
		usedText.setText(usedMemory + "MB");
		remainText.setText(freeMemory + "MB");
		// After a clean, or a refused one, showPercent is false so the result tip stays in place
		// of the percentage.
		if (showPercent) {
			tipsText.setText(getContext().getString(R.string.Used_memory) + getPercent() + "%");
		}
		setBar(getPercent());
	}

	private void setBar(int percent) {
		ViewGroup.LayoutParams lp = memoryBar.getLayoutParams();
		// Pixels from percent, for example 400 px at 75% gives 300 px; before the first layout
		// getWidth is 0, so the bar stays 0 wide.
		lp.width = progressLayout.getWidth() * percent / 100;
		memoryBar.setLayoutParams(lp);
	}

	/**
	 * One 40 ms frame: state 1 drains the bar to 0, state 2 refills it to the used share once
	 * the clean has finished (autoFinish), then the result is shown.
	 */
	final void animationTick() {
		if (state == 1) {
			progress -= STEP;
			// Clamps at 0 so a share that is not a multiple of 4 never makes the bar negative.
			if (progress <= 0) {
				progress = 0;
				state = 2;
			}
		} else if (state == 2 && autoFinish) {
			progress += STEP;
			// getPercent uses the latest figures, which broadcasts keep setting during the clean;
			// the bar then jumps to the exact share in finishClean.
			if (progress >= getPercent()) {
				finishClean();
				return;
			}
		}
		setBar(progress);
	}

	private void finishClean() {
		// state must be 0 before refreshText, or refreshText would draw nothing.
		state = 0;
		onekeyButton.setEnabled(true);
		showPercent = false;
		refreshText();
		int released = memoryMonitor.getCleanCount();
		if (released == 0) {
			tipsText.setText(R.string.tips_optimum_status);
		} else {
			tipsText.setText(getContext().getString(R.string.tips_after_opti_head) + released
					+ getContext().getString(R.string.tips_after_opti_end));
		}
		// 1005 brings the used share back after 5 s.
		handler.sendEmptyMessageDelayed(1005, 5000);
	}

	private void startClean() {
		// Clicks during an animation are ignored.
		if (state != 0) {
			return;
		}
		// A clean already running in the shared wrapper is not started again; the tip says so, and
		// the same delayed 1005 follows.
		if (memoryMonitor.isCleaning()) {
			showPercent = false;
			tipsText.setText(R.string.tips_system_clean_status);
			handler.sendEmptyMessageDelayed(1005, 5000);
			return;
		}
		// autoFinish is cleared first so a flag left from an earlier clean cannot skip the wait at
		// 0.
		autoFinish = false;
		// The drain starts from the share the bar shows now.
		progress = getPercent();
		state = 1;
		onekeyButton.setEnabled(false);
		memoryMonitor.startCleaning();
		// The wrapper is given this widget's handler, so messages about this clean arrive there.
		memoryMonitor.requestClean(handler);
		handler.sendEmptyMessage(10004);
	}

	@Override
	public void onClick(View v) {
		if (v == onekeyButton) {
			startClean();
		} else {
			Intent intent = new Intent(getContext(), PopupActivity.class);
			// NEW_TASK lets the start work from a context that is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("com.baidu.launcher.memoryUsedSize", usedMemory);
			intent.putExtra("com.baidu.launcher.memoryFreeSize", freeMemory);
			getContext().startActivity(intent);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with release in onDetachedFromWindow, so every attach is matched by one release.
		WidgetRegistry.getInstance().retain(getContext());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		WidgetRegistry.getInstance().release(getContext());
	}

	@Override
	public void onWidgetUpdate(Intent intent) {
		// An intent without the bundle is ignored; values are stored even mid-animation, and
		// refreshText then skips drawing.
		Bundle bundle = intent.getBundleExtra("com.baidu.launcher.memoryInfo");
		if (bundle != null) {
			usedMemory = bundle.getInt("com.baidu.launcher.memoryUsedSize");
			freeMemory = bundle.getInt("com.baidu.launcher.memoryFreeSize");
			refreshText();
		}
	}

	@Override
	public void onWidgetAdd(PendingAppWidgetItemInfo info, Intent intent) {
	}

	@Override
	public void onWidgetRemove(PendingAppWidgetItemInfo info, boolean isDestroy) {
	}

	@Override
	public void onWidgetBind(PendingAppWidgetItemInfo info) {
	}

	@Override
	public void enterEditMode() {
	}

	@Override
	public void exitEidtMode() {
	}

	@Override
	public void onWidgetDestory() {
	}
}
