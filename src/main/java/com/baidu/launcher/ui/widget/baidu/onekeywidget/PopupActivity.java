/*
 * Shows memory use as a bar with text and lists running apps in a grid that has two modes. In
 * normal mode, tapping an unlocked app removes it, and the one-key button starts a full clean
 * shown as a drain-then-refill bar animation. In lock mode, taps only flip each item's lock flag,
 * and saveLockApps writes these flags to the manager when that mode is left. The work goes to
 * ConvenientOptimizationWrapper with handler for replies, while state, progress and paused tie the
 * animation to onPause and finishClean.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopupActivity extends Activity {
	
	private static final String TAG = "PopupActivity";
	/**
	 * Percentage points the bar moves on each animateProgress call.
	 */
	static final int STEP_2 = 4;

	private static final int MODE_NORMAL = 0;
	private static final int MODE_LOCK = 1;

	/**
	 * STATE_NONE means idle, and only then do memory broadcasts and updateMemoryText change the
	 * display.
	 */
	static final int STATE_NONE = 0;
	static final int STATE_ANIM_CLEAN = 1;
	static final int STATE_ANIM_PAUSE = 2;

	/**
	 * MSG_DELAY_CLEAR is posted 5 seconds after a clean result or a busy notice, and
	 * MSG_FLAG_DELAY is first posted 40 ms after a clean starts.
	 */
	private static final int MSG_DELAY_CLEAR = 1005;
	private static final int MSG_FLAG_DELAY = 10004;

	/** App manager */
	AppListAdapter adapter;
	ConvenientOptimizationWrapper processManager;
	
	/** UI */
	GridView gridView;
	private ImageView memoryBar;
	private ImageButton onekeyButton;
	private ImageView modeButton;
	private TextView  tipsText;
	View progressPanel;
	private TextView tipsView;
	private TextView remainText;
	private TextView usedText;
	private Bitmap progressBitmap;
	private View progressLayout;
	
	/** Memory */
	private int mode = MODE_NORMAL;
	private int lockedCount = 0;

	private StringBuilder statusBuilder = new StringBuilder();
	int state = STATE_NONE;
	private int progress;
	private int step = STEP_2;
	boolean paused = false;
	/**
	 * Cleared by finishClean so the result message in tipsView is not overwritten by the
	 * used-percentage line.
	 */
	boolean showUsed = true;
	/**
	 * Both values are shown with an MB suffix, and their ratio gives the bar percent: 600 used and
	 * 400 free give 60.
	 */
	int usedMemory;
	int freeMemory;
	
	/**
	 * List of all applications
	 */
	List<AppItem> apps;

	Handler handler = new PopupHandler(this);

	/**
	 * Broadcast receiver for memory changes.
	 */
	private final BroadcastReceiver memoryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts that carry ID 2 and a memory bundle are used, and only while no
			// clean animation runs, so the animation keeps control of the bar.
			int widgetId = intent.getIntExtra("ID", -1);
			if (widgetId == 2) {
                Bundle bundle = intent.getBundleExtra("com.baidu.launcher.memoryInfo");
                if (bundle != null) {
                	usedMemory = bundle.getInt("com.baidu.launcher.memoryUsedSize");
                	freeMemory = bundle.getInt("com.baidu.launcher.memoryFreeSize");
                	if (state == STATE_NONE) {
        				int percent = usedMemory * 100 / (usedMemory + freeMemory);
        				updateProgress(percent);
        				updateMemoryText();
                	}
                }
			}
		}
	};

	private void showUsedMemory(int percent) {
		statusBuilder.setLength(0);
		statusBuilder.append(getString(R.string.Used_memory) + percent + "%");
		tipsView.setText(statusBuilder.toString());
	}

	/**
	 * Flips only the item's editable lock flag and its icon; nothing reaches the manager until
	 * saveLockApps runs on leaving lock mode.
	 */
	private void toggleLock(View opButton) {
		AppItem item = (AppItem) opButton.getTag();
		
		if(item.isLocked()) {
			((ImageView) opButton).setImageResource(R.drawable.item_app_lock_off);
			item.setLocked(false);
		} else {
			((ImageView) opButton).setImageResource(R.drawable.item_app_lock_on);
			item.setLocked(true);
		}
		
		updateTips();
	}

	/**
	 * Must run after setContentView, since every view is looked up by id in that layout.
	 */
	private void initViews() {
		apps = new ArrayList<AppItem>();
		adapter = new AppListAdapter(this);

		tipsText = (TextView) findViewById(R.id.pop_tips_tv);
		modeButton = (ImageView) findViewById(R.id.pop_mode_btn);
		progressPanel = findViewById(R.id.progressPanel);
		gridView = (GridView) findViewById(R.id.pop_gridview);
		memoryBar = (ImageView) findViewById(R.id.memoryBar);
		memoryBar.setMinimumWidth(225);
		onekeyButton = (ImageButton) findViewById(R.id.footer_onekeyBtn);
		tipsView = (TextView) findViewById(R.id.tipsTV);
		remainText = (TextView) findViewById(R.id.remainTV);
		usedText = (TextView) findViewById(R.id.useTV);
		progressLayout = findViewById(R.id.progressLayout);
		
		modeButton.setOnClickListener(new ModeClickListener(this));
		onekeyButton.setOnClickListener(new CleanClickListener(this));
	}

	/**
	 * Picks the bar image by threshold (below 80, below 90, otherwise) and sizes the bar to that
	 * share of the layout width, never narrower than the progress_1 bitmap. With a 400 px layout,
	 * 60 gives 240 px, while 5 gives 20 px, which is raised to the bitmap width when that is
	 * larger. Before layout the measured width is 0, so a fixed 250 is used.
	 */
	final void updateProgress(int percent) {
		if (null == progressBitmap) {
			progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_1);
		}
		if (percent < 80) {
			memoryBar.setImageResource(R.drawable.progress_1);
		} else if (percent < 90) {
			memoryBar.setImageResource(R.drawable.progress_2);
		} else {
			memoryBar.setImageResource(R.drawable.progress_3);
		}
		int width = progressLayout.getMeasuredWidth();
		if (width != 0) {
			width = (int) (width * ((float) percent / 100));
			if (width <= progressBitmap.getWidth()) {
				width = progressBitmap.getWidth();
			}
		} else {
			width = 250;
		}
		android.view.ViewGroup.LayoutParams layoutParams=memoryBar.getLayoutParams();
		layoutParams.width=width;
	}

	/**
	 * Entering lock mode disables the clean button; leaving it restores the normal tip, re-enables
	 * the button and saves the lock flags, which also starts a full clean.
	 */
	final void switchMode() {
		switch (mode) {
		case MODE_NORMAL:
			mode = MODE_LOCK;
			modeButton.setImageResource(R.drawable.pop_mode_ok);
			updateTips();
			onekeyButton.setEnabled(false);
			break;
		case MODE_LOCK:
			mode = MODE_NORMAL;
			modeButton.setImageResource(R.drawable.pop_mode_lock);
			tipsText.setText(R.string.pop_tips_normal_mode);
			onekeyButton.setEnabled(true);
			saveLockApps();
			break;
		default:
			break;
		}

		refreshList();
	}

	/**
	 * Refresh list of applications.
	 */
	final void refreshList() {
		// Setting the adapter again makes the grid redraw from the current apps list.
		refreshMemory();
		adapter.setItems(apps);
		gridView.setAdapter(adapter);
	}
	
	final void startClean() {
		// Drops pending result-clear and animation messages from an earlier run first.
		handler.removeMessages(MSG_DELAY_CLEAR);
		handler.removeMessages(MSG_FLAG_DELAY);
		// While the manager reports a clean in progress, only a busy notice is shown, with
		// MSG_DELAY_CLEAR posted for 5 seconds later; the click is reported in either case.
		if (processManager.isCleaning()) {
			tipsView.setText(getString(R.string.tips_system_clean_status));
			Message msg = handler.obtainMessage();
			msg.what = MSG_DELAY_CLEAR;
			handler.removeMessages(msg.what);
			handler.sendMessageDelayed(msg, 5000);
		} else {
			paused = false;
			processManager.startCleaning();
			processManager.requestClean(handler);
			startCleanAnimation();
		}
		
		UbcReport.reportCleanClick(this);
	}
	
	/**
	 * Counts the editable lock flags of the items in apps, not their saved state.
	 */
	private void countLocked() {
		lockedCount = 0;
		for (AppItem data : apps) {
			if (data.isLocked()) {
				lockedCount++;
			}
		}
	}
	
	/**
	 * Update mode changing display tips.
	 */
	private void updateTips() {
		countLocked();
		
		if(lockedCount == 0) {
			tipsText.setText(R.string.pop_tips_lock_mode);
		} else {
			tipsText.setText(getResources().getString(R.string.pop_tips_lock_mode_head) + lockedCount + getResources().getString(R.string.pop_tips_lock_mode_end));
		}
	}
	
	/**
	 * Save locked applications when leaving lock mode.
	 */
	private void saveLockApps() {
		// Writes each item's editable flag to the manager as a lock or an unlock, then re-sorts
		// apps so unlocked and larger apps come first before a full clean runs.
		for (AppItem item : apps) {
			if (item.isLocked()) {
				processManager.lockApp(item.getInfo());
			} else {
				processManager.unlockApp(item.getInfo());
			}
		}
		Collections.sort(apps);
		LightLog.debug(TAG, "saveLockApps");
		processManager.cleanAll();
	}

	/**
	 * Refresh memory display.
	 */
	final void refreshMemory() {
		// Used memory is the manager's getUsedMemory minus getFreeMemory: 1000 and 400 give 600
		// used, 400 free and 60 percent.
		usedMemory=(int) (processManager.getUsedMemory() - processManager.getFreeMemory());
		freeMemory=(int) processManager.getFreeMemory();
		updateProgress(usedMemory * 100 / (usedMemory + freeMemory));
		updateMemoryText();
	}
	
	final void updateMemoryText() {
		// Skipped during the animation, which hides both texts and shows its own percentage.
		if (state == STATE_NONE) {
			usedText.setVisibility(View.VISIBLE);
			usedText.setText(usedMemory + "MB");
			remainText.setText(freeMemory + "MB");
			remainText.getMeasuredWidth();
			remainText.setVisibility(View.VISIBLE);
			if (showUsed) {
				showUsedMemory(usedMemory * 100 / (usedMemory + freeMemory));
			}
		}
	}
	
	final void animateProgress() {
		// CLEAN drains the bar by step on each call and, once the value would drop below 0, clamps
		// it to 0 and switches to PAUSE. Starting at 60, the calls give 56 down to 0, and the next
		// call clamps and switches.
		if (STATE_ANIM_CLEAN == state) {
			progress -= step;
			if (progress < 0) {
				progress = 0;
				state = STATE_ANIM_PAUSE;
			}
			showUsedMemory(progress);
			updateProgress(progress);
		} else if (STATE_ANIM_PAUSE == state) {
			progress += step;
			freeMemory=((int) processManager.getFreeMemory());
			usedMemory=((int) (processManager.getUsedMemory() - freeMemory));
			int target = usedMemory * 100 / (freeMemory + usedMemory);
			if (progress > target) {
				progress = target;
				if (paused) {
					finishClean();
					return;
				}
			}
			showUsedMemory(progress);
			updateProgress(progress);
		}
	}
	
	private void startCleanAnimation() {
		// Posts the first animation message 40 ms ahead, hides the texts and starts the drain from
		// the current used percentage.
		Message msg = handler.obtainMessage();
		msg.what = MSG_FLAG_DELAY;
		handler.sendMessageDelayed(msg, 40);
		onekeyButton.setEnabled(false);
		remainText.setVisibility(View.INVISIBLE);
		usedText.setVisibility(View.INVISIBLE);
		
		state = STATE_ANIM_CLEAN;
		progress = (usedMemory * 100 / (usedMemory + freeMemory));
	}
	
	private void finishClean() {
		// Reloads the app list, stops pending animation messages and returns the screen to idle
		// before showing the result.
		processManager.fetchItems(handler);
		handler.removeMessages(MSG_FLAG_DELAY);

		remainText.setVisibility(View.VISIBLE);
		usedText.setVisibility(View.VISIBLE);
		onekeyButton.setEnabled(true);
		onekeyButton.setImageResource(R.drawable.onekeyclear_bg);
		state = STATE_NONE;
		showUsed = false;
		updateMemoryText();
		// A count of zero shows the optimum tip; otherwise the count sits between the head and end
		// texts, and MSG_DELAY_CLEAR follows 5 seconds later.
		int cleanSize = processManager.getCleanCount();
		statusBuilder.setLength(0);
		if (cleanSize == 0) {
			statusBuilder.append(getString(R.string.tips_optimum_status));
		} else {
			statusBuilder.append(getString(R.string.tips_after_opti_head) + cleanSize + getString(R.string.tips_after_opti_end));
		}
		tipsView.setText(statusBuilder.toString());

		Message msg = handler.obtainMessage();
		msg.what = MSG_DELAY_CLEAR;
		handler.sendMessageDelayed(msg, 5000);
	}

	/**
	 * AppListAdapter reads this to choose the icon of each operate button.
	 */
	public int getMode() {
		return mode;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A touch-down outside the decor view's hit rectangle closes the popup, and the event is
		// still dispatched normally.
		Rect rect = new Rect();
		getWindow().getDecorView().getHitRect(rect);

		int x = (int) event.getX();
		int y = (int) event.getY();
		if (!rect.contains(x, y)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				finish();
			}
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_onekey_activity);
		initViews();
		processManager = ConvenientOptimizationWrapper.getInstance(this);
		
		// Uses the memory figures from the launching intent when they are present; otherwise it
		// gets them from the manager the same way refreshMemory does.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			usedMemory = extras.getInt("com.baidu.launcher.memoryUsedSize");
			freeMemory = extras.getInt("com.baidu.launcher.memoryFreeSize");
		} else {
			usedMemory = (int) (processManager.getUsedMemory() - processManager.getFreeMemory());
			freeMemory = (int) processManager.getFreeMemory();
		}
		updateProgress(usedMemory * 100 / (usedMemory + freeMemory));
		updateMemoryText();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onItemClick(View opButton) {
		// The button's direct parent is the cell that gets shaken or faded.
		AppItem item = (AppItem) opButton.getTag();
		View listItem = (View) opButton.getParent();

		switch (mode) {
		case MODE_NORMAL:
			// Items whose saved state is locked only shake. Others are passed to
			// manager.removeItem and faded out, with an AnimationEndListener attached for the
			// item.
			if (item.getInfo().locked) {
				Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
				listItem.startAnimation(shake);
			} else {
				LightLog.debug(TAG, "updateUI delete:" + item.getName());
				processManager.removeItem(handler,item.getInfo());
			    Animation out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
			    out.setAnimationListener(new AnimationEndListener(this, item));
			    listItem.startAnimation(out);
			    
			    UbcReport.reportCleanAppClick(this);
			}
			break;
		case MODE_LOCK:
			toggleLock(opButton);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Moves a running drain/refill to the refill state. paused lets a later PAUSE-state tick
		// finish the clean once it reaches its target.
		if (state != STATE_NONE) {
			state = STATE_ANIM_PAUSE;
		}
		paused = true;
		// Pairs with the registration in onResume.
		unregisterReceiver(memoryReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.baidu.launcher.action.UPDATE_WIDGET");
		registerReceiver(memoryReceiver, filter);
				
		// Skips fetchItems in lock mode, where the lock toggles in apps are not yet saved.
		if (MODE_LOCK != mode) {
			processManager.fetchItems(handler);
		}
		refreshList();
	}
	
	@Override
	protected void onUserLeaveHint() {
		// Closes the popup when the user leaves it, for example with Home, instead of keeping it
		// in the background.
		finish();
	}
	
}
