/*
 * Activity that lists targets for the double-click action and saves the user's choice. With the
 * default type 1, a clicked app is saved at once. With type 2, the clicked shortcut provider is
 * started with ACTION_CREATE_SHORTCUT and the shortcut it returns is saved in onActivityResult.
 * Both flows call AppSettings.setLaunchState, write the type, the name and the intent as a URI
 * string, and then finish.
 */
package com.baidu.launcher.ui.homeview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.util.AppSettings;

/**
 * Lets the user choose what a double click starts: an application (type 1)<br>
 * or a shortcut created by another application (type 2).<br>
 * The choice is stored in the default shared preferences.
 */
public final class DoubleClickSelectDialog extends Activity implements View.OnClickListener {

    DoubleClickSelectView selectPane;
    /**
     * Label of the shortcut provider chosen in onClick; it is prefixed to the returned shortcut
     * name.
     */
    private CharSequence label;
    int doubleClickType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10000 is the request code onClick uses to start the provider. A cancelled or unrelated
        // result saves nothing but still finishes.
        if ((resultCode == RESULT_OK) && (requestCode == 10000)) {
            Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

            if (intent != null) {
                String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
                if (label != null) {
                    // Example: label Clock and name Alarm give "Clock: Alarm"; a null name gives
                    // "Clock: ".
                    name = (new StringBuffer()).append(label).append(": ")
                            .append((name == null) ? "" : name).toString();
                }

                AppSettings.setLaunchState(2, intent, name);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // commit writes synchronously, before finish below.
                sp.edit()
                        .putInt("doubleclick_type", 2)
                        .putString("doubleclick_name", name)
                        .putString("doubleclick_action", intent.toUri(0))
                        .commit();
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button and the pane's items share this listener; only ActionTextView items
        // make a choice.
        if (id == R.id.select_app_cancel) {
            finish();
        } else if (v instanceof ActionTextView) {
            // Types other than 1 and 2 ignore item clicks.
            if (doubleClickType == 1) {
                // For type 1 the view's tag must be an AppInfo with a launch intent.
                AppInfo info = (AppInfo) v.getTag();

                String name = info.title.toString();
                AppSettings.setLaunchState(doubleClickType, info.launchIntent, name);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                sp.edit()
                        .putInt("doubleclick_type", doubleClickType)
                        .putString("doubleclick_name", name)
                        .putString("doubleclick_action", info.launchIntent.toUri(0))
                        .commit();

                finish();
            } else if (doubleClickType == 2) {
                // For type 2 the tag is a ResolveInfo; the activity stays open until the
                // provider's result arrives.
                ResolveInfo res = (ResolveInfo) v.getTag();
                label = res.loadLabel(getPackageManager());
                Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                ComponentName component = new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name);
                intent.setComponent(component);
                startActivityForResult(intent, 10000);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        Intent intent = getIntent();
        // Read before the layout is built; onClick branches on it.
        doubleClickType = intent.getIntExtra("doubleclick_type", 1);
        setContentView(R.layout.doubleclick_select_dialog);

        Indicator indicator = (Indicator) findViewById(R.id.select_app_indicator);

        selectPane = (DoubleClickSelectView) findViewById(R.id.select_pane);
        selectPane.setIndicator(indicator);
        selectPane.setOnClickListener(this);

        findViewById(R.id.select_app_cancel).setOnClickListener(this);
        // Posted to this thread's looper, so the runnable runs after onCreate returns.
        new Handler().post(new DoubleClickSelectRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays zoom-out as this activity leaves; onRestart plays zoom-in when it comes back.
        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        overridePendingTransition(R.anim.zoom_in, 0);
    }
}
