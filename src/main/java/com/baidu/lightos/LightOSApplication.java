/*
 * Application shared by several processes of the package. onCreate works out the current process
 * from its name suffix. The main and theme processes get the launcher part; the csp process gets
 * the contacts, anti-disturbance and provider parts plus data sync. In the csp process the content
 * resolver, shared preferences and system services come from the contacts part when it returns
 * one; elsewhere, or on null, the framework's own are used. Configuration, low-memory and
 * terminate callbacks are forwarded only to the parts created for the current process.
 */
package com.baidu.lightos;

import com.baidu.launcher.R;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.providers.contacts.ContactsProvider2;
import com.baidu.antidisturbance.AntiDisturbanceApp;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.util.NetworkUtils;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.providers.ProviderBootstrap;
import com.tordarex.providers.telephony.SyncMmsSmsManager;
import com.tordarex.providers.telephony.SyncMmsSmsService;

import java.util.List;

/**
 * 继承Application管理启动app，判断进程名
 */
public class LightOSApplication extends Application {
    private LauncherApp mLauncherApp;

    private ContactsApplication mContactsApplication;

    private ProviderBootstrap mContactsProviderApp;

    private AntiDisturbanceApp mAntiDisturbanceApp;

	/**
	 * Set in onCreate to the process name minus the package-name prefix.
	 */
	private String mProcessName;

    /**
     * True if the system has already finished sync end sms.
     */
    boolean isSyncEndSms = false;

    /**
     * Starts the SMS/MMS sync service and registers the contacts-provider and SMS sync callbacks,
     * which share isSyncEndSms to decide when merging runs.
     */
    private void syncData() {
        startService(new Intent(this, SyncMmsSmsService.class));

        ContactsSyncCallback callback = new ContactsSyncCallback(this);
        ContactsProvider2.setSyncListener(callback);

        SyncMmsSmsCallback syncCallback = new SyncMmsSmsCallback(this);
        SyncMmsSmsManager.getInstance(this).addListener(syncCallback);
    }

    @Override
    public ContentResolver getContentResolver() {
        ContentResolver resolver = null;
        if (mContactsApplication != null) {
            resolver = mContactsApplication.getContactsContentResolver();
        }

        if (resolver != null)
            return resolver;
        else
            return super.getContentResolver();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences pref = null;
        if (mContactsApplication != null) {
            pref = mContactsApplication.getContactsSharedPreferences(name, mode);
        }

        if (pref != null)
            return pref;
        else
            return super.getSharedPreferences(name, mode);
    }

    @Override
    public Object getSystemService(String name) {
        Object systemService = null;
        if (mContactsApplication != null) {
            systemService = mContactsApplication.getContactsSystemService(name);
        }

        if (systemService != null)
            return systemService;
        else
            return super.getSystemService(name);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // mContactsApplication and mAntiDisturbanceApp exist only in the csp process, which is why
        // forwarding checks the name first.
        if (mProcessName != null
            && mProcessName.equalsIgnoreCase(getString(R.string.process_csp))) {
            mContactsApplication.onConfigChanged(newConfig);
            mAntiDisturbanceApp.onConfigChanged(newConfig, this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        com.baidu.mobstat.f.a(this, NetworkUtils.getMtjChannel(this), true);

		int pid = android.os.Process.myPid();
        // Called before any part is created, so this is the framework's ActivityManager.
        ActivityManager actvityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Runs in every process; the cursor is closed at once without reading rows.
        Cursor cur = getContentResolver().query(ContactsUri.CONTENT_URI, null, null, null, null);
        if (cur != null) {
            cur.close();
        }
        mProcessName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processes = actvityManager.getRunningAppProcesses();
        if (processes != null) {
            // Only the entry with this process's pid is used.
            for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
                if (appProcess.pid == pid) {
                    mProcessName = appProcess.processName;
                }
            }
        }
        // Keeps only the suffix after the package name, such as ":x". The main process becomes ""
        // and runs the launcher; so does a process that the list doesn't name.
        mProcessName = mProcessName.substring(getPackageName().length());
        if (TextUtils.isEmpty(mProcessName)
            || mProcessName.equalsIgnoreCase(getString(R.string.process_theme))) {
            mLauncherApp = new LauncherApp();
            mLauncherApp.init(getApplicationContext(), mProcessName);
            LauncherApp.setInstance(mLauncherApp);
        } else if (mProcessName.equalsIgnoreCase(getString(R.string.process_csp))) {
            mContactsApplication = new ContactsApplication();
            mContactsApplication.init(getApplicationContext());

            mAntiDisturbanceApp = new AntiDisturbanceApp();
            mAntiDisturbanceApp.init(getApplicationContext());

            mContactsProviderApp = new ProviderBootstrap();
            mContactsProviderApp.initialize(getApplicationContext());

            syncData();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mProcessName != null
            && mProcessName.equalsIgnoreCase(getString(R.string.process_csp))) {
            mContactsApplication.handleLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        // Releases the parts that onCreate created for this process; Android calls onTerminate
        // only in emulated environments, never on production devices.
        if (TextUtils.isEmpty(mProcessName)
            || mProcessName.equalsIgnoreCase(getString(R.string.process_theme))) {
            mLauncherApp.release();
        } else if (mProcessName.equalsIgnoreCase(getString(R.string.process_csp))) {
            mContactsProviderApp.release();
            mContactsApplication.terminate();
        }
    }
}
