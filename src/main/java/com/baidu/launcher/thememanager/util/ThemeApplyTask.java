/*
 * Applies a theme, or restores the default, in the background behind a non-cancelable progress
 * dialog. onPreExecute builds the dialog, loads the theme record and sizes the progress range.
 * doInBackground hands ThemeApplyHelper a forwarder holding this task, and its progress values
 * come back through onProgressUpdate. onPostExecute dismisses the dialog, optionally finishes the
 * activity, broadcasts the theme change, shows a toast and may relaunch Launcher. The finish and
 * restart flags must be set before the task completes.
 */
package com.baidu.launcher.thememanager.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.common.DialogBuilder;

import java.util.ArrayList;

public class ThemeApplyTask extends AsyncTask<Void, Integer, Void> {

	private LocalThemeInfo mThemeRecord;
	private Dialog2 progressDialog;
	ProgressBar progressBar;
	TextView progressText, proportionText;
	private FragmentActivity mActivity;
	private String mAuthor;
	private int mSortIndex;
	private int mSize;
	private ArrayList<String> mSelectedList = null;
	private boolean[] mSelectedStatus = null;
	private boolean mFinish = false;
	private boolean mRestoreDefault = false;
	private boolean refreshMainThemeView = false;
	private boolean shouldVerify = true;
	private boolean mNeedRestart = false;
	public ResultCallback listener = null;

	int totalCount = 0;

	/**
	 * In restore-default mode mThemeRecord stays null and the progress range is fixed at 2.
	 */
	public ThemeApplyTask(FragmentActivity activity) {
		this.mActivity = activity;
		mRestoreDefault = true;
	}

	/**
	 * The record's sortIndex and size identify the LocalThemeInfo that onPreExecute loads on the
	 * UI thread.
	 */
	public ThemeApplyTask(FragmentActivity activity, ThemeRecord dataRecord) {
		this.mAuthor = dataRecord.author;
		this.mSortIndex = dataRecord.sortIndex;
		this.mSize = dataRecord.size;
		this.mActivity = activity;
	}

	private void updateProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}
		// The percentage uses integer division: progress 3 with a totalCount of 8 shows 37% and
		// 3/8. totalCount must be positive by the first update, since it is the divisor.
		int per = progress * 100 / totalCount;
		if (progressText != null) {
			progressText.setText(per + "%");
		}

		if (proportionText != null) {
			proportionText.setText(progress + "/" + totalCount);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (!mRestoreDefault) {
			if (mSelectedList == null) {
				ThemeApplyHelper.applyTheme(mActivity, mThemeRecord,
						new ProgressForwarder(this));
			} else {
				ThemeApplyHelper.applyAndSavePreferences(mActivity,
						mThemeRecord, mSelectedList, mSelectedStatus,
						new TaskProgressForwarder(this), refreshMainThemeView,
						shouldVerify);
			}
		} else {
			ThemeApplyHelper.applyDefaultTheme(mActivity,
					new TaskProgressRelay(this));
		}
		return null;
	}

	/**
	 * totalCount changes only when the dialog's bar exists, so this takes effect only after
	 * onPreExecute has inflated it.
	 */
	public void setMaxProgress(int max) {
		if (progressBar != null) {
			progressBar.setMax(max);
			totalCount = max;
		}
	}

	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.onError(0, mThemeRecord.getThemeKey());
		}
		// Dismiss is skipped for a finishing activity, whose window may already be gone.
		if (mActivity != null && !mActivity.isFinishing()) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		if (mFinish) {
			mActivity.finish();
		}
		// The broadcast and toast are sent whether or not the activity was just finished.
		ThemeUtils2.sendBroadcastAction(mActivity,
				"com.baidu.launcher.theme.changed");
		Toast.makeText(
				mActivity,
				mActivity.getResources().getString(R.string.apply_complete),
				Toast.LENGTH_SHORT).show();

		if (mNeedRestart && ThemeUtils2.isAppInForeground(mActivity)) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(mActivity, Launcher.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mActivity.startActivity(intent);
		}
	}

	public void setFinishOnDone(boolean finish) {
		this.mFinish = finish;
	}

	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		updateProgress(values[0]);
	}

	public void setRestartLauncher(boolean restartLauncher) {
		this.mNeedRestart = restartLauncher;
	}

	protected void onPreExecute() {
		if (listener != null) {
			listener.onComplete();
		}
		View view = View.inflate(mActivity,
				R.layout.theme_apply_theme_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.apply_bar);
		progressText = (TextView) view.findViewById(R.id.apply_progress_txt);
		proportionText = (TextView) view.findViewById(R.id.apply_propotion_txt);
		DialogBuilder dialogBuilder = new DialogBuilder(mActivity);
		dialogBuilder.setTitle(mActivity.getResources().getString(
				R.string.theme_resource_replacement));
		dialogBuilder.setView(view);
		dialogBuilder.setCancelable(false);
		progressDialog = dialogBuilder.create();
		if (!mRestoreDefault) {
			mThemeRecord = new LocalThemeInfo(mActivity, mSortIndex, mSize);
			mThemeRecord.load();
			if (mSelectedList == null) {
				// A full apply counts one step per component. Type 1 themes are the exception:
				// their bar max becomes 2, while totalCount, used for the text, keeps the
				// component count.
				setMaxProgress(mThemeRecord.getComponents().size());
				if (mThemeRecord.themeType == 1) {
					progressBar.setMax(2);
				}
			} else {
				int selectedCount = 0;
				// A selective apply counts only entries set to true, so mSelectedStatus must be
				// non-null whenever mSelectedList is.
				for (Boolean selected : mSelectedStatus) {
					if (selected) {
						selectedCount++;
					}
				}
				setMaxProgress(selectedCount);
			}
		} else {
			setMaxProgress(2);
		}
		progressDialog.show();
	}


	/** Lets the progress forwarders of this task publish. */
	void publishProgress(int progress) {
		// Boxes the value into AsyncTask's varargs call, which delivers it to onProgressUpdate on
		// the UI thread, where only the first value is read.
		super.publishProgress(progress);
	}
}
