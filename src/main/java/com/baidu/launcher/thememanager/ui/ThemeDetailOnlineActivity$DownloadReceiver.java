package com.baidu.launcher.thememanager.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.launcher.thememanager.util.DownloadProgress;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

/**
 * Keeps the detail screen's download button in step with download broadcasts. When the downloaded
 * file is parsed and stored, it moves to the local detail screen.
 */
class ThemeDetailOnlineActivity$DownloadReceiver extends BroadcastReceiver {
	final ThemeDetailOnlineActivity activity;

	ThemeDetailOnlineActivity$DownloadReceiver(ThemeDetailOnlineActivity baiduThemeDetailActivity) {
		super();
		activity = baiduThemeDetailActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			String keyAction = intent.getAction();
			// Progress is read from the shared reporter rather than from the broadcast, so both
			// actions redraw from the same state.
			DownloadProgress progress = DownloadProgressReporter.getInstance().getProgress(
					activity.themeUrl, activity.themeKey);

			if (keyAction.equals("com.baidu.thememanager.action.downloadstatechange")) {
				ThemeUtils2.updateDownloadButton(activity.getApplicationContext(),
						activity.applyButton, progress.state,
						1, progress.progress);
			} else if ("com.baidu.thememanager.ui.parsestatus"
					.equals(keyAction)) {

				ThemeUtils2.updateDownloadButton(activity.getApplicationContext(),
						activity.applyButton, progress.state,
						1, progress.progress);

				String filePath = intent
						.getStringExtra("com.baidu.thememanager.extra.filepath");
				int id = intent.getIntExtra(
						"com.baidu.thememanager.extra.insertresult", -1);
				// A result of -1 or less means the parsed file was not stored, so the screen stays
				// open.
				if (id > -1) {
					// Only the file this screen downloaded switches screens; filePath must be
					// present when the id is valid, or this throws.
					if (filePath.equals(activity.themeLocalPath)) {
						Intent detailIntent = new Intent(activity,
								ThemeDetailActivity.class);
						intent.setData(Uri.parse(activity.themeLocalPath));
						detailIntent.putExtra("title",
								activity.title);
						detailIntent.putExtra("_id", id);
						detailIntent
								.putExtra(
										"fragment_index",
										1);
						activity.startActivity(detailIntent);
						activity.finish();
					}
				}
			}
		}
	}

}
