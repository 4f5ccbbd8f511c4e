/*
 * Shows an online theme's previews full screen; every detail, including the preview URL list,
 * comes from the launching intent extras rather than a local path. onCreate sets missing upload
 * date and phone to "", builds the window, and creates the adapter and indicator only when a URL
 * list is present. A click or the first Back press returns result code 20 with the position. Card
 * eject or bad removal finishes the activity whatever the theme type, and the StorageStatusMonitor
 * registration made in onCreate is dropped in onDestroy.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.adapter.PreviewPagerAdapter;
import com.baidu.launcher.thememanager.util.PathCallback;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.view.Indicator;

import java.util.ArrayList;

public class ThemeDetailFullScreenOnline extends BaseActivity implements
		View.OnClickListener, PathCallback {

	private ViewPager galleryPager;
	Indicator indicator;
	int position;

	private PreviewPagerAdapter pagerAdapter = null;
	private int componentType;
	private String version = null;
	private long themeSize;

	private String author = "";
	private String uploadDate = "";
	private String uploadTel = "";
	private int downloadNum = 0;
	private ArrayList<String> previewUrls;

	/**
	 * The no-title feature is requested before setContentView, as Android requires. This must run
	 * before setupGallery, which uses galleryPager and indicator.
	 */
	private void initViews() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.theme_detail_fullscreen);
		galleryPager = (ViewPager) findViewById(R.id.gallery_pager);
		indicator = (Indicator) findViewById(R.id.detail_indicators);
		indicator.setDetail(this);

	}

	/**
	 * Requires a non-null previewUrls. The adapter is marked non-local and full screen and given
	 * the theme details, and the pager opens on position without animation.
	 */
	void setupGallery() {
		pagerAdapter = new PreviewPagerAdapter(this, componentType,
				previewUrls, this);
		pagerAdapter.setLocal(false);
		pagerAdapter.setFullScreen(true);
		pagerAdapter.setThemeInfo(author, version, uploadTel, uploadDate, downloadNum,
				themeSize);
		galleryPager
				.setOnPageChangeListener(new PreviewPageChangeListener(this));
		galleryPager.setAdapter(pagerAdapter);
		galleryPager.setCurrentItem(position, false);

		// With componentType -1 the indicator gets one dot more than there are URLs, so three URLs
		// give 4 dots; any other type gives 3.
		int flag = componentType == -1 ? 1 : 0;
		indicator.setIndicator(flag + previewUrls.size());
		indicator.setCurrentDetail(position);
		indicator.setVisibility(View.VISIBLE);
	}

	// receives the storage state action
	@Override
	public void onPathReady(String path) {
		if (path.equals(Intent.ACTION_MEDIA_EJECT)
				|| path.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		setResult(20, intent);
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		componentType = intent.getIntExtra("component_type",
				-1);
		position = intent.getIntExtra("position", 0);
		version = intent.getStringExtra("version");
		downloadNum = intent.getIntExtra("download_num", 0);
		previewUrls = intent
				.getStringArrayListExtra("preview_url_list");
		author = intent.getStringExtra("author");
		themeSize = intent.getLongExtra("themesize", 0);
		uploadDate = intent.getStringExtra("upload_date");
		uploadTel = intent.getStringExtra("upload_tel");
		if (uploadTel == null) {
			uploadTel = "";
		}
		if (uploadDate == null) {
			uploadDate = "";
		}
		initViews();
		// Without a URL list no adapter is created, so pagerAdapter stays null and onDestroy skips
		// its release.
		if (previewUrls != null) {
			this.setupGallery();
		}
		StorageStatusMonitor.getInstance().addListener(this);
	}

	@Override
	public void onDestroy() {
		if (pagerAdapter != null) {
			pagerAdapter.release();
			pagerAdapter = null;
		}
		StorageStatusMonitor.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first Back event is logged and finishes with the result; key repeats and other
		// keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("position", position);
			setResult(20, intent);
			ThemeLog.logInfo("ThemeDetailFullScreenOnline",
					"onItemSelected: " + position);
			this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
