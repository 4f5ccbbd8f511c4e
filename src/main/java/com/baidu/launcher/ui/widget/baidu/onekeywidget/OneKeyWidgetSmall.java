/*
 * A one-cell version of the same clean. A tap checks state and the shared wrapper, then requests a
 * clean with this widget's handler. Each animationTick turns the icon by 30°, and once autoFinish
 * is set it stops at the next 0°. It then shows a toast built from getCleanCount and redraws the
 * percentage from fresh wrapper figures. Broadcast figures are drawn only while idle.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;

/**
 * The one-cell one-key widget: an icon with the used memory share; a tap cleans, the icon turns
 * until the clean has finished and a toast tells the memory released.
 */
public class OneKeyWidgetSmall extends FrameLayout implements View.OnClickListener,
		WidgetCallback {
	/**
	 * 12 frames make a full turn.
	 */
	private static final float TURN_STEP = 30f;

	boolean autoFinish;
	/**
	 * 0 idle, 1 turning.
	 */
	int state;
	final Handler handler = new SmallHandler(this);
	private final ConvenientOptimizationWrapper wrapper;
	private View iconView;
	private TextView progressText;

	public OneKeyWidgetSmall(Context context, AttributeSet attrs) {
		super(context, attrs);
		wrapper = ConvenientOptimizationWrapper.getInstance(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		iconView = findViewById(R.id.widget_image);
		progressText = (TextView) findViewById(R.id.progressText);
		iconView.setOnClickListener(this);
	}

	private void showPercent(int used, int free) {
		// A zero total leaves the previous text in place instead of dividing by zero.
		if (used + free > 0) {
			// Integer percent rounded down, for example 1500 used and 500 free shows "75%".
			progressText.setText(used * 100 / (used + free) + "%");
		}
	}

	/**
	 * One 40 ms frame: the icon turns on; after the clean has finished it stops at the next full
	 * turn.
	 */
	final void animationTick() {
		// Angles stay whole multiples of 30, which float holds exactly, so the == 0f test below
		// hits once per turn: 330 + 30 = 360 gives 0.
		float angle = (iconView.getRotation() + TURN_STEP) % 360f;
		iconView.setRotation(angle);
		// The icon always finishes its turn upright, even when the clean ends mid-turn.
		if (autoFinish && angle == 0f) {
			state = 0;
			int released = wrapper.getCleanCount();
			Context context = getContext();
			String text = released == 0 ? context.getString(R.string.tips_optimum_status)
					: context.getString(R.string.tips_after_opti_head) + released
							+ context.getString(R.string.tips_after_opti_end);
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			int free = (int) wrapper.getFreeMemory();
			// getUsedMemory is the total here too, so used is total minus free.
			showPercent((int) wrapper.getUsedMemory() - free, free);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps while turning are ignored.
		if (state != 0) {
			return;
		}
		// A clean already under way in the wrapper is only reported, not restarted.
		if (wrapper.isCleaning()) {
			Toast.makeText(getContext(), R.string.tips_system_clean_status, Toast.LENGTH_SHORT).show();
			return;
		}
		// autoFinish is cleared first so a flag left from an earlier clean cannot stop the new
		// turn at once.
		autoFinish = false;
		state = 1;
		wrapper.startCleaning();
		wrapper.requestClean(handler);
		handler.sendEmptyMessage(10004);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		WidgetRegistry.getInstance().retain(getContext());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		WidgetRegistry.getInstance().release(getContext());
	}

	@Override
	public void onWidgetUpdate(Intent intent) {
		Bundle bundle = intent.getBundleExtra("com.baidu.launcher.memoryInfo");
		// Skipped while turning so the final percentage, drawn at the end of the turn, is not
		// raced.
		if (bundle != null && state == 0) {
			showPercent(bundle.getInt("com.baidu.launcher.memoryUsedSize"),
					bundle.getInt("com.baidu.launcher.memoryFreeSize"));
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
