/*
 * Settings screen where the user picks one of six interception modes, stored as 0 to 5 in
 * AntiDisturbSettings. bindViews creates the settings store and routes clicks on each mode row,
 * its radio button and the settings icon to onClick. Choosing modes 0 to 4 saves the value and
 * closes the screen; mode 5 saves, refreshes the radios, stays open and posts refreshTask. The
 * settings icon is enabled only in mode 5 and opens CustomInterceptMode. onResume redraws the
 * radios from the stored mode each time the screen comes back.
 */
package com.baidu.antidisturbance.foreground;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

import yi.support.v1.YiLaf;

public class IntercepterModeActivity extends Activity implements View.OnClickListener
{
    private RadioButton modeRadio1;
    private RadioButton modeRadio2;
    private RadioButton modeRadio3;
    private RadioButton modeRadio4;
    private RadioButton modeRadio5;
    private RadioButton modeRadio6;
    private RelativeLayout modeLayout1;
    private RelativeLayout modeLayout2;
    private RelativeLayout modeLayout3;
    private RelativeLayout modeLayout4;
    private RelativeLayout modeLayout5;
    private RelativeLayout modeLayout6;
    private ImageView settingIcon;
    LinearLayout modeContainer;
    ScrollView modeScroll;
    /**
     * Created in bindViews. onResume and onClick read it, so bindViews has to run during onCreate
     * first.
     */
    AntiDisturbSettings interceptModeStore;
    /**
     * Queues refreshTask on the UI thread's message queue instead of running it inside the current
     * click or resume call.
     */
    final Handler handler = new Handler();

    /**
     * Each row and its radio button share one listener, so tapping either one has the same effect.
     */
    private void bindViews()
    {
        interceptModeStore = new AntiDisturbSettings(this);

        modeLayout1 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout1);
        modeLayout2 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout2);
        modeLayout3 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout3);
        modeLayout4 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout4);
        modeLayout5 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout5);
        modeLayout6 = (RelativeLayout) findViewById(R.id.harass_interceptr_mode_layout6);

        modeRadio1 = (RadioButton) findViewById(R.id.radio_mode1);
        modeRadio2 = (RadioButton) findViewById(R.id.radio_mode2);
        modeRadio3 = (RadioButton) findViewById(R.id.radio_mode3);
        modeRadio4 = (RadioButton) findViewById(R.id.radio_mode4);
        modeRadio5 = (RadioButton) findViewById(R.id.radio_mode5);
        modeRadio6 = (RadioButton) findViewById(R.id.radio_mode6);

        settingIcon = (ImageView) findViewById(R.id.ic_setting);

        modeScroll = (ScrollView) findViewById(R.id.mode_scrollview);
        modeContainer = (LinearLayout)findViewById(R.id.mode_layout);

        modeLayout1.setOnClickListener(this);
        modeLayout2.setOnClickListener(this);
        modeLayout3.setOnClickListener(this);
        modeLayout4.setOnClickListener(this);
        modeLayout5.setOnClickListener(this);
        modeLayout6.setOnClickListener(this);
        settingIcon.setOnClickListener(this);

        modeRadio1.setOnClickListener(this);
        modeRadio2.setOnClickListener(this);
        modeRadio3.setOnClickListener(this);
        modeRadio4.setOnClickListener(this);
        modeRadio5.setOnClickListener(this);
        modeRadio6.setOnClickListener(this);

    }

    /**
     * Checks the radio that matches the stored mode and enables the settings icon only for mode 5.
     * A stored value outside 0 to 5 leaves every view as it is.
     */
    private void updateModeRadios()
    {
        switch (interceptModeStore.getInterceptMode())
        {
            case 0:
                modeRadio1.setChecked(true);
                modeRadio2.setChecked(false);
                modeRadio3.setChecked(false);
                modeRadio4.setChecked(false);
                modeRadio5.setChecked(false);
                settingIcon.setEnabled(false);
                break;
            case 1:
                modeRadio1.setChecked(false);
                modeRadio2.setChecked(true);
                modeRadio3.setChecked(false);
                modeRadio4.setChecked(false);
                modeRadio5.setChecked(false);
                settingIcon.setEnabled(false);
                break;
            case 2:
                modeRadio1.setChecked(false);
                modeRadio2.setChecked(false);
                modeRadio3.setChecked(true);
                modeRadio4.setChecked(false);
                modeRadio5.setChecked(false);
                settingIcon.setEnabled(false);
                break;
            case 3:
                modeRadio1.setChecked(false);
                modeRadio2.setChecked(false);
                modeRadio3.setChecked(false);
                modeRadio4.setChecked(true);
                modeRadio5.setChecked(false);
                settingIcon.setEnabled(false);
                break;
            case 4:
                modeRadio1.setChecked(false);
                modeRadio2.setChecked(false);
                modeRadio3.setChecked(false);
                modeRadio4.setChecked(false);
                modeRadio5.setChecked(true);
                settingIcon.setEnabled(false);
                break;
            case 5:
                modeRadio1.setChecked(false);
                modeRadio2.setChecked(false);
                modeRadio3.setChecked(false);
                modeRadio4.setChecked(false);
                modeRadio5.setChecked(false);
                modeRadio6.setChecked(true);
                settingIcon.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by onClick and onResume; it is posted whenever mode 5 is selected or active.
     */
    private Runnable refreshTask = new ScrollToTopRunnable(this);

    /**
     * Dispatches on the view id, mapping each row id and radio id to the same mode. Modes 0 to 4
     * call finish right after saving, so this screen does not redraw its radios for them.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.harass_interceptr_mode_layout1 || id == R.id.radio_mode1)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -126");
            interceptModeStore.setInterceptMode(0);
            LightLog.log("IntercepterModeActivity", "Robin" + " -129");
            finish();
        }
        else if (id == R.id.harass_interceptr_mode_layout2 || id == R.id.radio_mode2)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -134");
            interceptModeStore.setInterceptMode(1);
            finish();
            LightLog.log("IntercepterModeActivity", "Robin" + " -138");
        }
        else if (id == R.id.harass_interceptr_mode_layout3 || id == R.id.radio_mode3)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -142");
            interceptModeStore.setInterceptMode(2);
            finish();
            LightLog.log("IntercepterModeActivity", "Robin" + " -146");
        }
        else if (id == R.id.harass_interceptr_mode_layout4 || id == R.id.radio_mode4)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -150");
            interceptModeStore.setInterceptMode(3);
            finish();
            LightLog.log("IntercepterModeActivity", "Robin" + " -154");
        }
        else if (id == R.id.harass_interceptr_mode_layout5 || id == R.id.radio_mode5)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -158");
            interceptModeStore.setInterceptMode(4);
            finish();
            LightLog.log("IntercepterModeActivity", "Robin" + " -162");
        }
        else if (id == R.id.harass_interceptr_mode_layout6 || id == R.id.radio_mode6)
        {
            LightLog.log("IntercepterModeActivity", "Robin" + " -167");
            interceptModeStore.setInterceptMode(5);
            updateModeRadios();
            // Posted rather than run directly, so it executes after the radio and icon updates
            // made just above.
            handler.post(refreshTask);
            LightLog.log("IntercepterModeActivity", "Robin" + " -173");
        }
        else if (id == R.id.ic_setting)
        {
            // Opens the custom mode settings with a slide-in transition; the stored mode is not
            // changed here.
            startActivity(new Intent(this, CustomInterceptMode.class));
            overridePendingTransition(R.anim.enter_right_anim, R.anim.exit_right_anim);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.intercept_mode);
        setContentView(R.layout.intercept_mode_setting);
        YiLaf.enable(this);
        ActionBar actionBar = getActionBar();
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(android.R.color.transparent);
        YiLaf.current().enableActionBarStyle();

        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The home (up) item closes the screen; any other item gets the default handling.
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume()
    {
        // Reads the stored mode on every resume, so the radios match it after returning from
        // another screen.
        updateModeRadios();
        if (interceptModeStore.getInterceptMode() == 5)
        {
            handler.post(refreshTask);
        }
        super.onResume();
    }
}
