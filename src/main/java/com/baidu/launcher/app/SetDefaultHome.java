/*
 * Starts the HOME intent in a new task and finishes at once, so this activity never stays on
 * screen; which home app answers is left to the system's resolution.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Asks the system for the home screen once the preferred one is cleared, so that it offers the
 * choice of home apps, this launcher among them; then closes.
 */
public class SetDefaultHome extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
