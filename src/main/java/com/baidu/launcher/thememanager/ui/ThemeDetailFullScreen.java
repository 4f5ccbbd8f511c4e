/*
 * Shows a theme's preview images full screen in a ViewPager with a page Indicator. It reads the
 * theme's path, id, type, position and details from the launching intent and starts
 * FullScreenLoadTask to load content. It listens to StorageStatusMonitor from onCreate until
 * onDestroy and closes itself on card removal. Both a click and the first Back press return result
 * code 1 with the current position in the extras.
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
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.view.Indicator;

import java.util.ArrayList;
import java.util.List;

public class ThemeDetailFullScreen extends BaseActivity implements
		View.OnClickListener, PathCallback {

	ViewPager galleryPager;
	Indicator indicator;
	int position;
	String path;
	int themeId;
	private int themeType;

	String themeFolder = null;
	String themeSubfolder = null;
	int componentType;
	String version = null;
	long themeSize;
	int themeLocal = 1;
	String author;

	PreviewPagerAdapter pagerAdapter = null;
	List<String> previewUrls = new ArrayList<String>();

	// receives the storage state action
	@Override
	public void onPathReady(String path) {
		if (path.equals(Intent.ACTION_MEDIA_EJECT)
				|| path.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
			if (themeType < 100) {
				this.finish();
			}
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		setResult(1, intent);
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// getData() must be non-null, since the path is read from it unchecked.
		path = intent.getData().getPath().toString();
		componentType = intent.getIntExtra("component_type", -1);
		themeType = intent.getIntExtra("theme_type", 2);
		themeId = intent.getIntExtra("_id", -1);
		themeLocal = intent.getIntExtra("theme_local", 1);
		position = intent.getIntExtra("position", 0);
		version = intent.getStringExtra("version");
		themeSize = intent.getLongExtra("themesize", 0);
		author = intent.getStringExtra("author");

		// componentType indexes both ThemeConstants arrays, so it must be below their length; with
		// the default -1 both folders stay null.
		if (componentType >= 0) {
			themeFolder = ThemeConstants.componentTypes[componentType];
			themeSubfolder = ThemeConstants.previewPrefixes[componentType];
		}

		// requestWindowFeature must run before setContentView, which Android enforces by throwing.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.theme_detail_fullscreen);
		galleryPager = (ViewPager) findViewById(R.id.gallery_pager);
		indicator = (Indicator) findViewById(R.id.detail_indicators);
		indicator.setDetail(this);
		StorageStatusMonitor.getInstance().addListener(this);
		new FullScreenLoadTask(this).execute();
	}

	@Override
	public void onDestroy() {
		// pagerAdapter stays null until it is assigned, so it is checked before release and then
		// dropped.
		if (pagerAdapter != null) {
			pagerAdapter.release();
			pagerAdapter = null;
		}
		StorageStatusMonitor.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first Back event is handled here; key repeats and other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("position", position);
			setResult(1, intent);
			this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
