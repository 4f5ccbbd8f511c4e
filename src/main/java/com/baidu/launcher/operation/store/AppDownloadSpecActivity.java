/*
 * Shows the detail page of one plugin, picked by an int id in the launching intent, and drives its
 * download button. onCreate sets up the title bar and views, then the managers, then the data.
 * loadPluginItem finds the plugin in the app list and builds or reuses its AppDownloadItem; when
 * nothing is found the activity finishes. Download events reach onUpdate, which posts 1052 to a
 * RefreshHandler on the main looper, and updateActionButton maps the item state to the button.
 * onResume first brings the state in line with whether the package has a launch intent.
 */
package com.baidu.launcher.operation.store;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadStore;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadListener;
import com.baidu.launcher.operation.list.PluginConfig;
import com.baidu.launcher.operation.util.OneKeyRootHelper;

import java.io.File;
import java.util.ArrayList;

public class AppDownloadSpecActivity extends Activity implements DownloadListener {
	private TextView titleText;
	private Button settingButton;
	Button actionButton;
	ViewGroup mainLayout;
	private View progressBar;
	private TextView tipsText;
	private ImageView iconView;
	private TextView nameText;
	private TextView briefTitleText;
	private TextView briefContentText;
	private Gallery gallery;
	
	private Handler handler;
	AppDownloadItem downloadItem;
	AppDownloadManager downloadManager;
	BitmapManager imageLoader;
	
	private PluginConfig pluginItem;
	/**
	 * Bounds the list lookup in loadPluginItem; starting at 3, the pre-decrement loop fetches the
	 * list at most twice.
	 */
	private int retryCount = 3;
	/**
	 * -1 means the intent carried no plugin id.
	 */
	private int pluginId = -1;
	
	@Override
	public void onUpdate(int event) {
		// Posting moves the refresh onto the main thread, whatever thread the manager calls from.
		handler.sendEmptyMessage(1052);
	}
	
	private void initManagers() {
		downloadManager = AppDownloadManager.getInstance(this.getApplicationContext());
		// Built on the main looper so its messages are handled on the UI thread.
		handler = new RefreshHandler(this, getMainLooper());
		imageLoader = BitmapManager.getInstance(getApplicationContext());
		// Registered here and removed in onDestroy, so events arrive only while the activity
		// exists.
		downloadManager.addListener(this);
	}
	
	private void initViews() {
		// requestWindowFeature must come before setContentView, and the custom title layout is set
		// after it; calling it later makes the framework throw.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.appdownload_spec_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title1);
		titleText = (TextView) findViewById(R.id.left_title_text);
		
		findViewById(R.id.back_area).setOnClickListener(new AppDownloadSpecFinishListener(this));
        settingButton = (Button) findViewById(R.id.setting_btn_id);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(new AppDownloadSpecManagerListener(this));
	}
	
	private void findViews() {
		actionButton = (Button) findViewById(R.id.app_btn);
		progressBar = findViewById(R.id.appdownload_spec_progressbar);
		tipsText = (TextView) findViewById(R.id.app_tips);
		iconView = (ImageView) findViewById(R.id.app_icon);
		nameText = (TextView) findViewById(R.id.app_name);
		briefTitleText = (TextView) findViewById(R.id.app_brief_title);
		briefContentText = (TextView) findViewById(R.id.app_brief_content);
		gallery = (Gallery) findViewById(R.id.app_gallery);
		mainLayout = (ViewGroup) findViewById(R.id.appdownload_spec_main);
		
		briefContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// The progress bar stays visible until bindViews hides it once the data is bound.
		progressBar.setVisibility(View.VISIBLE);
	}
	
	private void loadData() {
		// With no plugin found, the page closes instead of showing empty views.
		if (loadPluginItem()) {
			bindViews();
		} else {
			finish();
		}
	}
	
	private boolean loadPluginItem() {
		ArrayList<PluginConfig> plugins = null;
		// Reset so that a failed lookup leaves null rather than an earlier plugin.
		pluginItem = null;
		pluginId = getIntent().getIntExtra("intent.action.pluginid", -1);
		// The loop tests the list before it decrements retryCount. 3 becomes 2 and the list is
		// fetched, 2 becomes 1 and it is fetched again, 1 becomes 0 and the loop stops. A list
		// still empty after two tries gives up, and because retryCount is a field, a second call
		// would start from what is left.
		if (-1 != pluginId) {
			// retry while the plugin list is still empty
			while ((plugins == null || plugins.size() <= 0) && --retryCount > 0) 
				plugins = LauncherApp.getInstance().getAppList();

			if (plugins != null && plugins.size() > 0) {
				// The first plugin with the matching id wins; later duplicates are ignored.
				for (PluginConfig plugin : plugins) {
					if (plugin.getPluginId() == pluginId) {
						pluginItem = plugin;
						break;
					}
				}
			}
			
			if (pluginItem == null)
				return false;
			
			// reuse the item of an existing download task
			if (downloadManager.findTaskByUrl(pluginItem.getUrl()) != null)
				downloadItem = downloadManager.findTaskByUrl(pluginItem.getUrl()).getItem();
			else {
			// A fresh item starts with state and operation 0, which the button shows as the
			// install label. Its file path is the manager's app directory, and the package name
			// doubles as the doc id.
			downloadItem = new AppDownloadItem();
			downloadItem.setRequestUrl(pluginItem.getUrl());
			downloadItem.setAppIconUrl(pluginItem.getIconUrl());
			downloadItem.setPackagename(pluginItem.getPackageName());
			downloadItem.setFilePath(AppDownloadManager.getAppDir());
			downloadItem.setDocId(pluginItem.getPackageName());
			downloadItem.setAppName(pluginItem.getTitle());
			downloadItem.setItemOperation(0);
			downloadItem.setItemState(0);
			}
			
			// A package that already has a launch intent moves the item to state 9, so the button
			// offers start.
			if (downloadManager.getLaunchIntent(downloadItem.getPackagename()) != null) {
				downloadItem.setItemState(9);
			}

			return true;
		}
		return false;
	}
	
	private void bindViews() {
		progressBar.setVisibility(View.GONE);
		// Only called once loadPluginItem has found the plugin, so pluginItem is set.
		if (!OneKeyRootHelper.isBlank(pluginItem.getTips())) {
		    tipsText.setText(pluginItem.getTips());
		    tipsText.setVisibility(View.VISIBLE);
		} else {
		    tipsText.setVisibility(View.INVISIBLE);
		}

		// Icon type 1 loads the icon URL through the bitmap manager; any other type shows the
		// bundled banner image.
		if (pluginItem.getIconType() == 1) {
            imageLoader.display(pluginItem.getIconUrl(), iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setImageResource(R.drawable.store_banner_default);
            iconView.setVisibility(View.VISIBLE);
        }
		
		// A blank title hides the name line and leaves the title bar text unchanged.
		if (!OneKeyRootHelper.isBlank(pluginItem.getTitle())) {
	        titleText.setText(pluginItem.getTitle());
	        nameText.setText(pluginItem.getTitle());
	        nameText.setVisibility(View.VISIBLE);
	    } else {
	        nameText.setVisibility(View.GONE);
	    }
		
		// With no long description, both its heading and its content are hidden.
		if (!OneKeyRootHelper.isBlank(pluginItem.getDesLong())) {
			briefContentText.setText(pluginItem.getDesLong());
			briefContentText.setVisibility(View.VISIBLE);
		} else {
			briefTitleText.setVisibility(View.GONE);
			briefContentText.setVisibility(View.GONE);
		}
		
		// Banner
		if (pluginItem.getBanners() != null && pluginItem.getBanners().length > 0) {
			// The gallery appears only for a non-null, non-empty banner array.
			BannerAdapter adapter = new BannerAdapter(this, this, pluginItem.getBanners());
			gallery.setAdapter(adapter);
			gallery.setVisibility(View.VISIBLE);
		} else {
			gallery.setVisibility(View.GONE);
		}
		
        // The initial label comes from the state loadPluginItem set on the item.
        updateActionButton();
		actionButton.setOnClickListener(new AppDownloadSpecActionListener(this));
	}
	
	final void updateActionButton() {
        // Nothing changes while no item is loaded.
        if (downloadItem != null) {
            switch (downloadItem.getItemState()) {
                case 0:
                case 1:
                    // In states 0 and 1, operation 1 disables the button with the wait label; any
                    // other operation offers install.
                    if (downloadItem.getItemOperation() == 1) {
                        actionButton.setEnabled(false);
                        actionButton.setText(R.string.btn_wait);
                        break;
                    }
                    actionButton.setEnabled(true);
                    actionButton.setText(R.string.btn_onekey_install);
                    break;
                case 2:
                    actionButton.setEnabled(false);
                    // The progress is cast to int, which truncates, so 42.9 shows as "42%".
                    actionButton.setText((int)downloadItem.getProgress() + "%");
                    break;
                case 3:
                case 7:
                    // States 3 and 7 are the reverse of 0 and 1: operation 0 offers install, and
                    // any other operation shows wait.
                    if (downloadItem.getItemOperation() == 0) {
                        actionButton.setEnabled(true);
                        actionButton.setText(R.string.btn_onekey_install);
                        break;
                    }
                    actionButton.setEnabled(false);
                    actionButton.setText(R.string.btn_wait);
                    break;
                case 5:
                	actionButton.setEnabled(true);
                    // The label joins the resource text with the truncated percentage, so progress
                    // 57.3 gives the continue text followed by "(57%)".
                    actionButton.setText(getString(R.string.btn_continue) + "(" + (int)downloadItem.getProgress() + "%)");
                    break;
                case 6:
                	actionButton.setEnabled(true);
                    actionButton.setText(getString(R.string.btn_pause) + "(" + (int)downloadItem.getProgress() + "%)");
                    break;
                case 8:
                	actionButton.setEnabled(true);
                    actionButton.setText(R.string.btn_onekey_install);
                    break;
                case 9:
                	actionButton.setEnabled(true);
                    actionButton.setText(R.string.btn_start);
                    break;
                case 10:
                    actionButton.setEnabled(false);
                    actionButton.setText(R.string.btn_wait);
                    break;
                // Unlisted states, including 4 and 11, fall back to an enabled install button.
                default:
                	actionButton.setEnabled(true);
                    actionButton.setText(R.string.btn_onekey_install);
                    break;
            }
        }
    }
	
	private void handleDownloadState() {
    	// Keeps state 9 in step with whether the package has a launch intent. The first branch
    	// catches an install that happened while the page was away; the second catches an
    	// uninstall.
    	if (downloadItem.getItemState() != 9 && downloadManager.getLaunchIntent(downloadItem.getPackagename()) != null) {
            downloadItem.setItemState(9);
            // delete the downloaded apk once the app is installed
            File apkFile = new File(downloadItem.getFilePath(), downloadItem.getFileName());
            if (apkFile != null && apkFile.exists()) {
            	apkFile.delete();
            	
            	String string = String.format(getString(R.string.delete_app_ready), downloadItem.getAppName());
            	Toast.makeText(this, string, Toast.LENGTH_LONG).show();
            }
            
            // Only an item the manager has queued is written to the store and announced with event
            // 100; an item built just for this page changes only in memory.
            if (downloadManager.isTaskQueued(downloadItem)) {
	            AppDownloadStore.getInstance(this).updateItem(downloadItem);
	            downloadManager.notifyListeners(100);
            }
        } else if (downloadItem.getItemState() == 9 && downloadManager.getLaunchIntent(downloadItem.getPackagename()) == null) {
            // Resetting both state and operation to 0 returns the button to the install label.
            downloadItem.setItemState(0);
            downloadItem.setItemOperation(0);
            if (downloadManager.isTaskQueued(downloadItem)) {
	            AppDownloadStore.getInstance(this).updateItem(downloadItem);
	            downloadManager.notifyListeners(100);
            }
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features come first, then lookups of views that exist only after setContentView,
		// then the managers that loadData uses.
		initViews();
		findViews();
		initManagers();
        loadData();
	}

	@Override
	protected void onDestroy() {
		// Unregisters so the shared manager stops calling this activity.
		downloadManager.removeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// State is reconciled before the button is redrawn, so returning after installing or
		// removing the app shows the right label at once.
		handleDownloadState();
		updateActionButton();
	}
	


}
