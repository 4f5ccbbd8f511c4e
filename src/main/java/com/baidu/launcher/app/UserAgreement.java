/*
 * Activity that shows the user agreement from a bundled HTML asset in a WebView under a custom
 * title bar, and plays the exit animation when leaving with Back.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.view.ExActionBar;

/**
 * User agreement interface.
 */
public class UserAgreement extends Activity {
    /**
     * Points into the app's assets, so the page loads without a network connection.
     */
    private final String url = "file:///android_asset/user_agreement.html";	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 // Called after super, so the transition replaces the default one for the finish that Back
		 // triggers.
		 overridePendingTransition(R.anim.exit_left_in,R.anim.exit_right_out);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.user_agreement);
        // The custom title layout is set after the content; only then can its action bar views be
        // looked up by id and styled.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customize_action_bar);
        ExActionBar actionbar = (ExActionBar)findViewById(R.id.actionbar);
        actionbar.setActionBarIcon(getResources().getDrawable(R.drawable.ic_home_setting));        
		// The operation bar is hidden, so the bar shows only the icon, the back icon and the white
		// title text.
		actionbar.setOperationBar(View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_desktop_setting_ab_back_light_hdpi);
        actionbar.setBackIcon(drawable);
        actionbar.setTextColor(getResources().getColor(R.color.white));
        actionbar.setTextValue(getResources().getString(R.string.preference_user_agreement));
        RelativeLayout actionbarGroup = (RelativeLayout) findViewById(R.id.actionbar_group);
        actionbarGroup.setBackgroundResource(R.drawable.yi_ab_solid_light_baidu);
        
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.loadUrl(url);
	}
}
