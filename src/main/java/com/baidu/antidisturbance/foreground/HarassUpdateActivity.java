/*
 * Shows and controls updates of the anti-spam data: two switches for automatic updates and update
 * hints, plus a manual update row with a progress bar. onResume loads the switch states from
 * AntiDisturbSettings, picks one of three display states (up to date, needs update, updating) and
 * registers UpdateReceiver for four update broadcasts. onPause unregisters it, so the receiver
 * changes the views only while the screen is in the foreground. A click on the update row starts a
 * DbUpdateThread, and the static updateProgress field carries the progress value that this
 * activity and UpdateReceiver both read.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

import yi.support.v1.YiLaf;

@SuppressWarnings("deprecation")
public class HarassUpdateActivity extends Activity implements View.OnClickListener {
    private RelativeLayout autoUpdateLayout;
    private RelativeLayout updateHintLayout;
    RelativeLayout updateButtonLayout;

    private Switch autoUpdateSwitch;
    private Switch updateHintSwitch;
    TextView updateButtonTitle;
    TextView versionText;
    ProgressBar progressBar;

    /**
     * Static, so it outlives a single activity instance; onResume uses it to restore the bar when
     * an update is already running, and UpdateReceiver resets it to 0 on the start broadcast.
     */
    static int updateProgress = 0;

    Handler updateHandler = new UpdateResultHandler(this);

    private BroadcastReceiver updateReceiver = new UpdateReceiver(this);

    AntiDisturbSettings settings;

    final void setAutoUpdateEnabled(boolean enabled) {
        // The keyword and phone-label databases get the same flag and a 24-hour interval, so
        // they stay in step.
        com.daldato.optimizer.engine.antispam.AntiSpamProvider.getInstance().newSmsFilter(this).setAutoUpdate(enabled, 24);
        com.daldato.optimizer.engine.antispam.AntiSpamProvider.getInstance().newLabelStore(this).setAutoUpdate(enabled, 24);
    }

    private void initViews() {
        // onResume and UpdateReceiver both read settings and the views found here, so initViews
        // must run before the first onResume, which onCreate ensures.
        settings = new AntiDisturbSettings(this);
        autoUpdateLayout = (RelativeLayout)
                findViewById(R.id.phonelabel_smskeyword_autoupdate);
        autoUpdateSwitch = (Switch)
                findViewById(R.id.phonelabel_smskeyword_autoupdate_btn);
        updateHintLayout = (RelativeLayout)
                findViewById(R.id.phonelabel_update_hint);
        updateHintSwitch = (Switch)
                findViewById(R.id.phonelabel_update_hint_btn);
        updateButtonLayout = (RelativeLayout)
                findViewById(R.id.phonelabel_update_btn);
        updateButtonTitle = (TextView)
                findViewById(R.id.phonelabel_update_btn_title);
        versionText = (TextView) findViewById(R.id.phonelabel_version);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        updateHintLayout.setOnClickListener(this);
        updateButtonLayout.setOnClickListener(this);
        autoUpdateSwitch.setOnCheckedChangeListener(new HarassSwitchListener(this));
        updateHintSwitch.setOnCheckedChangeListener(new HarassSettingListener(
                this));
    }

    /**
     * A new thread is started on every call; while an update runs, onResume and UpdateReceiver
     * disable the update row, which keeps further clicks from reaching here.
     */
    private void startUpdate() {
        DbUpdateThread t = new DbUpdateThread(this);
        t.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // A row click flips its switch, and setChecked then fires the switch's own change listener
        // set in initViews.
        if (id == R.id.phonelabel_smskeyword_autoupdate) {
            autoUpdateSwitch.setChecked(!autoUpdateSwitch.isChecked());
        } else if (id == R.id.phonelabel_update_hint) {
            updateHintSwitch.setChecked(!updateHintSwitch.isChecked());
        } else if (id == R.id.phonelabel_update_btn) {
            startUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.harass_intercept_update_info);
        setContentView(R.layout.update_setting);

        YiLaf.enable(this);

        ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setIcon(android.R.color.transparent);
        YiLaf.current().enableActionBarStyle();

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made at the end of onResume, so broadcasts that arrive while
        // paused are not delivered to the receiver.
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onResume() {
        autoUpdateSwitch.setChecked(settings.isAutoUpdateEnabled());
        updateHintSwitch.setChecked(settings.isUpdateHintEnabled());

        // Three states: not updating and up to date disables the row and its title; not updating
        // but stale enables both; otherwise an update is running, so the row is disabled, the
        // title stays enabled and the bar shows updateProgress.
        if (settings.isNotUpdating() && settings.isDbUpToDate()) {
            updateButtonLayout.setEnabled(false);
            updateButtonTitle.setEnabled(false);
            versionText
                    .setText(R.string.phonelabel_version_already_update);
            progressBar.setVisibility(View.GONE);
        } else if (settings.isNotUpdating()) {
            updateButtonLayout.setEnabled(true);
            updateButtonTitle.setEnabled(true);
            versionText.setText(R.string.phonelabel_version_need_update);
            progressBar.setVisibility(View.GONE);
        } else {
            // an update is running
            updateButtonLayout.setEnabled(false);
            // The title stays enabled during an update, matching what UpdateReceiver sets on the
            // start broadcast.
            updateButtonTitle.setEnabled(true);
            versionText.setText(R.string.manual_update_progress);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(updateProgress);
        }

        // These four actions are exactly the ones UpdateReceiver handles.
        IntentFilter filter = new IntentFilter("com.baidu.antidisturbance.INTENT_ALREADY_UPDATED");
        filter.addAction("com.baidu.antidisturbance.INTENT_UPDATE_START");
        filter.addAction("com.baidu.antidisturbance.INTENT_UPDATE_PROGRESS");
        filter.addAction("com.baidu.antidisturbance.INTENT_UPDATE_COMPLETE");
        registerReceiver(updateReceiver, filter);

        // Called last, after the views are set and the receiver is registered.
        super.onResume();
    }
}
