/*
 * Pages through locally stored wallpapers, shows the size of the current one, and lets the user
 * apply or delete it. onCreate sets up an image loader with a sampling decoder, builds the title
 * bar and the button in initViews, then runs LoadWallpapersTask. Page changes go through
 * setCurrentIndex, which keeps currentIndex and the size label in step, and applyWallpaper and
 * deleteWallpaper both act on the item at currentIndex.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.baidu.launcher.thememanager.model.WallpaperLocalItem;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.thememanager.util.BitmapSampler;
import com.baidu.launcher.thememanager.util.ImageLoader2;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.WallpaperSetTask;

import java.util.ArrayList;

public class WallpaperDetailLocalActivity extends BaseActivity implements
		OnPageChangeListener {

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		setCurrentIndex(index);
	}

	/**
	 * The index must be valid in localItems; an item whose getSizeKb gives 250 shows as "250KB".
	 */
	final void setCurrentIndex(int index) {
		currentIndex = index;
		sizeText.setText(String.valueOf(localItems.get(currentIndex).getSizeKb())+"KB");
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	private int originalWidth;
	private int originalHeight;
	ViewPager viewPager;
	private TextView titleText;
	private TextView sizeText;
	Button applyButton;
	String currentItem;
	int currentIndex = 0;

	/**
	 * Static, and replaced by a new empty list in each onCreate, so every instance shares the list
	 * most recently created.
	 */
	static ArrayList<WallpaperLocalItem> localItems;
	WallpaperPagerAdapter pageAdapter;
	ImageLoader2 imageLoader;
	private BitmapSampler imageSize;

	public void initViews() {
		setContentView(R.layout.wallpaper_detail_layout);

		findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.titleBarContent).setVisibility(View.VISIBLE);

		View backView = findViewById(R.id.backView);
		backView.setOnClickListener(new BackClickListener(this));

		titleText = (TextView) findViewById(R.id.titleBarContentText);
		titleText.setText(R.string.local_wallpaper);

		View actionView = findViewById(R.id.titleBarDel);
		actionView.setVisibility(View.VISIBLE);
		actionView.setOnClickListener(new WallpaperActionClickListener(this));

		sizeText = (TextView) findViewById(R.id.wallpaperSize);

		applyButton = (Button) findViewById(R.id.setWallpaperBtn);
		applyButton.setText(R.string.apply_wallpaper);
		applyButton
				.setOnClickListener(new WallpaperSecondaryClickListener(this));

	}

	public void applyWallpaper() {
		if (!ThemeFileUtil.isStorageAvailable()) {
			Toast toast = Toast.makeText(this,
					R.string.sdcard_not_available, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (localItems.size() > 0) {
			applyButton.setEnabled(false);
			WallpaperButtonCallback wbc = new WallpaperButtonCallback(this);
			String path = localItems.get(currentIndex).getPath();
			int type = localItems.get(currentIndex).getType();
			new WallpaperSetTask(this, type, wbc).execute(path);
		}

	}

	public void deleteWallpaper() {
		if (localItems.size() > 0) {
			int type = localItems.get(currentIndex).getType();
			// Items of type 4 are refused with a toast before the storage check; the others get a
			// confirmation dialog.
			if (type == 4) {
				Toast toast = Toast.makeText(this,
						R.string.delete_default_wallpapwe, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (!ThemeFileUtil.isStorageAvailable()) {
				Toast toast = Toast.makeText(this,
						R.string.sdcard_not_available, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				DialogBuilder builder = new DialogBuilder(this);
				builder
						.setTitle(R.string.delete_wallpaper_title)
						.setMessage(R.string.delete_walppaper_content)
						.setPositiveButton(R.string.confirm_wallpaper_yes,
								new DeleteWallpaperListener(
										this))
						.setNegativeButton(R.string.confirm_wallpaper_no,
								new EmptyDialogClickListener(this))
						.create().show();
			}
		}
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// This must come before setContentView, which initViews calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		originalWidth = getResources().getDimensionPixelSize(
				R.dimen.image_original_width);
		originalHeight = getResources().getDimensionPixelSize(
				R.dimen.image_original_height);

		Intent intent = getIntent();
		if (intent != null) {
			currentItem = intent.getStringExtra("currentItem");
		}

		// The list starts empty before the views and the task exist, so applyWallpaper and
		// deleteWallpaper do nothing until items are added.
		localItems = new ArrayList<WallpaperLocalItem>();
		imageLoader = new ImageLoader2(this);
		// The decoder samples images against the original width and height read from the dimension
		// resources above.
		imageSize = new BitmapSampler(originalWidth, originalHeight);
		imageLoader.setDecoder(imageSize);
		initViews();
		(new LoadWallpapersTask(this)).execute();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean reVal = true;
		// Only the first Back press finishes the screen with the exit animation; every other key
		// returns true without calling super, so it is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.exit_left_in,
					R.anim.exit_right_out);
			reVal =  false;
		}
		return reVal;
	}

}
