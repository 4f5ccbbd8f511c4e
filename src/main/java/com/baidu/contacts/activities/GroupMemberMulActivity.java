/*
 * Hosts the member fragment declared in the layout and hands it the group uri from the intent. The
 * done item stays enabled only while at least one member is checked. The fragment reports
 * selection changes through onDataChanged, which rebuilds the menu so that onPrepareOptionsMenu
 * rereads the count. Done sends through the fragment; any other item closes the screen.
 */
package com.baidu.contacts.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.contacts.group.GroupMemberMulFragment;
import com.baidu.contacts.group.OnDataChangedListener;
import com.tordarex.contacts.R;

/**
 * A text to a group: the members of the group the intent names (its data), each with a number and
 * checked; done opens the compose screen addressed to the checked numbers.
 */
public class GroupMemberMulActivity extends Activity implements OnDataChangedListener {
    private GroupMemberMulFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidu_group_member_mul_activity);
        mFragment = (GroupMemberMulFragment) getFragmentManager().findFragmentById(R.id.group_member_mul_fragment);
        mFragment.setRefreshListener(this);
        mFragment.setGroupUri(getIntent().getData());
    }

    @Override
    public void onDataChanged() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.selection_options, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Rechecked on every menu rebuild that onDataChanged triggers, so done turns off as soon
        // as the last member is unchecked.
        menu.findItem(R.id.menu_action_done).setEnabled(mFragment.getSelectedCount() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            // Unlike the other items, done does not call finish here.
            mFragment.sendGroupSms();
        } else {
            finish();
        }
        return true;
    }
}
