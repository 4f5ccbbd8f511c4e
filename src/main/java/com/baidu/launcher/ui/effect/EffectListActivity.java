/*
 * Shows the scroll effects in a grid. onCreate sets up the title bar and an EffectAdapter, seeding
 * its selection from AppSettings.scrollType. onResume reads that value again and redraws, so the
 * mark matches the setting whenever the screen comes back. Back and resume use paired slide
 * transitions.
 */
package com.baidu.launcher.ui.effect;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.thememanager.view.ExActionBar;

public class EffectListActivity extends Activity {
	private GridView gridView ;
	private EffectAdapter adapter;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed has finished the activity, so this slide replaces the
		// default exit transition.
		overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.effect_list);
		updateActionBarInfo();
		gridView = (GridView) this.findViewById(R.id.effect_grid_view);
		adapter = new EffectAdapter(EffectListActivity.this);
		adapter.setSelectedType(AppSettings.scrollType);
		gridView.setAdapter(adapter);

	}

	@Override
	public void onResume() {
		super.onResume();

		// load selection
		adapter.setSelectedType(AppSettings.scrollType);
		// Redraws the cells so the mark follows a scrollType value changed while this screen was
		// hidden.
		adapter.notifyDataSetChanged();

        overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
	}
	
	/**
	 * For updating action bar info.
	 */
	private void updateActionBarInfo() {
		// Fills in the title bar's icon, back icon, title text and colour, then sets the
		// background of its enclosing layout.
		ExActionBar actionbar = (ExActionBar) findViewById(R.id.actionbar);
		Drawable barIcon = getResources().getDrawable(
				R.drawable.desktop_effect_title);
		actionbar.setActionBarIcon(barIcon);
		actionbar.setOperationBar(4);
		Drawable backicon = getResources().getDrawable(
				R.drawable.ic_desktop_setting_ab_back_light_hdpi);
		actionbar.setBackIcon(backicon);
		actionbar.setTextValue(getResources().getString(R.string.effect_title));
		actionbar.setTextColor(getResources().getColor(R.color.white));
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.actionbar_group);
		layout.setBackgroundResource(R.drawable.yi_ab_solid_light_baidu);
	}
}
