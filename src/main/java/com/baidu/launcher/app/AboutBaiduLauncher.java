/*
 * Shows the about screen. It inflates the layout, styles the custom action bar with an icon, a
 * back icon, white title text and a background, and wires the close button to a listener that
 * receives this activity. Pressing back plays a reverse slide animation.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.view.ExActionBar;

public class AboutBaiduLauncher extends Activity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed finishes the activity, so this animation replaces
        // the default exit transition.
        overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
    }  
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_baidulauncher);
        ExActionBar actionBar = (ExActionBar) findViewById(R.id.actionbar);
        actionBar.setActionBarIcon(this.getResources().getDrawable(R.drawable.ic_home_setting));
        actionBar.setOperationBar(View.INVISIBLE);
        actionBar.setBackIcon(getResources().getDrawable(R.drawable.ic_desktop_setting_ab_back_light_hdpi));
        actionBar.setTextColor(getResources().getColor(R.color.white));
        actionBar.setTextValue(getResources().getString(R.string.menu_about_launcher_settings));
		RelativeLayout actionBarGroup = (RelativeLayout) findViewById(R.id.actionbar_group);
		Drawable actionbarBackground = this.getResources().getDrawable(R.drawable.yi_ab_background);
		// The null check guards setBackgroundDrawable. If the drawable is null, the group keeps
		// the background from its layout.
		if(actionbarBackground != null) {
			actionBarGroup.setBackgroundDrawable(actionbarBackground);
		}
        ((Button) findViewById(R.id.button1)).setOnClickListener(new AboutCloseClickListener(this));
    }
}
