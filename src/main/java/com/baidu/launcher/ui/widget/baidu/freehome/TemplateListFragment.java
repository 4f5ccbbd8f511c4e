/*
 * Page that shows the templates of the activity's graph category in a grid. onCreateView inflates
 * the layout and calls load, which fetches the templates from FreeHomeConfigActivity and installs
 * an adapter once they are available.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.launcher.R;

import java.util.ArrayList;

public class TemplateListFragment extends Fragment implements
		TemplateLoadable {
	private GridView gridView;
	private FreeHomeTemplateAdapter adapter;
	private View rootView;

	@Override
	public void load() {
		// Once an adapter exists, load does nothing, so repeated calls are harmless.
		if (adapter == null) {
			FreeHomeConfigActivity activity = (FreeHomeConfigActivity) getActivity();
			if (activity != null) {
				ArrayList<FreeHomeTemplate> templates = activity
						.findTemplates("graph");
				// If the activity has no templates yet, nothing is set, and a later call to load
				// tries again.
				if (templates != null) {
					adapter = new FreeHomeTemplateAdapter(this);
					adapter.setTemplates(templates);
					gridView.setAdapter(adapter);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.freehome_template, container,
				false);
		gridView = (GridView) rootView.findViewById(R.id.gridView);
		load();
		return rootView;
	}

}
