/*
 * Pages through online wallpapers passed in by intent, one per ViewPager page. Each page shows the
 * wallpaper's size and a button that either downloads it or, if it is already cached, sets it.
 * Download progress broadcasts update a per-index progress array, which showPage and onResume pass
 * to the button along with the current item. currentIndex is shared state: pager selection,
 * showPage, startDownload and the receiver all read or write it, so progress is recorded only for
 * the page on screen. Image decoding is sized to the original-image dimensions and paused while
 * the pager moves.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.util.BitmapSampler;
import com.baidu.launcher.thememanager.util.ImageLoader2;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.thememanager.util.WallpaperSetTask;
import com.baidu.launcher.ubc.UbcReport;

import java.net.MalformedURLException;
import java.util.ArrayList;

public class WallpaperDetailOnlineActivity extends BaseActivity implements OnPageChangeListener {
	ImageLoader2 imageLoader;
	private int originalWidth, originalHeight;
	private BitmapSampler imageSize;
	private ViewPager viewPager;
	/**
	 * Set once the last page is reached and never cleared in this class, so the end toast shows at
	 * most once per instance.
	 */
	private boolean pageEndNotified = false;
	private TextView sizeText;

	ArrayList<WallpaperOnlineItem> wallpapers;
	/**
	 * Download percentage per wallpaper, indexed like wallpapers and sized in onCreate.
	 */
	int[] progress;
	int currentIndex = 0;
	private String category;
	Button setWallpaperButton;
	/**
	 * Passed to the content observer so its callbacks run on the thread that created the activity.
	 */
	private Handler handler = new Handler();
	private WallpaperDetailObserver observer;
	private DownloadReceiver downloadReceiver;
	private WallpaperDetailPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		originalWidth = getResources().getDimensionPixelSize(R.dimen.image_original_width);
		originalHeight = getResources().getDimensionPixelSize(R.dimen.image_original_height);
		if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("currentIndex", 0);
            category = getIntent().getStringExtra("currentCategory");
            wallpapers = getIntent().getParcelableArrayListExtra("currentWallpaperList");
            progress = new int[wallpapers.size()];
            // Clamps the start index into the list: with five items, 7 becomes 4 and -2 becomes 0.
            if (currentIndex < 0)
            	currentIndex = 0;
            if(currentIndex >= wallpapers.size())
            	currentIndex = wallpapers.size() - 1;
        }
		imageLoader = new ImageLoader2(this);
		imageSize = new BitmapSampler(originalWidth, originalHeight);
		imageLoader.setDecoder(imageSize);
		observer = new WallpaperDetailObserver(this, handler);
		downloadReceiver = new DownloadReceiver(this);
		IntentFilter downloadfilter = new IntentFilter();
        downloadfilter.addAction("com.baidu.launcher.independent.download_progress");
        if (downloadReceiver != null)
            registerReceiver(downloadReceiver, downloadfilter);
		// notifyForDescendants is true, so changes under any child URI of the wallpaper URI also
		// reach the observer.
		getContentResolver().registerContentObserver(ThemeConstants.wallpaperUri, true, observer);
		// initViews runs last because showPage needs wallpapers, progress and currentIndex already
		// set.
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending image loads are told to stop early. The receiver and observer registered in
		// onCreate are released here.
		imageLoader.setExitTasksEarly(true);
		if (downloadReceiver != null)
			unregisterReceiver(downloadReceiver);
		if (observer != null)
			getContentResolver().unregisterContentObserver(observer);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK当前页面
		boolean res = true;
		// A first back press finishes with the exit animation and returns false. Any other key,
		// including repeated back events, returns true without reaching the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			this.finish();
			overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
			res = false;
		}

		return res;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Image work pauses while the pager is being dragged or settling, and resumes once it is
		// idle.
		if (state == ViewPager.SCROLL_STATE_IDLE)
			imageLoader.setPauseWork(false);
		else
			imageLoader.setPauseWork(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position is the leftmost visible page, so this fires when the last page shows, for
		// example position 9 of ten items.
		if (wallpapers != null && position == wallpapers.size()-1 && !pageEndNotified ) {
			pageEndNotified = true;
			Toast.makeText(this, R.string.pull_wallpaper_gridview_loading_end, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPageSelected(int position) {
		showPage(position);
	}

	public void showPage(int position){
		// Page selection, startDownload and the receiver all rely on currentIndex matching the
		// visible page.
		currentIndex = position;
		// The value of getDuration() is shown as the size in kilobytes.
		sizeText.setText(String.valueOf(wallpapers.get(currentIndex).getDuration()) +"KB");
		ThemeUtils2.updateWallpaperButton(this, setWallpaperButton, wallpapers.get(currentIndex),
                progress[currentIndex]);
	}

	public void initViews() {
		setContentView(R.layout.wallpaper_detail_layout);

		View view = this.findViewById(R.id.title_bar);
        view.setVisibility(View.VISIBLE);
        TextView textcontent = (TextView) this.findViewById(R.id.titleBarContentText);
        textcontent.setText(category);
        this.findViewById(R.id.titleBarContent).setVisibility(View.VISIBLE);
		this.findViewById(R.id.backView).setOnClickListener(new WallpaperDetailCloseListener(this));
		setWallpaperButton = (Button)findViewById(R.id.setWallpaperBtn);
		setWallpaperButton.setText(R.string.download_wallpaper);
		setWallpaperButton.setOnClickListener(new WallpaperDetailReloadListener(this));

		sizeText = (TextView) findViewById(R.id.wallpaperSize);
		pagerAdapter = new WallpaperDetailPagerAdapter(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(2);
        // For index 0 the pager reports no selection, so showPage is called directly to fill the
        // size text and button.
        viewPager.setCurrentItem(currentIndex, true);
        showPage(currentIndex);
	}

	@Override
    protected void onPause() {
        super.onPause();
        UbcReport.reportPagePause(this);
        imageLoader.reloadCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UbcReport.reportPageResume(this);
        // Refreshes the button, since a download or a wallpaper set may have finished while the
        // activity was paused.
        ThemeUtils2.updateWallpaperButton(this, setWallpaperButton, wallpapers.get(currentIndex),
                progress[currentIndex]);
    }

	/**
	 * Handles the button for the current wallpaper. The checks run in order, and the first one
	 * that fails shows a centered toast and stops.
	 */
	public void startDownload() {
		if (!ThemeFileUtil.isStorageAvailable()) {
			Toast t = Toast.makeText(this, R.string.sdcard_not_available, Toast.LENGTH_SHORT);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			return;
		}
		if (!ThemeFileUtil.hasEnoughStorage()) {
			Toast t = Toast.makeText(this, R.string.toast_download_fail_storage, Toast.LENGTH_SHORT);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			return;
		}

		// Already downloaded: apply the cached file instead of downloading again
		if (ThemeUtils.themeFileExists(this, wallpapers.get(currentIndex).getCoverUrl())) {
			// The button is disabled while the cached file is set; the task receives
			// WallpaperDetailEnableListener as its callback.
			setWallpaperButton.setEnabled(false);
		    WallpaperSetTask task = new WallpaperSetTask(this, new WallpaperDetailEnableListener(this));
		    String cachePath = ThemeFileUtil.getThemeCachePath(wallpapers.get(currentIndex).getCoverUrl());
		    task.execute(cachePath); 
			return;
		}
		// Checked after the cache lookup, so a cached wallpaper can still be set without a
		// network.
		if (!ThemeUtils2.isNetworkAvailable(this)) {
			Toast t = Toast.makeText(this, R.string.network_exception, Toast.LENGTH_SHORT);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
			return;
		}
		try {
			UbcReport.reportWallpaperDownload(getApplicationContext());
			// The button is disabled and relabelled before the request; progress then arrives
			// through DownloadReceiver.
			setWallpaperButton.setEnabled(false);
			setWallpaperButton.setText(getString(R.string.downloading_wallpaper));
			DownloadStateHelper.downloadWallpaper(this, wallpapers.get(currentIndex), currentIndex);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Listens for download progress broadcasts and updates the button for the wallpaper on screen.
	 */
	private class DownloadReceiver extends BroadcastReceiver {

		final WallpaperDetailOnlineActivity activity;

        DownloadReceiver(WallpaperDetailOnlineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            if (intent.getAction() == null)
                return;
            String action = intent.getAction();
            ThemeLog.logDebug("wallpaper", "getAction: " + action);
            if (action.equalsIgnoreCase("com.baidu.launcher.independent.download_progress")) {
            	String mimetype = intent.getStringExtra("extra_mimetype");
                if (!"wallpaper".equalsIgnoreCase(mimetype))
                    return;
                long downloadid = intent.getLongExtra("extra_id", -1);
                long total = intent.getLongExtra("extra_total", 0);
                long current = intent.getLongExtra("extra_current", 0);
                String url = intent.getStringExtra("extra_url");
                // Broadcasts whose URL is not the current page's cover URL are dropped, so only
                // the visible wallpaper's progress is recorded.
                if (!url.equalsIgnoreCase(wallpapers.get(currentIndex).getCoverUrl()))
                	return;
                // The percentage uses long arithmetic: 512 of 2048 gives 25, and equal values give
                // 100. A current value above total, or a total of 0 or less, keeps the previous
                // value.
                if (total > 0) {
                    if (total > current)
                        progress[currentIndex] = (int) (current * 100 / total);
                    else if (total == current)
                        progress[currentIndex] = 100;
                }
                ThemeUtils2.updateWallpaperButton(activity, setWallpaperButton,
                		wallpapers.get(currentIndex), progress[currentIndex]);
            }
        }
    }

}
