/*
 * Shows the constellation templates in a grid and keeps that grid in step with the shared
 * TemplateDownloader. onCreate registers the fragment as an availability listener and onDestroy
 * unregisters it, so the downloader's listener list holds only fragments that are still alive.
 * onCreateView inflates the layout and calls load, which builds the adapter from the hosting
 * activity's template list. When a download finishes, onAvailable redraws the grid so the gray
 * layers can disappear. Tapping a gray item leads, through GrayLayerClickListener, to
 * showDownloadDialog.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

/**
 * 星座页面。
 */
public class ConstellationFragment extends Fragment implements
		OnTemplateAvailableListener, TemplateLoadable {

	private static final String TAG = "ConstellationFragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LightLog.debug(TAG, "onCreate");
		// Registering twice is harmless because addListener ignores duplicates.
		TemplateDownloader.getInstance(getActivity()).addListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.freehome_template, container,
				false);
		gridView = (GridView) rootView.findViewById(R.id.gridView);
		// load must run after gridView is assigned, because it sets the adapter on it.
		load();
		return rootView;
	}

	/**
	 * load builds the adapter only once. If the activity is gone or returns no templates, the
	 * adapter stays null and a later call can try again.
	 */
	@Override
	public void load() {
		// 设置显示模板图片等。
		if (templateAdapter == null) {
			FreeHomeConfigActivity activity = (FreeHomeConfigActivity) getActivity();
			if (activity == null)
				return;
			ArrayList<FreeHomeTemplate> templates = activity
					.findTemplates("constellation");
			if (templates != null) {
				templateAdapter = new TemplateAdapter(this);
				templateAdapter.setTemplates(templates);
				gridView.setAdapter(templateAdapter);
			}
		}
	}

	@Override
	public void onAvailable() {
		LightLog.debug(TAG, "onAvailable");
		// Until load has built the adapter there is nothing to refresh, so the callback is
		// ignored.
		if (templateAdapter != null)
			templateAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		LightLog.debug(TAG, "onDestroy");
		TemplateDownloader.getInstance(getActivity()).removeListener(this);
		super.onDestroy();
	}

	private View rootView;
	private GridView gridView;
	private TemplateAdapter templateAdapter;

	/**
	 * The positive button asks the downloader for a non-silent download. The negative button only
	 * dismisses the dialog.
	 */
	final void showDownloadDialog(Context context) {
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(R.string.dialog_download_title);
		builder.setMessage(R.string.download_template_hint);
		builder.setPositiveButton(R.string.download_now, new DownloadClickListener(this,
				context));
		builder.setNegativeButton(R.string.cancel, new DismissClickListener(this));
		builder.create().show();
	}

}
