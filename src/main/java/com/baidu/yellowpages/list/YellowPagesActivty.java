/*
 * Hosts the yellow-pages home fragment in the activity's content view. It passes every activity
 * result straight to that fragment.
 */
package com.baidu.yellowpages.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Host of the yellow-pages home (YellowPagesListFragment); the launcher starts it by this name.
 * Activity results (city choice 7000, nearby search 7001) are handed to the fragment.
 */
public class YellowPagesActivty extends Activity {
    private YellowPagesListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already restored the fragment, so it is
        // looked up first to avoid adding a second copy.
        fragment = (YellowPagesListFragment) getFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new YellowPagesListFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand, since the activity itself receives them.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
